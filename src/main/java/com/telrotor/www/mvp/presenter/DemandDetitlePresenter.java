/*
 * Loads a single LiftBean for an id through MainModel.getDataDetilte and passes it to the view,
 * keeping no state between calls.
 */
package com.telrotor.www.mvp.presenter;

import com.juzhe.www.common.https.ProgressObserver;
import com.juzhe.www.common.https.rxUtils.RxUtil;
import com.juzhe.www.common.utils.Utils;
import com.telrotor.www.bean.LiftBean;
import com.telrotor.www.mvp.contract.DemandDetitleContract;
import com.telrotor.www.mvp.model.MainModel;

/**
 * -------------DemandDetitleContract的P类
 */

public class DemandDetitlePresenter extends DemandDetitleContract.Presenter {
    /**
     * Loads the detail for id through getDataDetilte, token before id. The LiftBean goes to
     * setViewData. Failures get only ProgressObserver's base handling.
     */
    @Override
    public void getData(String token, String id) {
        MainModel.getInstance(Utils.getContext())
                .getDataDetilte(token,id)
                .compose(RxUtil.<LiftBean>observableIO2Main(getView()))
                .compose(RxUtil.<LiftBean>handNoResponseResult())
                .subscribe(new ProgressObserver<LiftBean>(this, true, "加载中...") {
                    // The override adds nothing to the base error handling, so setViewData is
                    // never called on a failed load.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(LiftBean bean) {
                        // The bean is passed on as received, and getView() is read at delivery
                        // time rather than when the request was made.
                        getView().setViewData(bean);
                    }
                });
    }
}
