/*
 * The View receives a list of HelpLisrBean with a refresh flag; the Presenter, bound to that View,
 * asks for it by token and an isHandled String.
 */
package com.telrotor.www.mvp.contract;

import com.juzhe.www.common.https.BasePresenter;
import com.juzhe.www.common.https.IBaseView;
import com.telrotor.www.bean.HelpLisrBean;

import java.util.List;

public interface HelpMainListFramentContract {
     interface View extends IBaseView {
        void setView(List<HelpLisrBean> data,boolean isRefresh);
    }

      abstract  class  Presenter  extends BasePresenter<View> {
          public abstract void getListData(String token,String isHandled,boolean isRefresh);
    }
}
