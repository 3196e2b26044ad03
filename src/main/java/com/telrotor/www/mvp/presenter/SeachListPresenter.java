/*
 * Fetches a paged ConBean list through MainModel with the search filters and token, keeping the
 * next page number in currentPage. A refresh resets it to 1 before the request, and only a
 * successful response advances it. After that the results and the refresh flag go to setListData.
 * Errors stop at ProgressObserver's onError, so the view gets no failure callback here.
 */
package com.telrotor.www.mvp.presenter;

import com.juzhe.www.common.https.BaseResponse;
import com.juzhe.www.common.https.ProgressObserver;
import com.juzhe.www.common.https.rxUtils.RxUtil;
import com.juzhe.www.common.utils.Utils;
import com.telrotor.www.bean.ConBean;
import com.telrotor.www.mvp.contract.SeachListContract;
import com.telrotor.www.mvp.model.MainModel;

import java.util.List;

public class SeachListPresenter extends SeachListContract.Presenter {
    /**
     * This field persists across calls, and a failed request never moves it, so a retry repeats
     * the same page.
     */
    private int currentPage = 1;

    @Override
    public void getSeachListData(String search, String instruments, String levels, String curriculumCates, String size,
                                 final boolean isRefresh, String token) {
        if (isRefresh) {
            currentPage = 1;
        }
        // Pages of 10, with token sent last. After a refresh and one load-more, page 3 is next.
        MainModel.getInstance(Utils.getContext()).getConListData(search, instruments, levels, curriculumCates, currentPage + "", "10", token)
                .compose(RxUtil.observableIO2Main(getView()))
                .compose(RxUtil.handNoResponseResult())
                .subscribe(new ProgressObserver<BaseResponse<List<ConBean>>>(this, true, "加载中...") {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<ConBean>> dataBeans) {
                        // The page is raised before the view is called, so a load triggered from
                        // inside setListData asks for the following page.
                        currentPage++;
                        getView().setListData(dataBeans.getResults(), isRefresh);
                    }
                });
    }
}
