/*
 * The main screen's View takes a VersionBean, a count as a String and a UserLoginBean; the
 * Presenter, bound to it, declares getVersion, geGoodsNumber and getUser, each taking one String.
 */
package com.telrotor.www.mvp.contract;

import com.juzhe.www.common.https.BasePresenter;
import com.juzhe.www.common.https.IBaseView;
import com.telrotor.www.bean.UserLoginBean;
import com.telrotor.www.bean.VersionBean;

public interface MainContract {
     interface View extends IBaseView {

        void setVersion(VersionBean data);
        void setCarNumber(String data);
       void setUser( UserLoginBean data);
    }

      /**
       * geGoodsNumber takes a type, while getVersion and getUser take the token.
       */
      abstract  class  Presenter  extends BasePresenter<View> {
          /**
           *  修改版本更新
           */
          public abstract void  getVersion(String token);
          /**
           * 获取购物车商品数量
           */
          public abstract void  geGoodsNumber(String type);
          /**
           * Keyed by the user's token, like getVersion.
           */
          public abstract void getUser(String token);

    }
}
