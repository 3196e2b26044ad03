/*
 * Loads paged lists, like and unlike changes and item detail through the MainModel singleton, and
 * pushes each result to the SheetRecordingContract view. Every call builds the same chain: the
 * model request, RxUtil.observableIO2Main with the view, RxUtil.handNoResponseResult, then a
 * ProgressObserver bound to this presenter. The list loaders keep page counters in fields, so
 * paging state lives in this presenter instance and persists between calls. On error, only the
 * first list loader and the detail lookup call back into the view.
 */
package com.telrotor.www.mvp.presenter;

import com.juzhe.www.common.https.BaseResponse;
import com.juzhe.www.common.https.ProgressObserver;
import com.juzhe.www.common.https.rxUtils.RxUtil;
import com.juzhe.www.common.utils.Utils;
import com.telrotor.www.bean.LikeDatabean;
import com.telrotor.www.bean.LikeListBean;
import com.telrotor.www.bean.MusicDetitleBean;
import com.telrotor.www.bean.ZJListBean;
import com.telrotor.www.mvp.contract.SheetRecordingContract;
import com.telrotor.www.mvp.model.MainModel;

import java.util.List;

public class SheetRecordingPresenter extends SheetRecordingContract.Presenter{
    /**
     * Next page number for getZJListData. It starts at 1, is reset by a refresh, and advances only
     * after a successful response.
     */
    private int currentPage1 = 1;
    /**
     * Next page number for getLikeListData, kept by the same rules.
     */
    private int currentPage2 = 1;
    private int currentPage3 = 1;
    @Override
    public void getZJListData(String token, String size, boolean isRefresh) {
        // The reset has to come before the chain is built, because the page number is read when
        // the request is created.
        if (isRefresh) {
            currentPage1 = 1;
        }
        MainModel.getInstance(Utils.getContext())
                .getZJListData(token,currentPage1+"","10")
                .compose(RxUtil.observableIO2Main(getView()))
                .compose(RxUtil.handNoResponseResult())
                .subscribe(new ProgressObserver<BaseResponse<List<ZJListBean>>>(this, true, "加载中...") {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The view is told after the base handling. The counter is left unchanged,
                        // so a retry asks for the same page again.
                        getView().SetRishView();
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<ZJListBean>> response) {
                        // Example: a refresh sends page 1 and success sets the counter to 2, so
                        // the next non-refresh call sends page 2. Two calls made before either one
                        // succeeds both send the same page.
                        currentPage1++;
                        // isRefresh is the captured method argument and is passed on unchanged
                        // with the results.
                        getView().setZJListData(response.getResults(),isRefresh);
                    }
                });
    }


    @Override
    public void getLikeListData(String token, String size, boolean isRefresh) {
        if (isRefresh) {
            currentPage2 = 1;
        }
        MainModel.getInstance(Utils.getContext())
                .getLikeListData(token,currentPage2+"","10")
                .compose(RxUtil.observableIO2Main(getView()))
                .compose(RxUtil.handNoResponseResult())
                .subscribe(new ProgressObserver<BaseResponse<List<LikeListBean>>>(this, true, "加载中...") {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<LikeListBean>> response) {
                        // Paging works as in the first list: the counter moves only here. On error
                        // it stays put, and the view gets no callback.
                        currentPage2++;
                        getView().setLikeListData(response.getResults(),isRefresh);
                    }
                });
    }



    @Override
    public void IsLike(String token, String scoreId) {
        MainModel.getInstance(Utils.getContext())
                .IsLike(token,scoreId)
                .compose(RxUtil.observableIO2Main(getView()))
                .compose(RxUtil.handNoResponseResult())
                .subscribe(new ProgressObserver<LikeDatabean>(this, true, "加载中...") {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(LikeDatabean databean) {
                        getView().setLikeData(databean);
                    }
                });
    }

    @Override
    public void MusicDetilte(String token, String id) {
        MainModel.getInstance(Utils.getContext())
                .getMusicDetitle(token,id)
                .compose(RxUtil.observableIO2Main(getView()))
                .compose(RxUtil.handNoResponseResult())
                .subscribe(new ProgressObserver<MusicDetitleBean>(this, true, "加载中...") {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Unlike the like and unlike calls, a failed detail lookup also reports to
                        // the view through setErrData.
                        getView().setErrData();
                    }

                    @Override
                    public void onSuccess(MusicDetitleBean bean) {
                        getView().setDetitleData(bean);
                    }
                });
    }

    @Override
    public void delIsLike(String token, String scoreId) {
        MainModel.getInstance(Utils.getContext())
                .delIsLike(token,scoreId)
                .compose(RxUtil.observableIO2Main(getView()))
                .compose(RxUtil.handNoResponseResult())
                .subscribe(new ProgressObserver<LikeDatabean>(this, true, "加载中...") {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(LikeDatabean databean) {
                        getView().setdelLikeData(databean);
                    }
                });
    }
}
