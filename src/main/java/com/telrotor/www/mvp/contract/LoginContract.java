/*
 * The View declares sendCodeSuccess with a plain BaseNoDataResponse and setWXloginDate with a
 * ModelBean; the Presenter, bound to it, declares sendSmsCode by phone and two login requests that
 * both take appstore, deviceUuid, hardwareName, softwareName and appVersion.
 */
package com.telrotor.www.mvp.contract;

import com.juzhe.www.common.https.BaseNoDataResponse;
import com.juzhe.www.common.https.BasePresenter;
import com.juzhe.www.common.https.IBaseView;
import com.telrotor.www.bean.ModelBean;

public interface LoginContract {
     interface View extends IBaseView {

         void sendCodeSuccess(BaseNoDataResponse data);
         void setWXloginDate(ModelBean data);

    }

      abstract  class  Presenter  extends BasePresenter<View> {
          public abstract  void sendSmsCode(String phone);
          /**
           * Seven Strings in a fixed order, including the device and app details, so
           * the compiler cannot flag a swap.
           */
          public abstract void PhoneLogin(String appstore,String phone,String deviceUuid,
                                          String smsCode, String hardwareName, String softwareName,String appVersion);

          /**
           * Six Strings; it takes one code where PhoneLogin takes phone and smsCode, so argument
           * order is again the only guard.
           */
          public abstract void WXLogin(String appstore, String deviceUuid, String code, String hardwareName,
                                       String softwareName,String appVersion);
    }
}
