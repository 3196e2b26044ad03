package com.telrotor.www.mvp.contract;

import com.juzhe.www.common.https.BasePresenter;
import com.juzhe.www.common.https.IBaseView;
import com.telrotor.www.bean.LiftBean;
import com.telrotor.www.bean.SelectBean;

public interface LiftDemandContract {
     interface View extends IBaseView {
        //获取详情的数据
        void setViewData(LiftBean data);
    }

      abstract  class  Presenter  extends BasePresenter<View> {
          public abstract void getDataList(String musicName, String author, SelectBean instrument, String tonality, String token);
          /**
           * Same arguments as getDataList plus a trailing id string; the View's only
           * callback is setViewData with one LiftBean.
           */
          public abstract void getBJDataList(String musicName, String author, SelectBean instrument, String tonality, String token, String id);

    }
}
