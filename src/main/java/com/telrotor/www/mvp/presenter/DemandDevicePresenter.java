/*
 * Loads a SelectBean list through MainModel.getList and gives the unwrapped results to
 * setViewData. It sends no token and keeps no paging state.
 */
package com.telrotor.www.mvp.presenter;

import com.juzhe.www.common.https.BaseResponse;
import com.juzhe.www.common.https.ProgressObserver;
import com.juzhe.www.common.https.rxUtils.RxUtil;
import com.juzhe.www.common.utils.Utils;
import com.telrotor.www.bean.SelectBean;
import com.telrotor.www.mvp.contract.DemandDeviceContract;
import com.telrotor.www.mvp.model.MainModel;

import java.util.List;

/**
 * -------------DemandDeviceContract的P类
 */

public class DemandDevicePresenter extends DemandDeviceContract.Presenter {
    @Override
    public void getList(String size) {
        // size is the only request argument and goes through unchanged. There is no page number,
        // so repeated calls send identical requests.
        MainModel.getInstance(Utils.getContext())
                .getList(size)
                .compose(RxUtil.<BaseResponse<List<SelectBean>>>observableIO2Main(getView()))
                .compose(RxUtil.<BaseResponse<List<SelectBean>>>handNoResponseResult())
                .subscribe(new ProgressObserver<BaseResponse<List<SelectBean>>>(this, true, "加载中...") {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<SelectBean>> response) {
                        // getResults() strips the BaseResponse wrapper before the list reaches the
                        // view.
                        getView().setViewData(response.getResults());
                    }
                });
    }
}
