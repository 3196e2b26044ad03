/*
 * Loads one CourresBean through MainModel.getDetile, token before id, and passes it to
 * setViewData, the same request and setter as CourseDetilePresenter.getDetile.
 */
package com.telrotor.www.mvp.presenter;

import com.juzhe.www.common.https.ProgressObserver;
import com.juzhe.www.common.https.rxUtils.RxUtil;
import com.juzhe.www.common.utils.Utils;
import com.telrotor.www.bean.CourresBean;
import com.telrotor.www.mvp.contract.CourseDetitleFrament1Contract;
import com.telrotor.www.mvp.model.MainModel;

/**
 * -------------CourseDetitleFrament1Contract的P类
 */

public class CourseDetitleFrament1Presenter extends CourseDetitleFrament1Contract.Presenter {
    @Override
    public void getDetile(String token, String id) {
        // No paging or other state is kept, so repeated calls simply repeat the request.
        MainModel.getInstance(Utils.getContext())
                .getDetile(token,id)
                .compose(RxUtil.<CourresBean>observableIO2Main(getView()))
                .compose(RxUtil.<CourresBean>handNoResponseResult())
                .subscribe(new ProgressObserver<CourresBean>(this, true, "加载中...") {
                    // Only the base handling runs on failure, and the view gets no callback.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(CourresBean bean) {
                        getView().setViewData(bean);
                    }
                });

    }
}
