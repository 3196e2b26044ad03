/*
 * Declares an empty view and presenter pair, so every member comes from IBaseView and
 * BasePresenter.
 */
package com.telrotor.www.mvp.contract;

import com.juzhe.www.common.https.BasePresenter;
import com.juzhe.www.common.https.IBaseView;

public interface WelcomeContract {
    interface View extends IBaseView {

    }

    abstract class Presenter extends BasePresenter<View> {

    }

}
