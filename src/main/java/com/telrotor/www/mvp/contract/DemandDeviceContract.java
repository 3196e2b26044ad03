/*
 * A View that takes a list of SelectBean, and a Presenter bound to it whose one request takes a
 * size passed as a String, not a number.
 */
package com.telrotor.www.mvp.contract;

import com.juzhe.www.common.https.BasePresenter;
import com.juzhe.www.common.https.IBaseView;
import com.telrotor.www.bean.SelectBean;

import java.util.List;

public interface DemandDeviceContract {
     interface View extends IBaseView {
        void setViewData(List<SelectBean> data);
    }

      abstract  class  Presenter  extends BasePresenter<View> {
         public abstract void getList(String size);
    }
}
