/*
 * Declares what an evaluation-report screen and its presenter must provide. The presenter loads
 * one evaluation by id and token and submits a complaint, and the view receives an EvaBean or a
 * no-data response.
 */
package com.telrotor.www.mvp.contract;

import com.juzhe.www.common.https.BaseNoDataResponse;
import com.juzhe.www.common.https.BasePresenter;
import com.juzhe.www.common.https.IBaseView;
import com.telrotor.www.bean.EvaBean;

public interface ReportEvaContract {
    interface View extends IBaseView {
        void setViewData(EvaBean data);

        void setPutEva(BaseNoDataResponse data);
    }

    abstract class Presenter extends BasePresenter<View> {

        //获取评测详情
        public abstract void getEvaDetitle(String id, String token);

        /**
         * All four arguments are Strings, so a call with them in the wrong order still compiles.
         */
        public abstract void getPutEva(String comment, String complainType, String otherReason, String token);

    }

}
