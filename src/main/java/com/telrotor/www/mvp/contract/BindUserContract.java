package com.telrotor.www.mvp.contract;

import com.juzhe.www.common.https.BasePresenter;
import com.juzhe.www.common.https.IBaseView;
import com.telrotor.www.bean.ModelBean;
import com.telrotor.www.bean.UserLoginBean;

/**
 * Login and user lookup answer with different types: ModelBean and UserLoginBean.
 */
public interface BindUserContract {

    /**
     * view 层
     */
    interface View extends IBaseView {

        /**
         * WXLogin takes seven strings in a fixed order, with sex passed as a string.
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
        public abstract void WXLogin(String openId, String nickName,String headimgurl,String sex,String city, String province, String unionId);

        public abstract void getUser(String user);
    }

}
