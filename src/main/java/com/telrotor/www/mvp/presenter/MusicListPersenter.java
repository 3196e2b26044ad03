/*
 * Loads a selection list through MainModel.getList and hands the results list of the BaseResponse
 * to the view's setViewData.
 */
package com.telrotor.www.mvp.presenter;

import com.juzhe.www.common.https.BaseResponse;
import com.juzhe.www.common.https.ProgressObserver;
import com.juzhe.www.common.https.rxUtils.RxUtil;
import com.juzhe.www.common.utils.Utils;
import com.telrotor.www.bean.SelectBean;
import com.telrotor.www.mvp.contract.MusicListContract;
import com.telrotor.www.mvp.model.MainModel;

import java.util.List;

public class MusicListPersenter extends MusicListContract.Presenter {
    /**
     * size is passed to the model unchanged. The call uses the same RxUtil transformers and
     * ProgressObserver as the other presenters, and failures get only the base onError handling.
     */
    @Override
    public void getList(String size) {
        MainModel.getInstance(Utils.getContext()).getList(size).compose(RxUtil.observableIO2Main(getView())).compose(RxUtil.<BaseResponse<List<SelectBean>>>handNoResponseResult()).subscribe(new ProgressObserver<BaseResponse<List<SelectBean>>>(this, true, "加载中...") {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onSuccess(BaseResponse<List<SelectBean>> baseResponse) {
                getView().setViewData(baseResponse.getResults());
            }
        });
    }

}
