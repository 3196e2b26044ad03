/*
 * The View takes an ACCodeBean, a UserLoginBean and one callback with no arguments; the Presenter,
 * bound to it, declares three requests keyed by user id and type.
 */
package com.telrotor.www.mvp.contract;

import com.juzhe.www.common.https.BasePresenter;
import com.juzhe.www.common.https.IBaseView;
import com.telrotor.www.bean.ACCodeBean;
import com.telrotor.www.bean.UserLoginBean;

public interface RedemptionCodeContract {
     interface View extends IBaseView {
        void setQcCode(ACCodeBean data);
       void setCouPon();
       void setVip30(UserLoginBean data);

    }

      abstract  class  Presenter  extends BasePresenter<View> {
          public abstract  void Vip30Qcode(String userId, String type );
          /**
           * The code comes second, before type and checkDSR, unlike MeContract's CouPonQcode,
           * which takes type second.
           */
          public abstract  void CouPonQcode(String userId,String code, String type ,String checkDSR);
        /**
         * 关注公众号
         */
        public abstract  void getConcer(String userId, String type );

    }
}
