/*
 * Empty presenter; all behavior comes from ImgContract.Presenter.
 */
package com.telrotor.www.mvp.presenter;

import com.telrotor.www.mvp.contract.ImgContract;

public class ImgPresenter extends ImgContract.Presenter {
}
