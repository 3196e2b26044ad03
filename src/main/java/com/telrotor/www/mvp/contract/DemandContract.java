/*
 * Pairs a View that takes a page of DemandBean with a refresh flag and a Presenter, bound to that
 * View, that asks for it by token and status.
 */
package com.telrotor.www.mvp.contract;

import com.juzhe.www.common.https.BasePresenter;
import com.juzhe.www.common.https.IBaseView;
import com.telrotor.www.bean.DemandBean;

import java.util.List;

public interface DemandContract {
     interface View extends IBaseView {
        void setSortData(List<DemandBean> data, boolean isRefresh);
    }

      abstract  class  Presenter  extends BasePresenter<View> {
          public abstract void getListData(String token,String status,boolean isRefresh);
    }
}
