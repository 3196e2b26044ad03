package com.telrotor.www.mvp.presenter;

import com.juzhe.www.common.https.BaseNoDataResponse;
import com.juzhe.www.common.https.ProgressObserver;
import com.juzhe.www.common.https.rxUtils.RxUtil;
import com.juzhe.www.common.utils.Utils;
import com.telrotor.www.bean.ModelBean;
import com.telrotor.www.mvp.contract.LoginContract;
import com.telrotor.www.mvp.model.MainModel;

/**
 * Handles sign-in. sendSmsCode asks for a code for a phone number, and WXLogin or PhoneLogin
 * exchanges store, device, code and version details for a ModelBean. Both login methods report to
 * setWXloginDate, so the view handles either login result in that one method. Each request uses
 * the shared MainModel composition and a ProgressObserver owned by this presenter.
 */
public class LoginPresenter extends LoginContract.Presenter {
    /**
     * Only the phone number is sent. The BaseNoDataResponse is handed to sendCodeSuccess as
     * received.
     */
    @Override
    public void sendSmsCode(String phone) {
        MainModel.getInstance(Utils.getContext())
                .getcode(phone)
                .compose(RxUtil.observableIO2Main(getView()))
                .compose(RxUtil.handNoResponseResult())
                .subscribe(new ProgressObserver<BaseNoDataResponse>(this, true, "\u52a0\u8f7d\u4e2d...") {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(BaseNoDataResponse baseNoDetailResponse) {
                        getView().sendCodeSuccess(baseNoDetailResponse);
                    }
                });
    }

    /**
     * Forwards all six arguments to getUserData in the order received.
     */
    @Override
    public void WXLogin(String appstore, String deviceUuid, String code, String hardwareName, String softwareName, String appVersion) {
        MainModel.getInstance(Utils.getContext())
                .getUserData(appstore,deviceUuid,code,hardwareName,softwareName,appVersion)
                .compose(RxUtil.observableIO2Main(getView()))
                .compose(RxUtil.handNoResponseResult())
                .subscribe(new ProgressObserver<ModelBean>(this, true, "\u52a0\u8f7d\u4e2d...") {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(ModelBean loginBean) {
                        getView().setWXloginDate(loginBean);
                    }
                });
    }

    /**
     * Differs from WXLogin in two ways: it inserts phone after appstore, and it sends smsCode in
     * the slot where WXLogin sends code, through getPhoneUserData.
     */
    @Override
    public void PhoneLogin(String appstore, String phone, String deviceUuid, String smsCode, String hardwareName, String softwareName, String appVersion) {
        MainModel.getInstance(Utils.getContext())
                .getPhoneUserData(appstore,phone,deviceUuid,smsCode,hardwareName,softwareName,appVersion)
                .compose(RxUtil.observableIO2Main(getView()))
                .compose(RxUtil.handNoResponseResult())
                .subscribe(new ProgressObserver<ModelBean>(this, true, "\u52a0\u8f7d\u4e2d...") {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(ModelBean loginBean) {
                        // This goes to the same setWXloginDate callback that WXLogin uses, so a
                        // view change there affects both login paths.
                        getView().setWXloginDate(loginBean);
                    }
                });
    }
}
