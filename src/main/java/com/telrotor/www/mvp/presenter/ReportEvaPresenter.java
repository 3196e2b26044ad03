/*
 * Loads an evaluation detail and submits a complaint through MainModel, passing each result to the
 * view. Both methods share one pipeline: the model observable, RxUtil transformers bound to the
 * view, then a ProgressObserver with a loading label. Failures go only to ProgressObserver's own
 * onError, so the view gets no callback for them. The presenter holds no fields, so the two calls
 * are independent.
 */
package com.telrotor.www.mvp.presenter;

import com.juzhe.www.common.https.BaseNoDataResponse;
import com.juzhe.www.common.https.ProgressObserver;
import com.juzhe.www.common.https.rxUtils.RxUtil;
import com.juzhe.www.common.utils.Utils;
import com.telrotor.www.bean.EvaBean;
import com.telrotor.www.mvp.contract.ReportEvaContract;
import com.telrotor.www.mvp.model.MainModel;

public class ReportEvaPresenter extends ReportEvaContract.Presenter {
    @Override
    public void getEvaDetitle(String id, String token) {
        // The id and token are forwarded unchanged, and the EvaBean reaches setViewData as
        // received.
        MainModel.getInstance(Utils.getContext()).getEvaDetitle(id,token)
                .compose(RxUtil.observableIO2Main(getView()))
                .compose(RxUtil.handNoResponseResult())
                .subscribe(new ProgressObserver<EvaBean>(this, true, "加载中...") {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(EvaBean dataBean) {
                        getView().setViewData(dataBean);
                    }

                });
    }

    @Override
    public void getPutEva(String comment, String complainType, String otherReason, String token) {
        // Arguments reach the model in the order comment, complaint type, other reason, token.
        // Keep that mapping when editing.
        MainModel.getInstance(Utils.getContext()).getPutEva(comment, complainType, otherReason, token)
                .compose(RxUtil.observableIO2Main(getView()))
                .compose(RxUtil.handNoResponseResult())
                .subscribe(new ProgressObserver<BaseNoDataResponse>(this, true, "加载中...") {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(BaseNoDataResponse bean) {
                        // The response object itself is handed over, and no field is read from it
                        // here.
                        getView().setPutEva(bean);
                    }

                });
    }
}
