/*
 * A View taking a list of SelectBean and a Presenter bound to it with one request by size, the
 * same shape as DemandDeviceContract.
 */
package com.telrotor.www.mvp.contract;

import com.juzhe.www.common.https.BasePresenter;
import com.juzhe.www.common.https.IBaseView;
import com.telrotor.www.bean.SelectBean;

import java.util.List;

public interface MusicListContract {
     interface View extends IBaseView {
        void setViewData(List<SelectBean> data);

    }

      abstract  class  Presenter  extends BasePresenter<View> {
          public abstract void getList(String size);

    }
}
