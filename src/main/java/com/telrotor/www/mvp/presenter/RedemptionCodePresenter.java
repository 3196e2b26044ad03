/*
 * Runs three redemption-style requests through MainModel and hands each result to the view. Each
 * method builds an observable from the model singleton and composes it with RxUtil's view-bound
 * IO-to-main and no-response transformers. It then subscribes a ProgressObserver that is given the
 * presenter, a true flag and a loading label. On success the typed payload goes to one view
 * setter. On failure ProgressObserver's own onError runs first and a fixed toast follows. No state
 * is kept between calls, so the methods can be called in any order.
 */
package com.telrotor.www.mvp.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.juzhe.www.common.https.ProgressObserver;
import com.juzhe.www.common.https.rxUtils.RxUtil;
import com.juzhe.www.common.utils.Utils;
import com.telrotor.www.bean.ACCodeBean;
import com.telrotor.www.bean.UserLoginBean;
import com.telrotor.www.mvp.contract.RedemptionCodeContract;
import com.telrotor.www.mvp.model.MainModel;

public class RedemptionCodePresenter extends RedemptionCodeContract.Presenter {
    @Override
    public void getConcer(String id, String token) {
        // The id and token go to the model as given, and an ACCodeBean is expected back.
        MainModel.getInstance(Utils.getContext()).getConcer(id,token)
                .compose(RxUtil.observableIO2Main(getView()))
                .compose(RxUtil.handNoResponseResult())
                .subscribe(new ProgressObserver<ACCodeBean>(this, true, "加载中...") {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The exception is not inspected, so every failure, including a network
                        // error, shows the same expired-code toast.
                        ToastUtils.showShort("兑换码已过期");
                    }

                    @Override
                    public void onSuccess(ACCodeBean bean) {
                        getView().setQcCode(bean);
                    }
                });
    }

    @Override
    public void Vip30Qcode(String id, String token) {
        MainModel.getInstance(Utils.getContext()).getVipQc(id,token)
                .compose(RxUtil.observableIO2Main(getView()))
                .compose(RxUtil.handNoResponseResult())
                .subscribe(new ProgressObserver<UserLoginBean>(this, true, "加载中...") {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // This shows for any error, because the toast follows super.onError
                        // unconditionally.
                        ToastUtils.showShort("邀请失败");
                    }

                    @Override
                    public void onSuccess(UserLoginBean bean) {
                        getView().setVip30(bean);
                    }
                });
    }

    @Override
    public void CouPonQcode(String id, String userid, String usertoken,String token) {
        MainModel.getInstance(Utils.getContext()).getCouPonQcode(id, userid, usertoken, token)
                .compose(RxUtil.observableIO2Main(getView()))
                .compose(RxUtil.handNoResponseResult())
                .subscribe(new ProgressObserver<String>(this, true, "加载中...") {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.showShort("领卷失败,请稍后再试");
                    }

                    @Override
                    public void onSuccess(String bean) {
                        // The String payload is ignored, and the view only learns that the request
                        // succeeded.
                        getView().setCouPon();
                    }
                });
    }
}
