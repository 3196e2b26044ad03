/*
 * Profile-editing contract: the View takes a list of SelectBean and a UserLoginBean, and the
 * Presenter, bound to it, declares a list request by size and a twelve-argument profile update
 * that carries AddresBean and SnstrumentBean among its Strings.
 */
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
          /**
           * getList(String size) has the same shape as in DemandDeviceContract and
           * MusicListContract, whose Views also take a List of SelectBean.
           */
          public abstract void getList(String size);

          /**
           * Twelve arguments, ten of them Strings, so two swapped Strings still compile; address
           * and instrument travel as AddresBean and SnstrumentBean.
           */
          public abstract void SettingPersion(String avatar, String gender, String birthday
                                              , String nickName, String province,
                                              String county, String id, AddresBean address,
                                               SnstrumentBean instrument, String token,
                                              String ageDecade, String musicBasis);
    }
}
