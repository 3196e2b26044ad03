/*
 * Handles like, unlike, detail and list-search requests through MainModel, each an independent
 * call delivered to its own view setter. Every method composes the model observable with RxUtil's
 * view-bound IO-to-main and no-response transformers. Each then subscribes a ProgressObserver with
 * a loading label. Only the list search keeps state, in currentPage, which a refresh resets and
 * each successful page advances. Among the failures, only the detail request notifies the view,
 * through setErrData. The rest end in ProgressObserver's onError.
 */
package com.telrotor.www.mvp.presenter;

import com.juzhe.www.common.https.BaseResponse;
import com.juzhe.www.common.https.ProgressObserver;
import com.juzhe.www.common.https.rxUtils.RxUtil;
import com.juzhe.www.common.utils.Utils;
import com.telrotor.www.bean.LikeDatabean;
import com.telrotor.www.bean.MainListBean;
import com.telrotor.www.bean.MusicDetitleBean;
import com.telrotor.www.mvp.contract.SeachContract;
import com.telrotor.www.mvp.model.MainModel;

import java.util.List;

public class SeachPresenter extends SeachContract.Presenter {
    /**
     * Used only by getSeachListData. It starts at 1 and returns to 1 on refresh, so with pages of
     * 100 a refresh then a load-more asks for pages 1 and 2.
     */
    private int currentPage = 1;

    @Override
    public void IsLike(String token, String scoreId) {
        // The token goes first and the score id second. The returned LikeDatabean reaches
        // setLikeData unchanged.
        MainModel.getInstance(Utils.getContext()).IsLike(token,scoreId)
                .compose(RxUtil.observableIO2Main(getView()))
                .compose(RxUtil.handNoResponseResult())
                .subscribe(new ProgressObserver<LikeDatabean>(this, true, "加载中...") {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(LikeDatabean likeDatabean) {
                        getView().setLikeData(likeDatabean);
                    }
                });
    }

    @Override
    public void delIsLike(String token, String scoreId) {
        // This returns the same LikeDatabean type as IsLike but reports through setdelLikeData,
        // which keeps add and remove results apart.
        MainModel.getInstance(Utils.getContext()).delIsLike(token,scoreId)
                .compose(RxUtil.observableIO2Main(getView()))
                .compose(RxUtil.handNoResponseResult())
                .subscribe(new ProgressObserver<LikeDatabean>(this, true, "加载中...") {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(LikeDatabean likeDatabean) {
                        getView().setdelLikeData(likeDatabean);
                    }
                });
    }

    @Override
    public void MusicDetilte(String token, String id) {
        MainModel.getInstance(Utils.getContext()).getMusicDetitle(token, id)
                .compose(RxUtil.observableIO2Main(getView()))
                .compose(RxUtil.handNoResponseResult())
                .subscribe(new ProgressObserver<MusicDetitleBean>(this, true, "加载中...") {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // This is the only request here that tells the view about a failure, and
                        // it does so after ProgressObserver's own onError has run.
                        getView().setErrData();
                    }

                    @Override
                    public void onSuccess(MusicDetitleBean dataBeans) {
                        getView().setDetitleData(dataBeans);
                    }

                });
    }

    @Override
    public void getSeachListData(String instrument, String search, final boolean isRefresh, String token) {
        if (isRefresh) {
            currentPage = 1;
        }
        // The second argument is always empty and the page size is 100. The model expects search
        // after the page number, not in this method's order.
        MainModel.getInstance(Utils.getContext()).getListData(instrument, "", currentPage + "", search, "100", token)
                .compose(RxUtil.observableIO2Main(getView()))
                .compose(RxUtil.handNoResponseResult())
                .subscribe(new ProgressObserver<BaseResponse<List<MainListBean>>>(this, true, "加载中...") {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<MainListBean>> dataBeans) {
                        // A failed page never reaches this line, so the next call retries the same
                        // page number.
                        currentPage++;
                        getView().setListData(dataBeans.getResults(), isRefresh);
                    }

                });
    }
}
