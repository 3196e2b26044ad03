package com.telrotor.www.mvp.contract;

import com.juzhe.www.common.https.BasePresenter;
import com.juzhe.www.common.https.IBaseView;
import com.telrotor.www.bean.MeFavoritesBean;

import java.util.List;

public interface MeFavoritesContract {
     interface View extends IBaseView {
        void setFavListData(List<MeFavoritesBean> data, boolean isRefresh);
    }

      abstract  class  Presenter  extends BasePresenter<View> {
          /**
           * size is passed as a String; results return through setFavListData with isRefresh.
           */
          public abstract void getFavListData(String token,String size,boolean isRefresh);
    }
}
