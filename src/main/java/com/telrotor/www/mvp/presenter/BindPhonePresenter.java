/*
 * Sends two MainModel requests that both return a BaseNoDataResponse. One asks for an SMS code for
 * a phone; the other binds the phone with that code, a device UUID and a token. The code response
 * goes to sendCodeSuccess and the bind response to setViewData. Each request is composed with
 * observableIO2Main for the view and then handNoResponseResult, and the presenter holds no state
 * between them.
 */
package com.telrotor.www.mvp.presenter;

import com.juzhe.www.common.https.BaseNoDataResponse;
import com.juzhe.www.common.https.ProgressObserver;
import com.juzhe.www.common.https.rxUtils.RxUtil;
import com.juzhe.www.common.utils.Utils;
import com.telrotor.www.mvp.contract.BindPhoneContract;
import com.telrotor.www.mvp.model.MainModel;

public class BindPhonePresenter extends BindPhoneContract.Presenter {
    @Override
    public void sendSmsCode(String phone) {
        MainModel.getInstance(Utils.getContext())
                .getcode(phone)
                .compose(RxUtil.observableIO2Main(getView()))
                .compose(RxUtil.handNoResponseResult())
                .subscribe(new ProgressObserver<BaseNoDataResponse>(this,true,"加载中...") {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                    @Override
                    public void onSuccess(BaseNoDataResponse response) {
                        getView().sendCodeSuccess(response);
                    }
                });
    }

    /**
     * This class enforces no order between sendSmsCode and BindPhone. smsCode is sent exactly as
     * passed.
     */
    @Override
    public void BindPhone(String phone, String smsCode, String deviceUuid, String token) {
        MainModel.getInstance(Utils.getContext())
                .BindPhone(phone,smsCode,deviceUuid,token)
                .compose(RxUtil.observableIO2Main(getView()))
                .compose(RxUtil.handNoResponseResult())
                .subscribe(new ProgressObserver<BaseNoDataResponse>(this,true,"加载中...") {
                    @Override
                    public void onError(Throwable e) {
                        // A failed bind gets only the base error handling; setViewData runs only
                        // after a successful reply.
                        super.onError(e);
                    }
                    @Override
                    public void onSuccess(BaseNoDataResponse response) {
                        // The whole BaseNoDataResponse is handed on, so the view reads any status
                        // from it.
                        getView().setViewData(response);
                    }
                });
    }
}
