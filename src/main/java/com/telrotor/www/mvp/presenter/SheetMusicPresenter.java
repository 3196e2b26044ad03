/*
 * Fetches the banner list for a category through the MainModel singleton and hands the results to
 * the view. The request is composed with RxUtil.observableIO2Main, given the view, then
 * RxUtil.handNoResponseResult. A ProgressObserver built with this presenter, true and a loading
 * label then observes it.
 */
package com.telrotor.www.mvp.presenter;

import com.juzhe.www.common.https.BaseResponse;
import com.juzhe.www.common.https.ProgressObserver;
import com.juzhe.www.common.https.rxUtils.RxUtil;
import com.juzhe.www.common.utils.Utils;
import com.telrotor.www.bean.BannerList;
import com.telrotor.www.mvp.contract.SheetMusicContract;
import com.telrotor.www.mvp.model.MainModel;

import java.util.List;

public class SheetMusicPresenter extends SheetMusicContract.Presenter {

    @Override
    public void getBanner(String cate) {
        MainModel.getInstance(Utils.getContext())
                .getBannerList(cate)
                .compose(RxUtil.observableIO2Main(getView()))
                .compose(RxUtil.handNoResponseResult())
                .subscribe(new ProgressObserver<BaseResponse<List<BannerList>>>(this, true, "加载中...") {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<BannerList>> response) {
                       // Only the results list inside the BaseResponse reaches the view. A failure
                       // gets only ProgressObserver's own onError handling, since the override
                       // above adds nothing to it.
                       getView().setViewData(response.getResults());
                    }
                });
    }

}
