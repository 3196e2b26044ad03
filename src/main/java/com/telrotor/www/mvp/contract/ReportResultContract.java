/*
 * Pairs a report-result view, which receives one String, with a presenter that adds nothing to
 * BasePresenter.
 */
package com.telrotor.www.mvp.contract;

import com.juzhe.www.common.https.BasePresenter;
import com.juzhe.www.common.https.IBaseView;

public interface ReportResultContract {
    interface View extends IBaseView {
        void setViewData(String data);
    }

    abstract class Presenter extends BasePresenter<View> {

    }

}
