/*
 * Pages through the getCourListData course list ten items per request, keeping the next page in
 * currentPage. Its request and view callback match MeCoursePresenter.
 */
package com.telrotor.www.mvp.presenter;

import com.juzhe.www.common.https.BaseResponse;
import com.juzhe.www.common.https.ProgressObserver;
import com.juzhe.www.common.https.rxUtils.RxUtil;
import com.juzhe.www.common.utils.Utils;
import com.telrotor.www.bean.MeCourBean;
import com.telrotor.www.mvp.contract.MeCourseListContract;
import com.telrotor.www.mvp.model.MainModel;

import java.util.List;

public class MeCourseListPresenter extends MeCourseListContract.Presenter {
    /**
     * Holds the next page to send. It is 1 at first and after a refresh, and each success advances
     * it by one.
     */
    private int currentPage = 1;

    @Override
    public void getListData(String token, boolean refresh) {
        if(refresh)currentPage=1;
        // Sent as token, then page number, then the fixed size "10".
        MainModel.getInstance(Utils.getContext())
                .getCourListData(token,currentPage+"","10")
                .compose(RxUtil.observableIO2Main(getView()))
                .compose(RxUtil.handNoResponseResult())
                .subscribe(new ProgressObserver<BaseResponse<List<MeCourBean>>>(this, true, "\u52a0\u8f7d\u4e2d...") {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<MeCourBean>> baseResponse) {

                        // After a refresh, page 1 loads and this line moves currentPage to 2, so
                        // the following load-more call requests page 2.
                        currentPage++;
                        getView().setSortData(baseResponse.getResults(),refresh);
                    }
                });
    }
}
