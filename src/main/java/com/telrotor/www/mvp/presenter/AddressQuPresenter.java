/*
 * Runs one MainModel address request taking size and an id, composed with observableIO2Main for
 * the view and then handNoResponseResult. The unwrapped list goes to setViewData.
 */
package com.telrotor.www.mvp.presenter;

import com.juzhe.www.common.https.BaseResponse;
import com.juzhe.www.common.https.ProgressObserver;
import com.juzhe.www.common.https.rxUtils.RxUtil;
import com.juzhe.www.common.utils.Utils;
import com.telrotor.www.bean.AddressQuBean;
import com.telrotor.www.mvp.contract.AddressQuContract;
import com.telrotor.www.mvp.model.MainModel;

import java.util.List;

/**
 * Fetches the AddressQuBean list for size and the parent id and passes the results to the view as
 * returned.
 */
public class AddressQuPresenter extends AddressQuContract.Presenter{
    /**
     * The arguments reach MainModel in the order size then id. The presenter keeps no paging or
     * other state between calls.
     */
    @Override
    public void getAddressQu(String size,String id) {
        MainModel.getInstance(Utils.getContext())
                .getAddressQu(size,id)
                .compose(RxUtil.observableIO2Main(getView()))
                .compose(RxUtil.handNoResponseResult())
                .subscribe(new ProgressObserver<BaseResponse<List<AddressQuBean>>>(this,true,"加载中...") {
                    @Override
                    public void onError(Throwable e) {
                        // On failure only the base error handling runs, and setViewData is not
                        // called.
                        super.onError(e);
                    }
                    @Override
                    public void onSuccess(BaseResponse<List<AddressQuBean>> quBeanList) {
                        // Only getResults reaches the view; the wrapper is dropped here.
                        getView().setViewData(quBeanList.getResults());
                    }
                });
    }
}
