/*
 * Declares an empty View and an empty Presenter typed to it, adding nothing.
 */
package com.telrotor.www.mvp.contract;

import com.juzhe.www.common.https.BasePresenter;
import com.juzhe.www.common.https.IBaseView;

public interface MeCouponFContract {
     interface View extends IBaseView {

    }

      abstract  class  Presenter  extends BasePresenter<View> {

    }
}
