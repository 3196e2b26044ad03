package com.telrotor.www.mvp.contract;

import com.juzhe.www.common.https.BasePresenter;
import com.juzhe.www.common.https.IBaseView;
import com.telrotor.www.bean.DemandBean;

import java.util.List;

public interface MeDemandContract {
     interface View extends IBaseView {
        void setSortData(List<DemandBean> data, boolean isRefresh);
    }

      abstract  class  Presenter  extends BasePresenter<View> {
          /**
           * Shares DemandBean and setSortData with DemandContract but takes only a token, with
           * no order argument.
           */
          public abstract void getListData(String token,boolean isRefresh);
    }
}
