/*
 * Pages through the help list ten items per request and keeps the next page number in currentPage
 * between calls.
 */
package com.telrotor.www.mvp.presenter;

import com.juzhe.www.common.https.BaseResponse;
import com.juzhe.www.common.https.ProgressObserver;
import com.juzhe.www.common.https.rxUtils.RxUtil;
import com.juzhe.www.common.utils.Utils;
import com.telrotor.www.bean.HelpLisrBean;
import com.telrotor.www.mvp.contract.HelpMainListFramentContract;
import com.telrotor.www.mvp.model.MainModel;

import java.util.List;

public class HelpMainListFramentPresenter extends HelpMainListFramentContract.Presenter {
    /**
     * Holds the next page to request. It starts at 1, a refresh resets it, and only a successful
     * response advances it.
     */
    private int currentPage = 1;

    @Override
    public void getListData(String token, String isHandled, boolean isRefresh) {
        if (isRefresh) {
            currentPage = 1;
        }
        // Page and size are sent as strings, and isHandled and token pass through unchanged.
        MainModel.getInstance(Utils.getContext())
                .getHeleList(isHandled, currentPage + "", "10", token)
                .compose(RxUtil.observableIO2Main(getView()))
                .compose(RxUtil.handNoResponseResult())
                .subscribe(new ProgressObserver<BaseResponse<List<HelpLisrBean>>>(this, true, "\u52a0\u8f7d\u4e2d...") {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<HelpLisrBean>> baseResponse) {
                        // A failed request leaves the page where it was, so the next call asks for
                        // the same page again. For example, a refresh requests page 1, success
                        // moves currentPage to 2, and the next non-refresh call requests page 2.
                        currentPage++;
                        getView().setView(baseResponse.getResults(), isRefresh);
                    }
                });
    }
}
