/*
 * Serves two requests through the shared MainModel pipeline. getList fetches SelectBean options
 * for a given size, and SettingPersion submits profile fields such as avatar, gender, birthday,
 * nickname, region, address and instrument. getList's results go to setViewData, and the
 * UserLoginBean returned by the profile submission goes to setPersion.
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
import com.telrotor.www.mvp.contract.InfoCpntract;
import com.telrotor.www.mvp.model.MainModel;

import java.util.List;

public class InfoPresenter extends InfoCpntract.Presenter {

    /**
     * Forwards size unchanged. Only the list inside the BaseResponse reaches the view.
     */
    @Override
    public void getList(String size) {
        MainModel.getInstance(Utils.getContext())
                .getList(size)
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

    /**
     * The twelve parameters arrive in a different order from the one getImgHeade expects, so
     * callers must follow this method's signature, not the model's. token, ageDecade and
     * musicBasis keep their relative order at the end.
     */
    @Override
    public void SettingPersion(String avatar, String gender, String birthday, String nickName, String province, String county, String id, AddresBean address, SnstrumentBean instrument, String token, String ageDecade, String musicBasis) {
        // getImgHeade takes address and instrument seventh and eighth, null fills the ninth slot,
        // and id follows it.
        MainModel.getInstance(Utils.getContext())
                .getImgHeade(avatar, gender, birthday, nickName, province, county, address, instrument, null, id, token, ageDecade, musicBasis)
                .compose(RxUtil.observableIO2Main(getView()))
                .compose(RxUtil.handNoResponseResult())
                .subscribe(new ProgressObserver<UserLoginBean>(this, true, "\u52a0\u8f7d\u4e2d...") {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    // The returned UserLoginBean is passed to setPersion without inspection.
                    @Override
                    public void onSuccess(UserLoginBean userLoginBean) {
                        getView().setPersion(userLoginBean);
                    }
                });
    }
}
