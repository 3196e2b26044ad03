/*
 * Feeds the music screen through the MainModel singleton: banners, score sort categories, a paged
 * score list, one piece's details, and the IsLike and delIsLike requests. Each call composes the
 * model observable with RxUtil's observableIO2Main and handNoResponseResult transformers. It then
 * subscribes a ProgressObserver that passes the decoded result to one view setter. Paging uses a
 * single counter field that a refresh resets before the request and that only a success advances.
 */
package com.telrotor.www.mvp.presenter;

import com.juzhe.www.common.https.BaseResponse;
import com.juzhe.www.common.https.ProgressObserver;
import com.juzhe.www.common.https.rxUtils.RxUtil;
import com.juzhe.www.common.utils.Utils;
import com.telrotor.www.bean.BannerList;
import com.telrotor.www.bean.LikeDatabean;
import com.telrotor.www.bean.MainListBean;
import com.telrotor.www.bean.MusicDetitleBean;
import com.telrotor.www.bean.SortBean;
import com.telrotor.www.mvp.contract.MianMisicContract;
import com.telrotor.www.mvp.model.MainModel;

import java.util.List;

public class MianMisicPresenter extends MianMisicContract.Presenter {
    /**
     * Holds the 1-based page that getListData sends next. It starts at 1.
     */
    private int currentPage = 1;

    @Override
    public void getBanner(String cate) {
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
     * Uses the model's getListSort rather than the getListBookSort that the book screen calls.
     * size is passed through, and only the results list reaches setSortData.
     */
    @Override
    public void getListSort(String size) {
        MainModel.getInstance(Utils.getContext()).getListSort(size).compose(RxUtil.observableIO2Main(getView())).compose(RxUtil.<BaseResponse<List<SortBean>>>handNoResponseResult()).subscribe(new ProgressObserver<BaseResponse<List<SortBean>>>(this, true, "加载中...") {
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
     * isRefresh is read twice: before the request, to reset paging, and in onSuccess, where it is
     * passed on to setListData together with the page's results.
     */
    @Override
    public void getListData(String instrument, String scoreCates, String size, boolean isRefresh,String token) {
        if (isRefresh)
        {
            currentPage = 1;
        }
        // The model takes instrument, scoreCates, page, an empty string, page size "10", then
        // token. Keep the empty string between page and size when changing the call.
        MainModel.getInstance(Utils.getContext()).getListData(instrument, scoreCates, currentPage + "", "", "10",token).compose(RxUtil.observableIO2Main(getView())).compose(RxUtil.<BaseResponse<List<MainListBean>>>handNoResponseResult()).subscribe(new ProgressObserver<BaseResponse<List<MainListBean>>>(this, true, "加载中...") {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed load calls SetRishView after the base handling and leaves the page
                // counter unchanged, so the next call requests the same page again.
                getView().SetRishView();
            }

            @Override
            public void onSuccess(BaseResponse<List<MainListBean>> baseResponse) {
                // Advances the counter before notifying the view. Example: a refresh requests "1",
                // success sets the counter to 2, and the next load requests "2".
                currentPage++;
                getView().setListData(baseResponse.getResults(), isRefresh);
            }
        });
    }

    /**
     * Fetches details for musicId with the token. Success goes to setDetitleData, and any failure
     * goes to setErrData after the base handling.
     */
    @Override
    public void MusicDetilte(String token, String musicId) {
        MainModel.getInstance(Utils.getContext()).getMusicDetitle(token, musicId).compose(RxUtil.observableIO2Main(getView())).compose(RxUtil.<MusicDetitleBean>handNoResponseResult()).subscribe(new ProgressObserver<MusicDetitleBean>(this, true, "加载中...") {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getView().setErrData();
            }

            @Override
            public void onSuccess(MusicDetitleBean t) {
                getView().setDetitleData(t);
            }
        });
    }

    /**
     * Calls the model's IsLike with the token and musicId and passes the LikeDatabean to
     * setLikeData.
     */
    @Override
    public void IsLike(String token, String musicId) {
        MainModel.getInstance(Utils.getContext()).IsLike(token, musicId).compose(RxUtil.observableIO2Main(getView())).compose(RxUtil.<LikeDatabean>handNoResponseResult()).subscribe(new ProgressObserver<LikeDatabean>(this, true, "加载中...") {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onSuccess(LikeDatabean t) {
                getView().setLikeData(t);
            }
        });
    }

    /**
     * Mirrors IsLike through the model's delIsLike and reports to setdelLikeData instead. Both
     * return a LikeDatabean and add no error handling of their own.
     */
    @Override
    public void delIsLike(String token, String musicId) {
        MainModel.getInstance(Utils.getContext()).delIsLike(token, musicId).compose(RxUtil.observableIO2Main(getView())).compose(RxUtil.<LikeDatabean>handNoResponseResult()).subscribe(new ProgressObserver<LikeDatabean>(this, true, "加载中...") {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onSuccess(LikeDatabean t) {
                getView().setdelLikeData(t);
            }
        });
    }

    @Override
    public void Download(String musicId) {
    }
}
