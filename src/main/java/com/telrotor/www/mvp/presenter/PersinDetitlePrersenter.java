/*
 * Backs the personal details editor: it fetches image storage credentials, saves the edited
 * profile, and reloads the user. Each request goes through the MainModel singleton with RxUtil's
 * transformers and a ProgressObserver. The methods keep no state, each success passes its bean to
 * a single view setter, and failures get only the base onError handling.
 */
package com.telrotor.www.mvp.presenter;

import com.juzhe.www.common.https.ProgressObserver;
import com.juzhe.www.common.https.rxUtils.RxUtil;
import com.juzhe.www.common.utils.Utils;
import com.telrotor.www.bean.AddresBean;
import com.telrotor.www.bean.ImgBean;
import com.telrotor.www.bean.SnstrumentBean;
import com.telrotor.www.bean.UserLoginBean;
import com.telrotor.www.mvp.contract.PersinDetitleContract;
import com.telrotor.www.mvp.model.MainModel;

public class PersinDetitlePrersenter extends PersinDetitleContract.Presenter {
    /**
     * Makes the same request as MePresenter.Aliyun. isPublic is passed through unchanged, and the
     * ImgBean goes to setOssCredentials.
     */
    @Override
    public void Aliyun(boolean isPublic) {
        MainModel.getInstance(Utils.getContext()).getAliyunImg(isPublic).compose(RxUtil.observableIO2Main(getView())).compose(RxUtil.<ImgBean>handNoResponseResult()).subscribe(new ProgressObserver<ImgBean>(this, true, "加载中...") {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onSuccess(ImgBean t) {
                getView().setOssCredentials(t);
            }
        });
    }

    /**
     * Uses the same getImgHeade call and argument layout as MePresenter.HeadImg, but the returned
     * UserLoginBean goes to setPersion instead of setImgHeade.
     */
    @Override
    public void SettingPersion(String avatar, String gender, String birthday, String nickName, String province, String county, String id, AddresBean address, SnstrumentBean instrument, String token) {
        // The model's argument order differs from this method's. address and instrument come
        // before the null slot and id, and two empty strings follow token. Keep this layout when
        // editing.
        MainModel.getInstance(Utils.getContext()).getImgHeade(avatar, gender, birthday, nickName, province, county, address, instrument, null, id, token, "", "").compose(RxUtil.observableIO2Main(getView())).compose(RxUtil.<UserLoginBean>handNoResponseResult()).subscribe(new ProgressObserver<UserLoginBean>(this, true, "加载中...") {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onSuccess(UserLoginBean t) {
                getView().setPersion(t);
            }
        });
    }

    /**
     * Fetches the user for the token and hands the UserLoginBean to setUser, as
     * MePresenter.getUser does, so reloading after a save shows the stored profile.
     */
    @Override
    public void getUser(String token) {
        MainModel.getInstance(Utils.getContext()).getUser(token).compose(RxUtil.observableIO2Main(getView())).compose(RxUtil.<UserLoginBean>handNoResponseResult()).subscribe(new ProgressObserver<UserLoginBean>(this, true, "加载中...") {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onSuccess(UserLoginBean t) {
                getView().setUser(t);
            }
        });
    }
}
