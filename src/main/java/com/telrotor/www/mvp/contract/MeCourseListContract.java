/*
 * The View takes MeCourBean pages with a refresh flag; the Presenter bound to it takes a token and
 * that flag, with the same shape as MeCourseContract.
 */
package com.telrotor.www.mvp.contract;

import com.juzhe.www.common.https.BasePresenter;
import com.juzhe.www.common.https.IBaseView;
import com.telrotor.www.bean.MeCourBean;

import java.util.List;

public interface MeCourseListContract {
     interface View extends IBaseView {
        void setSortData(List<MeCourBean> data, boolean isRefresh);
    }

      abstract  class  Presenter  extends BasePresenter<View> {
          public abstract void getListData(String token,boolean isRefresh);
    }
}
