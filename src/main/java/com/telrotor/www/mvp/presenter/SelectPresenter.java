/*
 * Loads a selection list and saves a user's profile settings through MainModel, handing each
 * result to the view. Both calls share the same pipeline: the model observable, RxUtil
 * transformers bound to the view, and a ProgressObserver with a loading label. Nothing is stored
 * between calls, and failures reach only ProgressObserver's onError.
 */
package com.telrotor.www.mvp.presenter;

import com.juzhe.www.common.https.BaseResponse;
import com.juzhe.www.common.https.ProgressObserver;
import com.juzhe.www.common.https.rxUtils.RxUtil;
import com.juzhe.www.common.utils.Utils;
import com.telrotor.www.bean.AddresBean;
import com.telrotor.www.bean.SelectBean;
import com.telrotor.www.bean.SnstrumentBean;
import com.telrotor.www.bean.UserLoginBean;
import com.telrotor.www.mvp.contract.SelectContract;
import com.telrotor.www.mvp.model.MainModel;

import java.util.List;

public class SelectPresenter extends SelectContract.Presenter {
    @Override
    public void getList(String size) {
        // The size string is forwarded as given. Only getResults() from the BaseResponse reaches
        // setViewData, and the wrapper itself is not passed on.
        MainModel.getInstance(Utils.getContext()).getList(size)
                .compose(RxUtil.observableIO2Main(getView()))
                .compose(RxUtil.handNoResponseResult())
                .subscribe(new ProgressObserver<BaseResponse<List<SelectBean>>>(this, true, "加载中...") {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<SelectBean>> evaBean) {
                        // If the results list is empty, it is still handed over, so the view
                        // receives an empty list rather than no call.
                        getView().setViewData(evaBean.getResults());
                    }

                });
    }

    @Override
    public void SettingPersion(String avatar, String gender, String birthday, String nickName, String province, String county, String id, AddresBean address, SnstrumentBean instrument, SnstrumentBean curriculumInstrument, String token) {
        // The model takes the address and both instruments before id and token, which
        // differs from this method's parameter order. The last two arguments are always empty
        // strings.
        MainModel.getInstance(Utils.getContext()).getImgHeade(avatar, gender, birthday, nickName, province, county,
                address, instrument, curriculumInstrument, id, token, "", "")
                .compose(RxUtil.observableIO2Main(getView()))
                .compose(RxUtil.handNoResponseResult())
                .subscribe(new ProgressObserver<UserLoginBean>(this, true, "加载中...") {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                    }

                    @Override
                    public void onSuccess(UserLoginBean bean) {
                        // The view receives the UserLoginBean that the model returns, not the
                        // values this method sent.
                        getView().setPersion(bean);
                    }

                });
    }
}
