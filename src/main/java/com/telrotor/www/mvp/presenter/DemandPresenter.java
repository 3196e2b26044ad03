/*
 * Loads DemandBean lists page by page for a status. currentPage tracks the next page, and the
 * refresh flag is passed through to setSortData.
 */
package com.telrotor.www.mvp.presenter;

import com.juzhe.www.common.https.BaseResponse;
import com.juzhe.www.common.https.ProgressObserver;
import com.juzhe.www.common.https.rxUtils.RxUtil;
import com.juzhe.www.common.utils.Utils;
import com.telrotor.www.bean.DemandBean;
import com.telrotor.www.mvp.contract.DemandContract;
import com.telrotor.www.mvp.model.MainModel;

import java.util.List;

/**
 * -------------DemandContract的P类
 */

public class DemandPresenter extends DemandContract.Presenter {
    /**
     * Next page to send. A refresh resets it, and each successful load advances it.
     */
    private int currentPage = 1;
    @Override
    public void getListData(String token, String status, boolean isRefresh) {
        if (isRefresh) currentPage=1;
        // Here the page is the third value and the size "10" the fourth, after token and status.
        // In getDetilteList, by contrast, the paging values follow courseId.
        MainModel.getInstance(Utils.getContext())
                .getDemandListData(token,status,""+currentPage,"10")
                .compose(RxUtil.<BaseResponse<List<DemandBean>>>observableIO2Main(getView()))
                .compose(RxUtil.<BaseResponse<List<DemandBean>>>handNoResponseResult())
                .subscribe(new ProgressObserver<BaseResponse<List<DemandBean>>>(this, true, "加载中...") {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<DemandBean>> response) {
                        // Example: a refresh sends "1" and leaves 2 on success, so a later
                        // non-refresh call sends "2".
                        currentPage++;
                        getView().setSortData(response.getResults(),isRefresh);
                    }
                });
    }
}
