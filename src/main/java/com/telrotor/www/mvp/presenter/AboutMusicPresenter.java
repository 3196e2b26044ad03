/*
 * Backs a score detail screen with four independent MainModel requests: the detail bean, a paged
 * list of similar MainListBean items, and the IsLike and delIsLike calls. Each request is composed
 * with observableIO2Main for the view and then handNoResponseResult, and is then subscribed with a
 * ProgressObserver whose onSuccess passes the parsed bean to one view setter. Only the list
 * request keeps state: a page counter that a refresh resets and a success advances. The other
 * three requests neither read nor change it.
 */
package com.telrotor.www.mvp.presenter;

import com.juzhe.www.common.https.BaseResponse;
import com.juzhe.www.common.https.ProgressObserver;
import com.juzhe.www.common.https.rxUtils.RxUtil;
import com.juzhe.www.common.utils.Utils;
import com.telrotor.www.bean.LikeDatabean;
import com.telrotor.www.bean.MainListBean;
import com.telrotor.www.bean.MusicDetitleBean;
import com.telrotor.www.mvp.contract.AboutMusicContract;
import com.telrotor.www.mvp.model.MainModel;

import java.util.List;

public class AboutMusicPresenter extends AboutMusicContract.Presenter{
    /**
     * Page counter for getListData alone; MusicDetilte and the like calls never touch it.
     */
    private int currentPage = 1;
    @Override
    public void MusicDetilte(String token, String id) {
        MainModel.getInstance(Utils.getContext())
                .getMusicDetitle(token,id)
                .compose(RxUtil.observableIO2Main(getView()))
                .compose(RxUtil.handNoResponseResult())
                .subscribe(new ProgressObserver<MusicDetitleBean>(this,true,"加载中...") {
                    @Override
                    public void onError(Throwable e) {
                        // On failure only the base error handling runs, and setDetitleData is not
                        // called.
                        super.onError(e);
                    }
                    @Override
                    public void onSuccess(MusicDetitleBean bean) {
                        getView().setDetitleData(bean);
                    }
                });
    }

    @Override
    public void getListData(String scoreId, String size,String token, final boolean isRefresh) {
        // The reset comes before the request is built, so a refresh always asks for page 1,
        // whatever was loaded before.
        if (isRefresh){
            currentPage =1;
        }
        // Sends scoreId, the counter as a string, a page size of "10" and token, in that order.
        MainModel.getInstance(Utils.getContext())
                .getSimilarListData(scoreId,currentPage+"","10",token)
                .compose(RxUtil.observableIO2Main(getView()))
                .compose(RxUtil.handNoResponseResult())
                .subscribe(new ProgressObserver<BaseResponse<List<MainListBean>>>(this,true,"加载中...") {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The counter is not advanced, so calling again without a refresh retries
                        // the same page.
                        getView().setErrData();
                    }
                    @Override
                    public void onSuccess(BaseResponse<List<MainListBean>> response) {
                        // Example: a refresh requests page 1 and succeeds, leaving the counter at
                        // 2, so the next non-refresh call asks for page 2.
                        currentPage++;
                        getView().setListData(response.getResults(),isRefresh);
                    }
                });
    }

    @Override
    public void IsLike(String token, String scoreId) {
        MainModel.getInstance(Utils.getContext())
                .IsLike(token,scoreId)
                .compose(RxUtil.observableIO2Main(getView()))
                .compose(RxUtil.handNoResponseResult())
                .subscribe(new ProgressObserver<LikeDatabean>(this,true,"加载中...") {
                    @Override
                    public void onError(Throwable e) {
                        // A failed like request reaches no view setter.
                        super.onError(e);
                    }
                    @Override
                    public void onSuccess(LikeDatabean bean) {
                        getView().setLikeData(bean);
                    }
                });
    }

    @Override
    public void delIsLike(String token, String scoreId) {
        MainModel.getInstance(Utils.getContext())
                .delIsLike(token,scoreId)
                .compose(RxUtil.observableIO2Main(getView()))
                .compose(RxUtil.handNoResponseResult())
                .subscribe(new ProgressObserver<LikeDatabean>(this,true,"加载中...") {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                    @Override
                    public void onSuccess(LikeDatabean bean) {
                        getView().setdelLikeData(bean);
                    }
                });
    }
}
