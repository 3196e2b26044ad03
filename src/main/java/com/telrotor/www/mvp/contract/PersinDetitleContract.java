/*
 * Personal-details contract: the View takes ImgBean credentials and two UserLoginBean callbacks;
 * the Presenter, bound to it, declares a flag-only request, a user fetch by token and a
 * ten-argument profile update.
 */
package com.telrotor.www.mvp.contract;

import com.juzhe.www.common.https.BasePresenter;
import com.juzhe.www.common.https.IBaseView;
import com.telrotor.www.bean.AddresBean;
import com.telrotor.www.bean.ImgBean;
import com.telrotor.www.bean.SnstrumentBean;
import com.telrotor.www.bean.UserLoginBean;

public interface PersinDetitleContract {
     interface View extends IBaseView {
       void setOssCredentials(ImgBean data);

        void setUser(UserLoginBean data);
        /**
         * setUser and setPersion both take UserLoginBean, so the View cannot tell them apart by
         * type.
         */
        void setPersion(UserLoginBean data);
    }

      abstract  class  Presenter  extends BasePresenter<View> {
          /**
           * Aliyun takes only a flag, and its counterpart callback setOssCredentials takes an
           * ImgBean; getUser below takes the token.
           */
          public abstract void Aliyun(boolean isPublic);
          public abstract void getUser(String token);

          /**
           * Ten arguments, eight Strings; address and instrument are the only typed ones, so the
           * String order must be kept. Differs from InfoCpntract.SettingPersion.
           */
          public abstract void SettingPersion(String avatar, String gender, String birthday,
                                              String nickName, String province, String county,
                                              String id,
                                              AddresBean address,
                                              SnstrumentBean instrument,
                                              String token
                                              );
    }
}
