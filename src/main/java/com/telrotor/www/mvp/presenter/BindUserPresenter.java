/*
 * Sends two MainModel requests. getUser takes a token, and its UserLoginBean goes to setUser.
 * getBindWX takes the app store, device UUID, code, hardware, software and app version names plus
 * a token, and its ModelBean goes to setWXloginDate. Both are composed with observableIO2Main for
 * the view and then handNoResponseResult, and the presenter keeps no state between them.
 */
package com.telrotor.www.mvp.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.juzhe.www.common.https.ProgressObserver;
import com.juzhe.www.common.https.rxUtils.RxUtil;
import com.juzhe.www.common.utils.Utils;
import com.telrotor.www.bean.ModelBean;
import com.telrotor.www.bean.UserLoginBean;
import com.telrotor.www.mvp.contract.BindUserContract;
import com.telrotor.www.mvp.model.MainModel;

/**
 * Looks up the user by token and sends device and app details through getBindWX for binding.
 */
public class BindUserPresenter extends BindUserContract.Presenter{
    @Override
    public void getUser(String token) {
        MainModel.getInstance(Utils.getContext())
                .getUser(token)
                .compose(RxUtil.observableIO2Main(getView()))
                .compose(RxUtil.handNoResponseResult())
                .subscribe(new ProgressObserver<UserLoginBean>(this,true,"加载中...") {
                    @Override
                    public void onError(Throwable e) {
                        // A failed user lookup runs only the base error handling, and setUser is
                        // not called.
                        super.onError(e);
                    }
                    @Override
                    public void onSuccess(UserLoginBean bean) {
                        getView().setUser(bean);
                    }
                });
    }

    @Override
    public void WXLogin(String appstore, String deviceUuid, String code, String hardwareName, String softwareName, String appVersion, String token) {
        MainModel.getInstance(Utils.getContext())
                .getBindWX(appstore,deviceUuid,code,hardwareName,softwareName,appVersion,token)
                .compose(RxUtil.observableIO2Main(getView()))
                .compose(RxUtil.handNoResponseResult())
                .subscribe(new ProgressObserver<ModelBean>(this,true,"加载中...") {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Unlike getUser, a failed bind also shows a short toast after the base
                        // error handling, and setWXloginDate is not called.
                        ToastUtils.showShort("微信绑定失败");
                    }
                    @Override
                    public void onSuccess(ModelBean modelBean) {
                        getView().setWXloginDate(modelBean);
                    }
                });
    }
}
