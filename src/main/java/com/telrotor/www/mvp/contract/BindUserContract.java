/*
 * Declares a login-and-fetch pair. WXLogin sends seven strings and the view receives a ModelBean
 * through setWXloginDate. getUser needs only the token and answers with a UserLoginBean through
 * setUser.
 */
package com.telrotor.www.mvp.contract;

import com.juzhe.www.common.https.BasePresenter;
import com.juzhe.www.common.https.IBaseView;
import com.telrotor.www.bean.ModelBean;
import com.telrotor.www.bean.UserLoginBean;

public interface BindUserContract {

    /**
     * view 层
     */
    interface View extends IBaseView {

        /**
         * WXLogin takes seven strings in a fixed order, with the token last.
         */
        void setWXloginDate(ModelBean user);

        void setUser(UserLoginBean bean);

    }


    /**
     * presenter
     */
    abstract class Presenter extends BasePresenter<BindUserContract.View> {


        /**
         * 登录
         */
        public abstract void WXLogin(String appstore, String deviceUuid,String code,String hardwareName,String softwareName, String appVersion, String token);

        public abstract void getUser(String token);
    }

}
