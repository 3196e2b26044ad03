/*
 * Declares an empty View and an empty Presenter bound to it; neither adds methods beyond IBaseView
 * and BasePresenter.
 */
package com.telrotor.www.mvp.contract;

import com.juzhe.www.common.https.BasePresenter;
import com.juzhe.www.common.https.IBaseView;

/**
 * 包名：com.telrotor.www.mvp.contract
 * 文件名:HelpMainListContract
 */
public interface HelpMainListContract {
     interface View extends IBaseView {

    }

      abstract  class  Presenter  extends BasePresenter<View> {

    }
}
