/*
 * Membership contract: the View takes a MeberDean, ZFBBean and WXBean details, a PayOrderBean, a
 * PayBean list and a UserLoginBean; the Presenter, bound to it, declares six requests that take
 * only Strings.
 */
package com.telrotor.www.mvp.contract;

import com.juzhe.www.common.https.BasePresenter;
import com.juzhe.www.common.https.IBaseView;
import com.telrotor.www.bean.MeberDean;
import com.telrotor.www.bean.PayBean;
import com.telrotor.www.bean.PayOrderBean;
import com.telrotor.www.bean.UserLoginBean;
import com.telrotor.www.bean.WXBean;
import com.telrotor.www.bean.ZFBBean;

import java.util.List;

public interface MemberBenefitContract {
     interface View extends IBaseView {
         void setMenberData(MeberDean data);

         void setZFBDetitle(ZFBBean data);

         void setWXDetitle(WXBean data);

         void setOrderDetitle(PayOrderBean data);

         void setViewPayList(List<PayBean> data);

         void setUser(UserLoginBean data);
    }

      abstract  class  Presenter  extends BasePresenter<View> {
         /**
          * getUser here takes a userId, whereas MainContract, MeContract and PersinDetitleContract
          * pass a token.
          */
         public abstract void getUser(String userId);
         public abstract void getPayList(String userId, String type, String str);
         public abstract void getMenber(String sortId);
         public abstract void getZFB(String pageId,String sortId);
         public abstract void getWX(String pageId,String sortId);
         /**
          * getOrder adds an Id after the pageId and sortId that getZFB and getWX take.
          */
         public abstract void getOrder(String pageId,String sortId,String Id);
    }
}
