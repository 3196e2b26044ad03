package com.telrotor.www.mvp.presenter;

import com.telrotor.www.mvp.contract.MeFavoritesFramentContract;

/**
 * Empty presenter; all behavior comes from MeFavoritesFramentContract.Presenter.
 */
public class MeFavoritesFramentPresenter extends MeFavoritesFramentContract.Presenter {
}
