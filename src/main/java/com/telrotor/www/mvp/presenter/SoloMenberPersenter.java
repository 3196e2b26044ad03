/*
 * Requests membership data, the current user, an order and payment details through the MainModel
 * singleton, handing each bean straight to the SoloMenberContract view. All five methods share one
 * chain: the model call, RxUtil.observableIO2Main with the view, RxUtil.handNoResponseResult, and
 * a ProgressObserver bound to this presenter with the same flag and loading label. No state is
 * kept, so the calls are independent. getWX and getZFB take their id from the caller, and nothing
 * here links them to the result of getOrder.
 */
package com.telrotor.www.mvp.presenter;

import com.juzhe.www.common.https.ProgressObserver;
import com.juzhe.www.common.https.rxUtils.RxUtil;
import com.juzhe.www.common.utils.Utils;
import com.telrotor.www.bean.PayOrderBean;
import com.telrotor.www.bean.SvipBean;
import com.telrotor.www.bean.UserLoginBean;
import com.telrotor.www.bean.WXBean;
import com.telrotor.www.bean.ZFBBean;
import com.telrotor.www.mvp.contract.SoloMenberContract;
import com.telrotor.www.mvp.model.MainModel;

import java.util.List;

public class SoloMenberPersenter extends SoloMenberContract.Presenter {

    @Override
    public void getSvipData(String token) {
        MainModel.getInstance(Utils.getContext())
                .getSvipData(token)
                .compose(RxUtil.observableIO2Main(getView()))
                .compose(RxUtil.handNoResponseResult())
                .subscribe(new ProgressObserver<SvipBean>(this, true, "加载中...") {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(SvipBean bean) {
                        // The view receives the bean as delivered, with no check on its contents
                        // here.
                        getView().setSvipData(bean);
                    }
                });
    }

    @Override
    public void getUser(String token) {
        MainModel.getInstance(Utils.getContext())
                .getUser(token)
                .compose(RxUtil.observableIO2Main(getView()))
                .compose(RxUtil.handNoResponseResult())
                .subscribe(new ProgressObserver<UserLoginBean>(this, true, "加载中...") {
                    @Override
                    public void onError(Throwable e) {
                        // onError only defers to the base ProgressObserver, so on failure the view
                        // gets no callback of its own from this presenter.
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(UserLoginBean bean) {
                        getView().setUser(bean);
                    }
                });
    }

    /**
     * All five arguments, including the pay_num list, are forwarded unchanged to
     * MainModel.getOrder. The PayOrderBean that comes back is shown through setOrderDetitle.
     */
    @Override
    public void getOrder(String token, String type_id, List<Integer> pay_num, String contact_name, String contact_phone) {
        MainModel.getInstance(Utils.getContext())
                .getOrder(token,type_id,pay_num,contact_name,contact_phone)
                .compose(RxUtil.observableIO2Main(getView()))
                .compose(RxUtil.handNoResponseResult())
                .subscribe(new ProgressObserver<PayOrderBean>(this, true, "加载中...") {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(PayOrderBean bean) {
                        getView().setOrderDetitle(bean);
                    }
                });
    }

    /**
     * Each payment call makes its own request and keeps no result. Whatever bean arrives, the view
     * must hold it if it is needed later.
     */
    @Override
    public void getWX(String token, String id) {
        MainModel.getInstance(Utils.getContext())
                .getWX(token,id)
                .compose(RxUtil.observableIO2Main(getView()))
                .compose(RxUtil.handNoResponseResult())
                .subscribe(new ProgressObserver<WXBean>(this, true, "加载中...") {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(WXBean bean) {
                        getView().setWXDetitle(bean);
                    }
                });
    }

    @Override
    public void getZFB(String token, String id) {
        MainModel.getInstance(Utils.getContext())
                .getZFB(token,id)
                .compose(RxUtil.observableIO2Main(getView()))
                .compose(RxUtil.handNoResponseResult())
                .subscribe(new ProgressObserver<ZFBBean>(this, true, "加载中...") {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(ZFBBean bean) {
                        getView().setZFBDetitle(bean);
                    }
                });
    }
}
