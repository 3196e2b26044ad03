package com.telrotor.www.mvp.contract;

import com.juzhe.www.common.https.BasePresenter;
import com.juzhe.www.common.https.IBaseView;
import com.telrotor.www.bean.AddresBean;
import com.telrotor.www.bean.SelectBean;
import com.telrotor.www.bean.SnstrumentBean;
import com.telrotor.www.bean.UserLoginBean;

import java.util.List;

public interface InfoCpntract {
     interface View extends IBaseView {
        void setViewData(List<SelectBean> data);

        void setPersion(UserLoginBean data);

    }

      abstract  class  Presenter  extends BasePresenter<View> {
          public abstract void getList(String type);

          /**
           * Twelve arguments, ten of them Strings, so two swapped Strings still compile; city and
           * level travel as AddresBean and SnstrumentBean.
           */
          public abstract void SettingPersion(String userId, String name, String sex
                                              , String birthday, String phone,
                                              String avatar, String privance, AddresBean city,
                                               SnstrumentBean level, String professional,
                                              String explan, String connect);
    }
}
