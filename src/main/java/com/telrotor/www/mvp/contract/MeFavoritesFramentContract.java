/*
 * A View taking one String, and a Presenter bound to it that declares no requests.
 */
package com.telrotor.www.mvp.contract;

import com.juzhe.www.common.https.BasePresenter;
import com.juzhe.www.common.https.IBaseView;

public interface MeFavoritesFramentContract {
     interface View extends IBaseView {
        void setViewData(String data);
    }

      abstract  class  Presenter  extends BasePresenter<View> {

    }
}
