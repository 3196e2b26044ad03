/*
 * Loads the user's favorites one page at a time through MainModel and hands each page to the view
 * along with the isRefresh flag. Paging rests on one counter field: a refresh resets it before the
 * request, and only a successful response advances it.
 */
package com.telrotor.www.mvp.presenter;

import com.juzhe.www.common.https.BaseResponse;
import com.juzhe.www.common.https.ProgressObserver;
import com.juzhe.www.common.https.rxUtils.RxUtil;
import com.juzhe.www.common.utils.Utils;
import com.telrotor.www.bean.MeFavoritesBean;
import com.telrotor.www.mvp.contract.MeFavoritesContract;
import com.telrotor.www.mvp.model.MainModel;

import java.util.List;

public class MeFavoritesPresenter extends MeFavoritesContract.Presenter {

    /**
     * Holds the 1-based page to request next. Example: a refresh sends "1" and success moves this
     * to 2, so the next plain load sends "2"; a failure leaves it unchanged.
     */
    private int currentPage = 1;
    @Override
    public void getFavListData(String token, String size, boolean isRefresh) {
        if (isRefresh)
        {
            currentPage = 1;
        }
        MainModel.getInstance(Utils.getContext()).getFavListData(token, currentPage + "", "10").compose(RxUtil.observableIO2Main(getView())).compose(RxUtil.<BaseResponse<List<MeFavoritesBean>>>handNoResponseResult()).subscribe(new ProgressObserver<BaseResponse<List<MeFavoritesBean>>>(this, true, "加载中...") {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onSuccess(BaseResponse<List<MeFavoritesBean>> baseResponse) {
                currentPage++;
                getView().setFavListData(baseResponse.getResults(), isRefresh);
            }
        });
    }
}
