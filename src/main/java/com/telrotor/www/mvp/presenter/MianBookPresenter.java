/*
 * Feeds the book screen with a banner list, the book sort categories, and a paged book list
 * filtered by search text, instruments and book categories. All three calls go through MainModel
 * with RxUtil's transformers and a ProgressObserver, and only the results list of each
 * BaseResponse reaches the view. The book list keeps one page counter across calls, and the
 * isRefresh flag decides whether paging restarts.
 */
package com.telrotor.www.mvp.presenter;

import com.juzhe.www.common.https.BaseResponse;
import com.juzhe.www.common.https.ProgressObserver;
import com.juzhe.www.common.https.rxUtils.RxUtil;
import com.juzhe.www.common.utils.Utils;
import com.telrotor.www.bean.BannerList;
import com.telrotor.www.bean.MainBookListBean;
import com.telrotor.www.bean.SortBean;
import com.telrotor.www.mvp.contract.MianBookContract;
import com.telrotor.www.mvp.model.MainModel;

import java.util.List;

public class MianBookPresenter extends MianBookContract.Presenter {

    /**
     * Holds the 1-based page for the next book list request. A refresh resets it, and it advances
     * only on success.
     */
    private int currentPage = 1;

    @Override
    public void getBanner(String cate) {
        // The cate argument goes straight to getBannerList, and only the results list reaches the
        // view.
        MainModel.getInstance(Utils.getContext()).getBannerList(cate).compose(RxUtil.observableIO2Main(getView())).compose(RxUtil.<BaseResponse<List<BannerList>>>handNoResponseResult()).subscribe(new ProgressObserver<BaseResponse<List<BannerList>>>(this, true, "加载中...") {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onSuccess(BaseResponse<List<BannerList>> baseResponse) {
                getView().setViewData(baseResponse.getResults());
            }
        });
    }

    /**
     * Loads sort categories through getListBookSort, passing size unchanged, and hands the list to
     * setSortData.
     */
    @Override
    public void getListSort(String size) {
        MainModel.getInstance(Utils.getContext()).getListBookSort(size).compose(RxUtil.observableIO2Main(getView())).compose(RxUtil.<BaseResponse<List<SortBean>>>handNoResponseResult()).subscribe(new ProgressObserver<BaseResponse<List<SortBean>>>(this, true, "加载中...") {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onSuccess(BaseResponse<List<SortBean>> baseResponse) {
                getView().setSortData(baseResponse.getResults());
            }
        });
    }

    /**
     * Example: a refresh sets the page to 1 and requests "1" with size "10". On success the
     * counter becomes 2, so the next non-refresh call requests "2".
     */
    @Override
    public void getBookListData(String search, String instruments, String bookCates, String size,boolean isRefresh) {
        if (isRefresh)
        {
            currentPage = 1;
        }
        MainModel.getInstance(Utils.getContext()).getBookListData(search, instruments, bookCates, currentPage + "", "10").compose(RxUtil.observableIO2Main(getView())).compose(RxUtil.<BaseResponse<List<MainBookListBean>>>handNoResponseResult()).subscribe(new ProgressObserver<BaseResponse<List<MainBookListBean>>>(this, true, "加载中...") {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // After the base handling the view gets SetRishView. The page counter stays where
                // it was, so the next call asks for the same page.
                getView().SetRishView();
            }

            @Override
            public void onSuccess(BaseResponse<List<MainBookListBean>> baseResponse) {
                currentPage++;
                getView().setBookListData(baseResponse.getResults(), isRefresh);
            }
        });
    }

}
