package com.telrotor.www.mvp.presenter;

import com.juzhe.www.common.https.BaseResponse;
import com.juzhe.www.common.https.ProgressObserver;
import com.juzhe.www.common.https.rxUtils.RxUtil;
import com.juzhe.www.common.utils.Utils;
import com.telrotor.www.bean.AddresBean;
import com.telrotor.www.bean.SelectBean;
import com.telrotor.www.bean.SnstrumentBean;
import com.telrotor.www.bean.UserLoginBean;
import com.telrotor.www.mvp.contract.InfoCpntract;
import com.telrotor.www.mvp.model.MainModel;

import java.util.List;

/**
 * Two unrelated requests, and neither keeps state on the presenter.
 */
public class InfoPresenter extends InfoCpntract.Presenter {

    @Override
    public void getList(String text) {
        MainModel.getInstance(Utils.getContext())
                .getList(text)
                .compose(RxUtil.observableIO2Main(getView()))
                .compose(RxUtil.handNoResponseResult())
                .subscribe(new ProgressObserver<BaseResponse<List<SelectBean>>>(this, true, "\u52a0\u8f7d\u4e2d...") {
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

    @Override
    public void SettingPersion(String imgeId, String token, String name, String sex, String birthday, String acquaintanceDate, String majorId, AddresBean addresBean, SnstrumentBean id, String Id, String ImgURL, String phone) {
        // Argument order must match getImgHeade. addresBean and id come seventh and eighth, null
        // fills the ninth slot, and majorId follows it.
        MainModel.getInstance(Utils.getContext())
                .getImgHeade(imgeId, token, name, sex, birthday, acquaintanceDate, addresBean, id, null, majorId, Id, ImgURL, phone)
                .compose(RxUtil.observableIO2Main(getView()))
                .compose(RxUtil.handNoResponseResult())
                .subscribe(new ProgressObserver<UserLoginBean>(this, true, "\u52a0\u8f7d\u4e2d...") {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(UserLoginBean userLoginBean) {
                        getView().setPersion(userLoginBean);
                    }
                });
    }
}
