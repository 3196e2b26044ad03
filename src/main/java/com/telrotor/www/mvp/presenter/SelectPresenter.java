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

/**
 * Loads a selectable list by type and saves the personal profile. Neither call notifies the view
 * on failure.
 */
public class SelectPresenter extends SelectContract.Presenter {
    @Override
    public void getList(String type) {
        MainModel.getInstance(Utils.getContext()).getList(type)
                .compose(RxUtil.observableIO2Main(getView()))
                .compose(RxUtil.handNoResponseResult())
                .subscribe(new ProgressObserver<BaseResponse<List<SelectBean>>>(this, true, "加载中...") {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<SelectBean>> evaBean) {
                        // Only the results list reaches the view, not the wrapping BaseResponse.
                        getView().setViewData(evaBean.getResults());
                    }

                });
    }

    @Override
    public void SettingPersion(String headimg, String nickName, String userid, String usertoken, String usersex, String birthday, String signature, AddresBean provinceno, SnstrumentBean instrument1, SnstrumentBean instrument2, String intro) {
        // The model takes the address and both instruments before signature and intro, which
        // differs from this method's parameter order. The last two arguments are always empty
        // strings.
        MainModel.getInstance(Utils.getContext()).getImgHeade(headimg, nickName, userid, usertoken, usersex, birthday,
                provinceno, instrument1, instrument2, signature, intro, "", "")
                .compose(RxUtil.observableIO2Main(getView()))
                .compose(RxUtil.handNoResponseResult())
                .subscribe(new ProgressObserver<UserLoginBean>(this, true, "加载中...") {
                    @Override
                    public void onError(Throwable e) {
                        // Nothing beyond the observer's base handling runs on failure.
                        super.onError(e);

                    }

                    @Override
                    public void onSuccess(UserLoginBean bean) {
                        getView().setPersion(bean);
                    }

                });
    }
}
