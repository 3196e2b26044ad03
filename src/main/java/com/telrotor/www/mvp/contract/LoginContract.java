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
          public abstract  void sendSmsCode(String mobile);
          /**
           * Seven Strings in a fixed order, including unionId, openId, nickName and avatarUrl, so
           * the compiler cannot flag a swap.
           */
          public abstract void PhoneLogin(String phone,String code,String loginType,
                                          String unionId, String openId, String nickName,String avatarUrl);

          public abstract void WXLogin(String nickName, String openid, String unionId, String headimgurl,
                                       String city,String loginType);
    }
}
