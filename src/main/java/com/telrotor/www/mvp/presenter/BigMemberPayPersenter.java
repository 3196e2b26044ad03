/*
 * Drives a payment flow through three independent MainModel requests. The first creates an order
 * from a token, openId, a list of integer ids, an address id and a remark; the other two fetch
 * WXBean or ZFBBean data for an order id. Each result goes straight to its own view setter. The
 * presenter keeps no state, so the order id for getWX or getZFB must come from the caller, and
 * nothing here requires getOrder to have run first.
 */
package com.telrotor.www.mvp.presenter;

import com.juzhe.www.common.https.ProgressObserver;
import com.juzhe.www.common.https.rxUtils.RxUtil;
import com.juzhe.www.common.utils.Utils;
import com.telrotor.www.bean.PayOrderBean;
import com.telrotor.www.bean.WXBean;
import com.telrotor.www.bean.ZFBBean;
import com.telrotor.www.mvp.contract.BigMemberPayContract;
import com.telrotor.www.mvp.model.MainModel;

import java.util.List;

public class BigMemberPayPersenter extends BigMemberPayContract.Presenter{
    @Override
    public void getOrder(String token, String openId, List<Integer> list, String addressId, String remark) {
        MainModel.getInstance(Utils.getContext())
                .getOrder(token,openId,list,addressId,remark)
                .compose(RxUtil.observableIO2Main(getView()))
                .compose(RxUtil.handNoResponseResult())
                .subscribe(new ProgressObserver<PayOrderBean>(this,true,"加载中...") {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                    @Override
                    public void onSuccess(PayOrderBean payOrderBean) {
                        getView().setOrderDetitle(payOrderBean);
                    }
                });
    }

    @Override
    public void getWX(String order_id, String openId) {
        MainModel.getInstance(Utils.getContext())
                .getWX(order_id,openId)
                .compose(RxUtil.observableIO2Main(getView()))
                .compose(RxUtil.handNoResponseResult())
                .subscribe(new ProgressObserver<WXBean>(this,true,"加载中...") {
                    @Override
                    public void onError(Throwable e) {
                        // A failed request reaches no view setter.
                        super.onError(e);
                    }
                    @Override
                    public void onSuccess(WXBean wxBean) {
                        getView().setWXDetitle(wxBean);
                    }
                });
    }

    @Override
    public void getZFB(String order_id, String payType) {
        MainModel.getInstance(Utils.getContext())
                .getZFB(order_id,payType)
                .compose(RxUtil.observableIO2Main(getView()))
                .compose(RxUtil.handNoResponseResult())
                .subscribe(new ProgressObserver<ZFBBean>(this,true,"加载中...") {
                    @Override
                    public void onError(Throwable e) {
                        // On failure setZFBDetitle is not called.
                        super.onError(e);
                    }
                    @Override
                    public void onSuccess(ZFBBean zfbBean) {
                        getView().setZFBDetitle(zfbBean);
                    }
                });
    }
}
