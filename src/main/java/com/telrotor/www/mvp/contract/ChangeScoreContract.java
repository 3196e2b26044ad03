/*
 * Declares a view and presenter pair that add no methods to IBaseView or BasePresenter.
 */
package com.telrotor.www.mvp.contract;

import com.juzhe.www.common.https.BasePresenter;
import com.juzhe.www.common.https.IBaseView;

public interface ChangeScoreContract {

    /**
     * view 层
     */
    interface View extends IBaseView {

    }

    /**
     * presenter
     */
    abstract class Presenter extends BasePresenter<ChangeScoreContract.View> {

    }

}
