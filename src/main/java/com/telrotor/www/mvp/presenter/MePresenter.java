/*
 * Sends the profile screen's requests through the MainModel singleton and passes each decoded
 * result to one view setter. Every method builds the same chain: the model observable is composed
 * with RxUtil's observableIO2Main transformer bound to the view and with handNoResponseResult,
 * then subscribed with a ProgressObserver made from this presenter, true and a fixed message. Each
 * onError calls the base handler first, and getConcer, Qcode, Vip30Qcode and CouPonQcode then also
 * show a short toast. The presenter keeps no fields, so its calls need no particular order.
 */
package com.telrotor.www.mvp.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.juzhe.www.common.https.ProgressObserver;
import com.juzhe.www.common.https.rxUtils.RxUtil;
import com.juzhe.www.common.utils.Utils;
import com.telrotor.www.bean.ACCodeBean;
import com.telrotor.www.bean.AddresBean;
import com.telrotor.www.bean.ImgBean;
import com.telrotor.www.bean.SnstrumentBean;
import com.telrotor.www.bean.UserLoginBean;
import com.telrotor.www.mvp.contract.MeContract;
import com.telrotor.www.mvp.model.MainModel;

public class MePresenter extends MeContract.Presenter {
    /**
     * Fetches the user for the token and gives the UserLoginBean to setUser. A failure gets only
     * the base observer handling.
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

    /**
     * Requests an ACCodeBean for the user id and token and passes it to setQcCode.
     */
    @Override
    public void getConcer(String userId, String token) {
        MainModel.getInstance(Utils.getContext()).getConcer(userId, token).compose(RxUtil.observableIO2Main(getView())).compose(RxUtil.<ACCodeBean>handNoResponseResult()).subscribe(new ProgressObserver<ACCodeBean>(this, true, "加载中...") {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Runs after super.onError, so the base handling comes first and this toast
                // follows for any failure of the request.
                ToastUtils.showShort("二维码已过期");
            }

            @Override
            public void onSuccess(ACCodeBean t) {
                getView().setQcCode(t);
            }
        });
    }

    /**
     * Fetches an ImgBean, passing the isPublic flag through unchanged, and hands it to
     * setOssCredentials.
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
     * Submits the qrcode text with the token. The String result is not read: success shows a toast
     * and then calls setQcdate, and any failure shows a different toast.
     */
    @Override
    public void Qcode(String qrcode, String token) {
        MainModel.getInstance(Utils.getContext()).getQc(qrcode, token).compose(RxUtil.observableIO2Main(getView())).compose(RxUtil.<String>handNoResponseResult()).subscribe(new ProgressObserver<String>(this, true, "加载中...") {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.showShort("二维码已过期");
            }

            @Override
            public void onSuccess(String s) {
                ToastUtils.showShort("登录成功");
                getView().setQcdate();
            }
        });
    }

    /**
     * Sends the user id and token to getVipQc and passes the returned UserLoginBean to setVip30.
     * Failures add a toast after the base handling.
     */
    @Override
    public void Vip30Qcode(String userId, String token) {
        MainModel.getInstance(Utils.getContext()).getVipQc(userId, token).compose(RxUtil.observableIO2Main(getView())).compose(RxUtil.<UserLoginBean>handNoResponseResult()).subscribe(new ProgressObserver<UserLoginBean>(this, true, "加载中...") {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.showShort("邀请失败,请稍后再试");
            }

            @Override
            public void onSuccess(UserLoginBean s) {
                getView().setVip30(s);
            }
        });
    }

    /**
     * Passes userId, uid, couponId and token to getCouPonQcode in that order. The String result is
     * ignored, and only setCouPon is called on success.
     */
    @Override
    public void CouPonQcode(String userId, String uid, String couponId, String token) {
        MainModel.getInstance(Utils.getContext()).getCouPonQcode(userId, uid, couponId, token).compose(RxUtil.observableIO2Main(getView())).compose(RxUtil.<String>handNoResponseResult()).subscribe(new ProgressObserver<String>(this, true, "加载中...") {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.showShort("领卷失败,请稍后再试");
            }

            @Override
            public void onSuccess(String s) {
                getView().setCouPon();
            }
        });
    }


    /**
     * Saves the edited profile fields and passes the UserLoginBean from the response to
     * setImgHeade.
     */
    @Override
    public void HeadImg(String avatar, String gender, String birthday, String nickName, String province, String county, String id, AddresBean address, SnstrumentBean instrument, String token) {
        // The model's argument order differs from this method's. address and instrument come before
        // the null slot and id, and two empty strings fill the positions after token. Keep
        // this layout when editing.
        MainModel.getInstance(Utils.getContext()).getImgHeade(avatar, gender, birthday, nickName, province, county, address, instrument, null, id, token, "", "").compose(RxUtil.observableIO2Main(getView())).compose(RxUtil.<UserLoginBean>handNoResponseResult()).subscribe(new ProgressObserver<UserLoginBean>(this, true, "加载中...") {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onSuccess(UserLoginBean t) {
                getView().setImgHeade(t);
            }
        });
    }
}
