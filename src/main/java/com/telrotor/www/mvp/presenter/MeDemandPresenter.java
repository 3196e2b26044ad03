/*
 * Pages through the demand list ten items at a time through getDemandListData. It keeps the next
 * page in currentPage and hands each page's results to setSortData.
 */
package com.telrotor.www.mvp.presenter;

import com.juzhe.www.common.https.BaseResponse;
import com.juzhe.www.common.https.ProgressObserver;
import com.juzhe.www.common.https.rxUtils.RxUtil;
import com.juzhe.www.common.utils.Utils;
import com.telrotor.www.bean.DemandBean;
import com.telrotor.www.mvp.contract.MeDemandContract;
import com.telrotor.www.mvp.model.MainModel;

import java.util.List;

public class MeDemandPresenter extends MeDemandContract.Presenter {
    /**
     * Starts at 1, is reset by refresh, and is advanced only on success.
     */
    private int currentPage = 1;

    @Override
    public void getListData(String token, boolean refresh) {
        if (refresh) currentPage = 1;
        // The second argument is always the empty string. token, the page number and the fixed
        // size "10" fill the other slots.
        MainModel.getInstance(Utils.getContext())
                .getDemandListData(token, "", currentPage + "", "10")
                .compose(RxUtil.observableIO2Main(getView()))
                .compose(RxUtil.handNoResponseResult())
                .subscribe(new ProgressObserver<BaseResponse<List<DemandBean>>>(this, true, "\u52a0\u8f7d\u4e2d...") {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<DemandBean>> baseResponse) {
                        // For example, three successful non-refresh calls on a new presenter
                        // request pages 1, 2 and 3 and leave currentPage at 4.
                        currentPage++;
                        getView().setSortData(baseResponse.getResults(), refresh);
                    }
                });
    }

}
