/*
 * Presenter bound to MusicViewContract that declares nothing beyond what it inherits.
 */
package com.telrotor.www.mvp.presenter;

import com.telrotor.www.mvp.contract.MusicViewContract;

public class MusicViewPresenter extends MusicViewContract.Presenter {
}
