/*
 * Requests a VersionBean from MainModel with the user's token and passes it to setVersion on the
 * view. The observable is composed with RxUtil's view-bound IO-to-main and no-response
 * transformers and watched by a ProgressObserver with a loading label. An error ends in
 * ProgressObserver's onError and gives no view callback. No state is kept between calls.
 */
package com.telrotor.www.mvp.presenter;

import com.juzhe.www.common.https.ProgressObserver;
import com.juzhe.www.common.https.rxUtils.RxUtil;
import com.juzhe.www.common.utils.Utils;
import com.telrotor.www.bean.VersionBean;
import com.telrotor.www.mvp.contract.ShareContract;
import com.telrotor.www.mvp.model.MainModel;

public class SharePresenter extends ShareContract.Presenter {
    @Override
    public void getVersion(String token) {
        MainModel.getInstance(Utils.getContext()).getVersion(token)
                .compose(RxUtil.observableIO2Main(getView()))
                .compose(RxUtil.handNoResponseResult())
                .subscribe(new ProgressObserver<VersionBean>(this, true, "加载中...") {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(VersionBean bean) {
                        getView().setVersion(bean);
                    }

                });
    }
}
