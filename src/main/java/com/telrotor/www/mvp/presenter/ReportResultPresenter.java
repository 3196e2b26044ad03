/*
 * Adds no members, and all behavior comes from ReportResultContract.Presenter.
 */
package com.telrotor.www.mvp.presenter;

import com.telrotor.www.mvp.contract.ReportResultContract;

public class ReportResultPresenter extends ReportResultContract.Presenter {
}
