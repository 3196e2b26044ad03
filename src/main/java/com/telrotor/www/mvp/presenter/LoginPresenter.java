package com.telrotor.www.mvp.presenter;

import com.juzhe.www.common.https.BaseNoDataResponse;
import com.juzhe.www.common.https.ProgressObserver;
import com.juzhe.www.common.https.rxUtils.RxUtil;
import com.juzhe.www.common.utils.Utils;
import com.telrotor.www.bean.ModelBean;
import com.telrotor.www.mvp.contract.LoginContract;
import com.telrotor.www.mvp.model.MainModel;

/**
 * Both login paths end in the same view callback, and no login state is held here.
 */
public class LoginPresenter extends LoginContract.Presenter {
    @Override
    public void sendSmsCode(String userName) {
        MainModel.getInstance(Utils.getContext())
                .getcode(userName)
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

    @Override
    public void WXLogin(String openid, String nickname, String headimgurl, String sex, String unionid, String phone) {
        MainModel.getInstance(Utils.getContext())
                .getUserData(openid,nickname,headimgurl,sex,unionid,phone)
                .compose(RxUtil.observableIO2Main(getView()))
                .compose(RxUtil.handNoResponseResult())
                .subscribe(new ProgressObserver<ModelBean>(this, true, "\u52a0\u8f7d\u4e2d...") {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(ModelBean loginBean) {
                        // Shared with PhoneLogin, so the view handles both kinds of login through
                        // setWXloginDate.
                        getView().setWXloginDate(loginBean);
                    }
                });
    }

    @Override
    public void PhoneLogin(String phone, String code, String openId, String nickName, String headImg, String sex, String token) {
        MainModel.getInstance(Utils.getContext())
                .getPhoneUserData(phone,code,openId,nickName,headImg,sex,token)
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
}
