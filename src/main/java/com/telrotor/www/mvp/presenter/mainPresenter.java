/*
 * Fetches version info and the current user through the MainModel singleton and passes each bean
 * to the MainContract view. Both requests use the shared chain: RxUtil.observableIO2Main with the
 * view, RxUtil.handNoResponseResult, then a ProgressObserver bound to this presenter with a
 * loading label. No state is kept between calls.
 */
package com.telrotor.www.mvp.presenter;

import com.juzhe.www.common.https.ProgressObserver;
import com.juzhe.www.common.https.rxUtils.RxUtil;
import com.juzhe.www.common.utils.Utils;
import com.telrotor.www.bean.UserLoginBean;
import com.telrotor.www.bean.VersionBean;
import com.telrotor.www.mvp.contract.MainContract;
import com.telrotor.www.mvp.model.MainModel;

public class mainPresenter extends MainContract.Presenter {


    @Override
    public void geGoodsNumber(String token) {

    }

    @Override
    public void getVersion(String token) {
            MainModel.getInstance(Utils.getContext())
                    .getVersion(token)
                    .compose(RxUtil.observableIO2Main(getView()))
                    .compose(RxUtil.handNoResponseResult())
                    .subscribe(new ProgressObserver<VersionBean>(this, true, "加载中...") {
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }

                        @Override
                        public void onSuccess(VersionBean bean) {
                            // The VersionBean reaches the view as received, and no comparison with
                            // any other version happens in this presenter.
                            getView().setVersion(bean);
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
                        // A failure gets only the base ProgressObserver handling, and setUser is
                        // not called.
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(UserLoginBean bean) {
                        getView().setUser(bean);
                    }
                });
    }
}
