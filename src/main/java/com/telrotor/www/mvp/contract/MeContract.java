/*
 * Profile page contract: the View takes a String, an ACCodeBean, three UserLoginBean callbacks,
 * ImgBean credentials and two callbacks with no arguments; the Presenter, bound to it, declares
 * requests keyed by codes, user ids and types, a flag-only request, a user fetch and a
 * ten-argument profile update.
 */
package com.telrotor.www.mvp.contract;

import com.juzhe.www.common.https.BasePresenter;
import com.juzhe.www.common.https.IBaseView;
import com.telrotor.www.bean.ACCodeBean;
import com.telrotor.www.bean.AddresBean;
import com.telrotor.www.bean.ImgBean;
import com.telrotor.www.bean.SnstrumentBean;
import com.telrotor.www.bean.UserLoginBean;

public interface MeContract {
     interface View extends IBaseView {
        void setViewData(String data);
       void setQcCode(ACCodeBean data);
       void setCouPon();
       void setUser(UserLoginBean data);
       void setImgHeade(UserLoginBean data);
       void setOssCredentials(ImgBean data);
       void setQcdate();
       void setVip30(UserLoginBean data);

    }

      abstract  class  Presenter  extends BasePresenter<View> {
          /**
           * Qcode takes the code first and the token second, unlike getUser, which takes only the
           * token.
           */
          public abstract  void Qcode(String qrcode, String token );
          /**
           * Vip30Qcode and getConcer take userId then type; CouPonQcode adds coupeId and checkDSR
           * after type, unlike RedemptionCodeContract's version, which puts the code second.
           */
          public abstract  void Vip30Qcode(String userId, String type );
          public abstract  void CouPonQcode(String userId, String type ,String coupeId,String checkDSR);
        /**
         * 关注公众号
         */
        public abstract  void getConcer(String userId, String type );
        public abstract void Aliyun(boolean isPublic);
        public abstract void getUser(String token);
      /**
       * Ten arguments in a fixed order, eight Strings plus AddresBean and SnstrumentBean; the
       * profile id comes seventh and the token last.
       */
      public abstract void HeadImg(String avatar, String gender, String birthday, String nickName, String province,
                                 String county, String id, AddresBean address, SnstrumentBean instrument,
                                 String token
                                    );
    }
}
