/*
 * Supplies the home view with banners, a single item, a list and a paged list, each fetched
 * independently from MainModel and handed to its own view setter. All four use the same observable
 * composition and ProgressObserver setup. Only getQPListData uses the currentPage field.
 * getOneData and getListData send whatever page string the caller gives.
 */
package com.telrotor.www.mvp.presenter;

import com.juzhe.www.common.https.BaseResponse;
import com.juzhe.www.common.https.ProgressObserver;
import com.juzhe.www.common.https.rxUtils.RxUtil;
import com.juzhe.www.common.utils.Utils;
import com.telrotor.www.bean.BannerList;
import com.telrotor.www.bean.ConBean;
import com.telrotor.www.bean.MainListBean;
import com.telrotor.www.mvp.contract.HomeFramentContract;
import com.telrotor.www.mvp.model.MainModel;

import java.util.List;

public class HomeFramentPresenter extends HomeFramentContract.Presenter {
    /**
     * Holds the next page for getQPListData only. It is reset to 1 when refresh is true and
     * incremented after each successful response.
     */
    private int currentPage = 1;
    /**
     * Forwards cate as given. Only the list inside the BaseResponse, taken with getResults, goes
     * to setViewData.
     */
    @Override
    public void getBanner(String cate) {
        MainModel.getInstance(Utils.getContext())
                .getBannerList(cate)
                .compose(RxUtil.observableIO2Main(getView()))
                .compose(RxUtil.handNoResponseResult())
                .subscribe(new ProgressObserver<BaseResponse<List<BannerList>>>(this, true, "\u52a0\u8f7d\u4e2d...") {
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
     * Sends the caller's page with a fixed second argument of "1", then hands the single ConBean
     * response to setOneQPListData.
     */
    @Override
    public void getOneData(String page, String token) {
        MainModel.getInstance(Utils.getContext())
                .getOneData(page,"1",token)
                .compose(RxUtil.observableIO2Main(getView()))
                .compose(RxUtil.handNoResponseResult())
                .subscribe(new ProgressObserver<ConBean>(this, true, "\u52a0\u8f7d\u4e2d...") {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(ConBean baseResponse) {
                     getView().setOneQPListData(baseResponse);
                    }
                });
    }

    /**
     * Works like getOneData but with a fixed second argument of "8". The list unwrapped from the
     * BaseResponse goes to setListData.
     */
    @Override
    public void getListData(String page, String token) {
        MainModel.getInstance(Utils.getContext())
                .getNewListData(page,"8",token)
                .compose(RxUtil.observableIO2Main(getView()))
                .compose(RxUtil.handNoResponseResult())
                .subscribe(new ProgressObserver<BaseResponse<List<MainListBean>>>(this, true, "\u52a0\u8f7d\u4e2d...") {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<MainListBean>> baseResponse) {
                        getView().setListData(baseResponse.getResults());
                    }
                });
    }

    /**
     * Unlike the other three methods, this one takes the page from currentPage and the size from
     * the caller. For example, a refresh sends page 1 and success makes currentPage 2, so the next
     * call with refresh false sends "2". A failure leaves the page unchanged.
     */
    @Override
    public void getQPListData(String size, String token, boolean refresh) {
        if(refresh)currentPage=1;
        MainModel.getInstance(Utils.getContext())
                .getQPListData(currentPage+"",size,token)
                .compose(RxUtil.observableIO2Main(getView()))
                .compose(RxUtil.handNoResponseResult())
                .subscribe(new ProgressObserver<BaseResponse<List<ConBean>>>(this, true, "\u52a0\u8f7d\u4e2d...") {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<ConBean>> baseResponse) {
                        currentPage++;
                        // The same refresh flag is passed to setQPListData together with the
                        // results.
                        getView().setQPListData(baseResponse.getResults(),refresh);
                    }
                });
    }

}
