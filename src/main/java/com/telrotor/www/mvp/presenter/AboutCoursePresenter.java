/*
 * Requests one page of ConBean results from MainModel with scoreId, the page counter as a decimal
 * string, size and token. The results and the refresh flag go to setListData's counterpart,
 * setSheeListData, and a failure is reported through setErrData.
 */
package com.telrotor.www.mvp.presenter;

import com.juzhe.www.common.https.BaseResponse;
import com.juzhe.www.common.https.ProgressObserver;
import com.juzhe.www.common.https.rxUtils.RxUtil;
import com.juzhe.www.common.utils.Utils;
import com.telrotor.www.bean.ConBean;
import com.telrotor.www.mvp.contract.AboutCourseContract;
import com.telrotor.www.mvp.model.MainModel;

import java.util.List;

/**
 * Loads a paged ConBean list for a score. The page counter lives on this presenter, so one instance
 * serves one list.
 */
public class AboutCoursePresenter extends AboutCourseContract.Presenter{
    /**
     * Next page to request. It starts at 1, and only this presenter's refresh step and success
     * callback change it.
     */
    private int currentPage = 1;
    @Override
    public void getSheeListData(String scoreId, String size, String token, final boolean isRefresh) {
        if (isRefresh){
            currentPage =1;
        }
        MainModel.getInstance(Utils.getContext())
                .getSheeListData(scoreId,currentPage+"",size,token)
                .compose(RxUtil.observableIO2Main(getView()))
                .compose(RxUtil.handNoResponseResult())
                .subscribe(new ProgressObserver<BaseResponse<List<ConBean>>>(this,true,"加载中...") {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The counter is left as it was, so the next call without a refresh asks
                        // for the same page again.
                        getView().setErrData();
                    }
                    @Override
                    public void onSuccess(BaseResponse<List<ConBean>> response) {
                        // The counter moves only on success. A refresh asks for page 1 and leaves
                        // 2, and the next load-more asks for page 2 and leaves 3.
                        currentPage++;
                        getView().setSheeListData(response.getResults(),isRefresh);
                    }
                });
    }
}
