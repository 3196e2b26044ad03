/*
 * Loads a concert hall screen from three MainModel requests: banners for a category, a list of
 * sort options, and a paged ConBean list filtered by instruments, levels and curriculum
 * categories. Each is composed with observableIO2Main for the view and then handNoResponseResult,
 * and each success goes to one view setter. Only the paged list keeps state, a page counter shared
 * across its calls. Only that list's failure is reported to the view, through SetRishView.
 */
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

public class ConcertHallPresenter extends ConcertHallContract.Presenter{
    /**
     * Next page for getListData; the banner and sort requests never read it.
     */
    private int currentPage = 1;
    @Override
    public void getBanner(String cate) {
        MainModel.getInstance(Utils.getContext())
                .getBannerList(cate)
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
    public void getListSort(String size) {
        MainModel.getInstance(Utils.getContext())
                .getConListSort(size)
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
     * Pages are fixed at ten items, and token goes last in the request. A refresh restarts at
     * page 1 before the request is built.
     */
    @Override
    public void getListData(String search, String instruments, String levels, String curriculumCates, String size, final boolean isRefresh,String token) {
        if (isRefresh){
            currentPage =1;
        }
        // The counter is sent as a decimal string, for example "1" right after a refresh.
        MainModel.getInstance(Utils.getContext())
                .getConListData("",instruments,levels,curriculumCates,currentPage+"","10",token)
                .compose(RxUtil.observableIO2Main(getView()))
                .compose(RxUtil.handNoResponseResult())
                .subscribe(new ProgressObserver<BaseResponse<List<ConBean>>>(this,true,"加载中...") {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The counter stays unchanged, so a retry without a refresh asks for the
                        // same page.
                        getView().SetRishView();
                    }
                    @Override
                    public void onSuccess(BaseResponse<List<ConBean>> response) {
                        // Example: with the counter at 3, a successful load delivers page 3 and
                        // leaves 4 for the next call.
                        currentPage++;
                        getView().setListData(response.getResults(),isRefresh);
                    }
                });
    }
}
