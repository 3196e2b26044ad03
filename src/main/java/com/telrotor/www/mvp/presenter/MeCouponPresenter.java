package com.telrotor.www.mvp.presenter;

import com.telrotor.www.mvp.contract.MeCouponContract;

/**
 * Empty presenter; all behavior comes from MeCouponContract.Presenter.
 */
public class MeCouponPresenter extends MeCouponContract.Presenter {
}
