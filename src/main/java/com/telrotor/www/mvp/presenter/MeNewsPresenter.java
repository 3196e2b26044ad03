/*
 * Presenter bound to MeNewsContract that declares nothing beyond what it inherits.
 */
package com.telrotor.www.mvp.presenter;

import com.telrotor.www.mvp.contract.MeNewsContract;

public class MeNewsPresenter extends MeNewsContract.Presenter {
}
