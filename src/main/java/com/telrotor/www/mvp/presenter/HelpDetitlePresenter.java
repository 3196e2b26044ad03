/*
 * Loads one help item by token and id through MainModel.getHelpDetitle and hands the
 * HelpDetitleBean to the view's setView. It uses the same observableIO2Main and
 * handNoResponseResult composition as the other presenters, and a ProgressObserver owned by this
 * presenter.
 */
package com.telrotor.www.mvp.presenter;

import com.juzhe.www.common.https.ProgressObserver;
import com.juzhe.www.common.https.rxUtils.RxUtil;
import com.juzhe.www.common.utils.Utils;
import com.telrotor.www.bean.HelpDetitleBean;
import com.telrotor.www.mvp.contract.HelpDetitleContract;
import com.telrotor.www.mvp.model.MainModel;

public class HelpDetitlePresenter extends HelpDetitleContract.Presenter {
    @Override
    public void getHelpDetitle(String token, String id) {
        MainModel.getInstance(Utils.getContext())
                .getHelpDetitle(token, id)
                .compose(RxUtil.observableIO2Main(getView()))
                .compose(RxUtil.handNoResponseResult())
                .subscribe(new ProgressObserver<HelpDetitleBean>(this, true, "\u52a0\u8f7d\u4e2d...") {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(HelpDetitleBean baseResponse) {
                        // getView() is dereferenced here without a null check.
                        getView().setView(baseResponse);
                    }
                });
    }
}
