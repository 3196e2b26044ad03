/*
 * Adds no members, and all behavior comes from ScoreDetailContract.Presenter.
 */
package com.telrotor.www.mvp.presenter;

import com.telrotor.www.mvp.contract.ScoreDetailContract;

public class ScoreDetailPresenter extends ScoreDetailContract.Presenter {
}
