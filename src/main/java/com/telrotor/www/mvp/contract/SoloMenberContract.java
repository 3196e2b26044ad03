/*
 * Declares a membership purchase screen. The presenter loads membership products and user data,
 * builds a payment order, and requests ZFB and WX order details. Each view setter takes a
 * different bean type.
 */
package com.telrotor.www.mvp.contract;

import com.juzhe.www.common.https.BasePresenter;
import com.juzhe.www.common.https.IBaseView;
import com.telrotor.www.bean.PayOrderBean;
import com.telrotor.www.bean.SvipBean;
import com.telrotor.www.bean.UserLoginBean;
import com.telrotor.www.bean.WXBean;
import com.telrotor.www.bean.ZFBBean;

import java.util.List;

public interface SoloMenberContract {

    interface View extends IBaseView {
        void setUser(UserLoginBean data);

        void setOrderDetitle(PayOrderBean data);

        void setZFBDetitle(ZFBBean data);

        void setWXDetitle(WXBean data);

        void setSvipData(SvipBean data);
    }

    /**
     * getOrder takes distinctString, id, a list of Integers and two more Strings. getZFB and getWX
     * take only the distinct string and id. WebViewContract declares the same members, so change
     * both together.
     */
    abstract class Presenter extends BasePresenter<View> {

        //获取会员商品  列表
        public abstract void getSvipData(String distinctString);

        //获取用户信息
        public abstract void getUser(String token);

        //获取支付订单信息
        public abstract void getOrder(String distinctString, String id, List<Integer> mIntegers, String one, String xyID);

        //获取支付宝订单信息
        public abstract void getZFB(String distinctString, String id);

        //获取微信订单信息
        public abstract void getWX(String distinct, String id);
    }

}
