/*
 * Declares a payment flow. getOrder sends the user, an id, a list of integer amounts, a type and a
 * source, and the view receives the order through setOrderDetitle. getWX and getZFB each take the
 * user and a pay code, and answer through setWXDetitle and setZFBDetitle.
 */
package com.telrotor.www.mvp.contract;

import com.juzhe.www.common.https.BasePresenter;
import com.juzhe.www.common.https.IBaseView;
import com.telrotor.www.bean.PayOrderBean;
import com.telrotor.www.bean.WXBean;
import com.telrotor.www.bean.ZFBBean;

import java.util.List;

public interface BigMemberPayContract {

    /**
     * view 层
     */
    interface View extends IBaseView {

        void setOrderDetitle(PayOrderBean data);

        void setWXDetitle(WXBean data);

        void setZFBDetitle(ZFBBean data);
    }

    /**
     * presenter
     */
    abstract class Presenter extends BasePresenter<BigMemberPayContract.View> {

        /**
         * 请求数据
         */
        public abstract void getOrder(String user, String id, List<Integer> money, String type, String source);

        public abstract void getWX(String user, String pay_code);

        public abstract void getZFB(String user, String pay_code);
    }

}
