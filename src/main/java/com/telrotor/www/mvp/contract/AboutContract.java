/*
 * Pairs a view that receives one string through setViewData with a presenter that declares no
 * requests of its own.
 */
package com.telrotor.www.mvp.contract;

import com.juzhe.www.common.https.BasePresenter;
import com.juzhe.www.common.https.IBaseView;

public interface AboutContract {

    /**
     * view 层
     */
    interface View extends IBaseView {

        void setViewData(String data);
    }

    /**
     * presenter
     */
    abstract class Presenter extends BasePresenter<AboutContract.View> {

    }

}
