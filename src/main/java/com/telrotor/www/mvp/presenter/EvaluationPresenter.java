/*
 * Sends three kinds of request through MainModel: a zan request, a PutEva post and a paged EvaBean
 * list. The two write calls return a BaseNoDataResponse that goes straight to the view. The list
 * call keeps currentPage across calls, resetting it on refresh and advancing it on success.
 * getEvaListData is the only method in these presenters whose failure also reaches the view.
 */
package com.telrotor.www.mvp.presenter;

import com.juzhe.www.common.https.BaseNoDataResponse;
import com.juzhe.www.common.https.BaseResponse;
import com.juzhe.www.common.https.ProgressObserver;
import com.juzhe.www.common.https.rxUtils.RxUtil;
import com.juzhe.www.common.utils.Utils;
import com.telrotor.www.bean.EvaBean;
import com.telrotor.www.mvp.contract.EvaluationContract;
import com.telrotor.www.mvp.model.MainModel;

import java.util.List;

/**
 * -------------EvaluationContract的P类
 */

public class EvaluationPresenter extends EvaluationContract.Presenter {
    /**
     * Page number for the next getEvaListData call; no other method reads it.
     */
    private int currentPage = 1;

    @Override
    public void getEvaZan(String token, String id, boolean isZanStatus) {
        // isZanStatus is forwarded as a boolean without conversion, and the response goes to
        // setEvaZan whatever it contains.
        MainModel.getInstance(Utils.getContext())
                .getEvaZan(token, id, isZanStatus)
                .compose(RxUtil.<BaseNoDataResponse>observableIO2Main(getView()))
                .compose(RxUtil.<BaseNoDataResponse>handNoResponseResult())
                .subscribe(new ProgressObserver<BaseNoDataResponse>(this, true, "加载中...") {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(BaseNoDataResponse response) {
                        getView().setEvaZan(response);
                    }
                });
    }

    @Override
    public void AddEvaData(String token, String entityId, String entityCate, String content, String upperComment) {
        // Posts through PutEva with all five Strings in the order they were received, and the
        // BaseNoDataResponse goes to setPutEvaData.
        MainModel.getInstance(Utils.getContext())
                .PutEva(token, entityId, entityCate, content, upperComment)
                .compose(RxUtil.<BaseNoDataResponse>observableIO2Main(getView()))
                .compose(RxUtil.<BaseNoDataResponse>handNoResponseResult())
                .subscribe(new ProgressObserver<BaseNoDataResponse>(this, true, "加载中...") {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(BaseNoDataResponse response) {
                        getView().setPutEvaData(response);
                    }
                });
    }

    /**
     * currentPage fills the sixth slot, and upperComment is sent separately as the last value. A
     * refresh resets the counter to 1 before sending, and success advances it.
     */
    @Override
    public void getEvaListData(String tier, String ordering, String scoreId, String entityCate, String size, boolean isRefresh, String token, String upperComment) {
        if (isRefresh)currentPage=1;
        // size comes from the caller here, unlike the fixed "10" used by the other list
        // presenters.
        MainModel.getInstance(Utils.getContext())
                .getEvaListData(tier, ordering, scoreId, entityCate, size, ""+currentPage, token, upperComment)
                .compose(RxUtil.<BaseResponse<List<EvaBean>>>observableIO2Main(getView()))
                .compose(RxUtil.<BaseResponse<List<EvaBean>>>handNoResponseResult())
                .subscribe(new ProgressObserver<BaseResponse<List<EvaBean>>>(this, true, "加载中...") {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Runs after the base handling, so the view hears of the failure even when
                        // no page arrives. currentPage stays unchanged, so the next call asks for
                        // the same page again.
                        getView().SetRishView();
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<EvaBean>> response) {
                        // Example: a first load with isRefresh sends "1" and leaves 2. If that
                        // load fails instead, the counter stays 1.
                        currentPage++;
                        getView().setListData(response.getResults(),isRefresh);
                    }
                });
    }


}
