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
         * setUser and setPersion both take UserLoginBean.
         */
        void setPersion(UserLoginBean data);
    }

      abstract  class  Presenter  extends BasePresenter<View> {
          public abstract void Aliyun(boolean isCamera);
          public abstract void getUser(String userId);

          /**
           * Ten arguments, eight Strings; purvice and level are the only typed ones, so the String
           * order must be kept. Differs from InfoCpntract.SettingPersion.
           */
          public abstract void SettingPersion(String userId, String files, String name,
                                              String sex, String birthday, String insInfo,
                                              String musicId,
                                              AddresBean purvice,
                                              SnstrumentBean level,
                                              String professional
                                              );
    }
}
