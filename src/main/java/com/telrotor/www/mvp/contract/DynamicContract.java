/*
 * Declares a View that takes one String and a Presenter bound to that View with no methods of its
 * own.
 */
package com.telrotor.www.mvp.contract;

import com.juzhe.www.common.https.BasePresenter;
import com.juzhe.www.common.https.IBaseView;

public interface DynamicContract {
     interface View extends IBaseView {
        void setViewData(String data);
    }

      abstract  class  Presenter  extends BasePresenter<View> {

    }
}
