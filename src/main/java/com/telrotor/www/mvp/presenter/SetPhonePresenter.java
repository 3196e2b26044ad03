/*
 * Sends an SMS code and binds a phone number through MainModel, each call reporting its
 * BaseNoDataResponse to its own view setter. Both use the same pipeline of RxUtil transformers
 * bound to the view and a ProgressObserver with a loading label. The presenter keeps no state, so
 * nothing here enforces that a code was requested before BindPhone is called.
 */
package com.telrotor.www.mvp.presenter;

import com.juzhe.www.common.https.BaseNoDataResponse;
import com.juzhe.www.common.https.ProgressObserver;
import com.juzhe.www.common.https.rxUtils.RxUtil;
import com.juzhe.www.common.utils.Utils;
import com.telrotor.www.mvp.contract.SetPhoneContract;
import com.telrotor.www.mvp.model.MainModel;

public class SetPhonePresenter extends SetPhoneContract.Presenter {
    @Override
    public void sendSmsCode(String phone) {
        // Only the phone number is passed here, with no token or device id.
        MainModel.getInstance(Utils.getContext()).getcode(phone)
                .compose(RxUtil.observableIO2Main(getView()))
                .compose(RxUtil.handNoResponseResult())
                .subscribe(new ProgressObserver<BaseNoDataResponse>(this, true, "加载中...") {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(BaseNoDataResponse bean) {
                        // sendCodeSuccess runs only on success. An error ends in
                        // ProgressObserver's onError and never reaches the view.
                        getView().sendCodeSuccess(bean);
                    }

                });
    }

    @Override
    public void BindPhone(String phone, String code, String deviceUuid, String token) {
        // Phone and code go with the device uuid and token. Failures reach only ProgressObserver.
        MainModel.getInstance(Utils.getContext()).BindPhone(phone, code, deviceUuid, token)
                .compose(RxUtil.observableIO2Main(getView()))
                .compose(RxUtil.handNoResponseResult())
                .subscribe(new ProgressObserver<BaseNoDataResponse>(this, true, "加载中...") {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(BaseNoDataResponse bean) {
                        getView().setViewData(bean);
                    }

                });
    }
}
