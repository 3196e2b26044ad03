/*
 * The View takes a single LiftBean, and the Presenter, bound to it through BasePresenter's type
 * parameter, asks for that detail by token and id.
 */
package com.telrotor.www.mvp.contract;

import com.juzhe.www.common.https.BasePresenter;
import com.juzhe.www.common.https.IBaseView;
import com.telrotor.www.bean.LiftBean;

public interface DemandDetitleContract {
     interface View extends IBaseView {
        //获取详情的数据
        void setViewData(LiftBean DData);
    }

      abstract  class  Presenter  extends BasePresenter<View> {
          public abstract void getData(String token,String id);
    }
}
