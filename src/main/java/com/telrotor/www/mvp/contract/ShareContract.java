/*
 * Links a share screen to a presenter that asks for the newest version with a token, and to a view
 * that receives it as a VersionBean.
 */
package com.telrotor.www.mvp.contract;

import com.juzhe.www.common.https.BasePresenter;
import com.juzhe.www.common.https.IBaseView;
import com.telrotor.www.bean.VersionBean;

public interface ShareContract {
    interface View extends IBaseView {

      void setVersion(VersionBean data);
    }

    abstract class Presenter extends BasePresenter<View> {

        //获取 最新版本
       public  abstract  void getVersion(String token);
    }

}
