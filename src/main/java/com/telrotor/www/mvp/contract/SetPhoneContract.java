/*
 * Connects a phone-binding screen to a presenter that sends an SMS code to a number and binds a
 * number using a code, device id and token. Both results reach the view as no-data responses.
 */
package com.telrotor.www.mvp.contract;

import com.juzhe.www.common.https.BaseNoDataResponse;
import com.juzhe.www.common.https.BasePresenter;
import com.juzhe.www.common.https.IBaseView;

public interface SetPhoneContract {
    interface View extends IBaseView {
        void setViewData(BaseNoDataResponse data);

        void sendCodeSuccess(BaseNoDataResponse data);
    }

    abstract class Presenter extends BasePresenter<View> {

        //发送短信开关
        public abstract void sendSmsCode(String phone);

        //提交绑定手机号
        public abstract void BindPhone(String phone, String code, String deviceUuid, String token);
    }

}
