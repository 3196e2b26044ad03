package com.telrotor.www.mvp.presenter;

import com.juzhe.www.common.https.BaseResponse;
import com.juzhe.www.common.https.ProgressObserver;
import com.juzhe.www.common.https.rxUtils.RxUtil;
import com.juzhe.www.common.utils.Utils;
import com.telrotor.www.bean.ConBean;
import com.telrotor.www.mvp.contract.ConcertListContract;
import com.telrotor.www.mvp.model.MainModel;

import java.util.List;

/**
 * Makes the same paged ConBean request as ConcertHallPresenter.getListData, without the banner or
 * sort loads.
 */
public class ConcertListPresenter extends ConcertListContract.Presenter{
    private int currentPage = 1;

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
                        // Unlike ConcertHallPresenter, a failure here does not call back the view.
                        // currentPage is kept, so the same page is retried.
                        super.onError(e);
                    }
                    @Override
                    public void onSuccess(BaseResponse<List<ConBean>> response) {
                        currentPage++;
                        getView().setListData(response.getResults(),isRefresh);
                    }
                });
    }
}
