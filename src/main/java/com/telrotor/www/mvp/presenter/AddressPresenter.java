/*
 * Runs one MainModel request keyed by size, composing it with observableIO2Main for the view and
 * then handNoResponseResult before subscribing. A successful response is unwrapped with getResults
 * and handed to setViewData.
 */
package com.telrotor.www.mvp.presenter;

import com.juzhe.www.common.https.BaseResponse;
import com.juzhe.www.common.https.ProgressObserver;
import com.juzhe.www.common.https.rxUtils.RxUtil;
import com.juzhe.www.common.utils.Utils;
import com.telrotor.www.bean.AddressShenBean;
import com.telrotor.www.mvp.contract.AddressContract;
import com.telrotor.www.mvp.model.MainModel;

import java.util.List;

/**
 * Fetches the AddressShenBean list for size and passes the results to the view as returned.
 */
public class AddressPresenter extends AddressContract.Presenter{
    @Override
    public void getAddressShen(String size) {
        MainModel.getInstance(Utils.getContext())
                .getAddressShen(size)
                .compose(RxUtil.observableIO2Main(getView()))
                .compose(RxUtil.handNoResponseResult())
                .subscribe(new ProgressObserver<BaseResponse<List<AddressShenBean>>>(this,true,"加载中...") {
                    @Override
                    public void onError(Throwable e) {
                        // On failure only the base error handling runs, and setViewData is not
                        // called.
                        super.onError(e);
                    }
                    @Override
                    public void onSuccess(BaseResponse<List<AddressShenBean>> response) {
                        // The view receives the list from getResults, not the response wrapper.
                        getView().setViewData(response.getResults());
                    }
                });
    }
}
