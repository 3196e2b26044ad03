package com.telrotor.www.mvp.contract;

import com.juzhe.www.common.https.BaseNoDataResponse;
import com.juzhe.www.common.https.BasePresenter;
import com.juzhe.www.common.https.IBaseView;

/**
 * Both callbacks receive a response with no data payload.
 */
public interface BindPhoneContract {

    /**
     * view 层
     */
    interface View extends IBaseView {

        /**
         * BindPhone takes the phone, the SMS code, the device uuid and the token, in that order.
         */
        void setViewData(BaseNoDataResponse user);

        void sendCodeSuccess(BaseNoDataResponse bean);
    }

    /**
     * presenter
     */
    abstract class Presenter extends BasePresenter<BindPhoneContract.View> {


        /**
         * 获取手机验证码
         */
        public abstract void sendSmsCode(String phone);

        /**
         * 绑定手机号
         */
        public abstract void BindPhone(String phone, String smsCode,String deviceUuid, String token);
    }

}
