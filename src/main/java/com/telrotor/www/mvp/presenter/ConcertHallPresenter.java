package com.telrotor.www.mvp.presenter;

import com.juzhe.www.common.https.BaseResponse;
import com.juzhe.www.common.https.ProgressObserver;
import com.juzhe.www.common.https.rxUtils.RxUtil;
import com.juzhe.www.common.utils.Utils;
import com.telrotor.www.bean.BannerList;
import com.telrotor.www.bean.ConBean;
import com.telrotor.www.bean.SortBean;
import com.telrotor.www.mvp.contract.ConcertHallContract;
import com.telrotor.www.mvp.model.MainModel;

import java.util.List;

/**
 * Loads banners, sort categories and a paged ConBean list. The banner and sort loads never touch
 * currentPage.
 */
public class ConcertHallPresenter extends ConcertHallContract.Presenter{
    private int currentPage = 1;
    @Override
    public void getBanner(String type) {
        MainModel.getInstance(Utils.getContext())
                .getBannerList(type)
                .compose(RxUtil.observableIO2Main(getView()))
                .compose(RxUtil.handNoResponseResult())
                .subscribe(new ProgressObserver<BaseResponse<List<BannerList>>>(this,true,"加载中...") {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                    @Override
                    public void onSuccess(BaseResponse<List<BannerList>> response) {
                        getView().setViewData(response.getResults());
                    }
                });
    }

    @Override
    public void getListSort(String type) {
        MainModel.getInstance(Utils.getContext())
                .getConListSort(type)
                .compose(RxUtil.observableIO2Main(getView()))
                .compose(RxUtil.handNoResponseResult())
                .subscribe(new ProgressObserver<BaseResponse<List<SortBean>>>(this,true,"加载中...") {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                    @Override
                    public void onSuccess(BaseResponse<List<SortBean>> response) {
                        getView().setSortData(response.getResults());
                    }
                });
    }

    /**
     * Pages are fixed at ten items, and keyWord goes last in the request. A refresh restarts at
     * page 1 before the request is built.
     */
    @Override
    public void getListData(String fileType, String fileName, String big_big_type, String big_type, String small_type, final boolean isRefresh,String keyWord) {
        if (isRefresh){
            currentPage =1;
        }
        MainModel.getInstance(Utils.getContext())
                .getConListData("",fileName,big_big_type,big_type,currentPage+"","10",keyWord)
                .compose(RxUtil.observableIO2Main(getView()))
                .compose(RxUtil.handNoResponseResult())
                .subscribe(new ProgressObserver<BaseResponse<List<ConBean>>>(this,true,"加载中...") {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure the view gets SetRishView instead of list data. currentPage
                        // is kept, so the same page is retried.
                        getView().SetRishView();
                    }
                    @Override
                    public void onSuccess(BaseResponse<List<ConBean>> response) {
                        // This runs before setListData, so a load triggered from the view callback
                        // requests the next page.
                        currentPage++;
                        getView().setListData(response.getResults(),isRefresh);
                    }
                });
    }
}
