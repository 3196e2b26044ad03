/*
 * Runs one MainModel address request from size and id, composes it with observableIO2Main for the
 * view and then handNoResponseResult, and passes the unwrapped list to setViewData.
 */
package com.telrotor.www.mvp.presenter;

import com.juzhe.www.common.https.BaseResponse;
import com.juzhe.www.common.https.ProgressObserver;
import com.juzhe.www.common.https.rxUtils.RxUtil;
import com.juzhe.www.common.utils.Utils;
import com.telrotor.www.bean.AddressShiBean;
import com.telrotor.www.mvp.contract.AddressShiContract;
import com.telrotor.www.mvp.model.MainModel;

import java.util.List;

/**
 * Fetches the AddressShiBean list for size and id and passes the results to the view as returned.
 */
public class AddressShiPresenter extends AddressShiContract.Presenter{
    /**
     * size goes before id in the MainModel call. No paging or other state is kept from one call to
     * the next.
     */
    @Override
    public void getAddressShi(String size,String id) {
        MainModel.getInstance(Utils.getContext())
                .getAddressShi(size,id)
                .compose(RxUtil.observableIO2Main(getView()))
                .compose(RxUtil.handNoResponseResult())
                .subscribe(new ProgressObserver<BaseResponse<List<AddressShiBean>>>(this,true,"加载中...") {
                    @Override
                    public void onError(Throwable e) {
                        // A failed request leaves the view without any callback.
                        super.onError(e);
                    }
                    @Override
                    public void onSuccess(BaseResponse<List<AddressShiBean>> shiBeanList) {
                        // The view gets the list from getResults rather than the response object.
                        getView().setViewData(shiBeanList.getResults());
                    }
                });
    }
}
