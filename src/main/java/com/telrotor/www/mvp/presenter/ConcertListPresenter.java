/*
 * Requests one page of ConBean results filtered by instruments, levels and curriculum categories.
 * A page counter is reset to 1 by a refresh and advanced by each success. The results and the
 * refresh flag go to setListData.
 */
package com.telrotor.www.mvp.presenter;

import com.juzhe.www.common.https.BaseResponse;
import com.juzhe.www.common.https.ProgressObserver;
import com.juzhe.www.common.https.rxUtils.RxUtil;
import com.juzhe.www.common.utils.Utils;
import com.telrotor.www.bean.ConBean;
import com.telrotor.www.mvp.contract.ConcertListContract;
import com.telrotor.www.mvp.model.MainModel;

import java.util.List;

public class ConcertListPresenter extends ConcertListContract.Presenter{
    private int currentPage = 1;

    @Override
    public void getListData(String search, String instruments, String levels, String curriculumCates, String size, final boolean isRefresh,String token) {
        if (isRefresh){
            currentPage =1;
        }
        MainModel.getInstance(Utils.getContext())
                .getConListData("",instruments,levels,curriculumCates,currentPage+"","10",token)
                .compose(RxUtil.observableIO2Main(getView()))
                .compose(RxUtil.handNoResponseResult())
                .subscribe(new ProgressObserver<BaseResponse<List<ConBean>>>(this,true,"加载中...") {
                    @Override
                    public void onError(Throwable e) {
                        // A failed page is neither reported to the view nor counted, so the next
                        // call retries it.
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
