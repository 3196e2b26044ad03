/*
 * Serves the membership purchase screen through the MainModel singleton: it loads the purchasable
 * items, creates an order, fetches WX and ZFB payment data, and loads member and user details.
 * Each of the six methods runs the same chain. It composes the model call with RxUtil's
 * observableIO2Main and handNoResponseResult transformers and subscribes a ProgressObserver, and
 * each success feeds exactly one view setter. The presenter keeps no state, and no failure path
 * does anything beyond the base observer's onError.
 */
package com.telrotor.www.mvp.presenter;

import com.juzhe.www.common.https.BaseResponse;
import com.juzhe.www.common.https.ProgressObserver;
import com.juzhe.www.common.https.rxUtils.RxUtil;
import com.juzhe.www.common.utils.Utils;
import com.telrotor.www.bean.MeberDean;
import com.telrotor.www.bean.PayBean;
import com.telrotor.www.bean.PayOrderBean;
import com.telrotor.www.bean.UserLoginBean;
import com.telrotor.www.bean.WXBean;
import com.telrotor.www.bean.ZFBBean;
import com.telrotor.www.mvp.contract.MemberBenefitContract;
import com.telrotor.www.mvp.model.MainModel;

import java.util.List;

public class MemberBenefitPresenter extends MemberBenefitContract.Presenter {


    /**
     * payType goes straight to the model. Only getResults() from the BaseResponse reaches
     * setViewPayList, and the other response fields are dropped.
     */
    @Override
    public void getPayList(String userId, String token, String payType) {
        MainModel.getInstance(Utils.getContext()).getPayList(userId, token, payType).compose(RxUtil.observableIO2Main(getView())).compose(RxUtil.<BaseResponse<List<PayBean>>>handNoResponseResult()).subscribe(new ProgressObserver<BaseResponse<List<PayBean>>>(this, true, "加载中...") {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onSuccess(BaseResponse<List<PayBean>> baseResponse) {
                getView().setViewPayList(baseResponse.getResults());
            }
        });
    }

    /**
     * The model receives userId, token, null, an empty string and goodsId in that order. Keep the
     * null and empty slots in place when changing the call. The resulting PayOrderBean goes to
     * setOrderDetitle.
     */
    @Override
    public void getOrder(String userId, String token, String goodsId) {
        MainModel.getInstance(Utils.getContext()).getOrder(userId, token, null, "", goodsId).compose(RxUtil.observableIO2Main(getView())).compose(RxUtil.<PayOrderBean>handNoResponseResult()).subscribe(new ProgressObserver<PayOrderBean>(this, true, "加载中...") {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onSuccess(PayOrderBean payOrderBean) {
                getView().setOrderDetitle(payOrderBean);
            }
        });
    }

    /**
     * Unlike getOrder, this call sends no token, only userId and goodsId. The WXBean goes to
     * setWXDetitle.
     */
    @Override
    public void getWX(String userId, String goodsId) {
        MainModel.getInstance(Utils.getContext()).getWX(userId, goodsId).compose(RxUtil.observableIO2Main(getView())).compose(RxUtil.<WXBean>handNoResponseResult()).subscribe(new ProgressObserver<WXBean>(this, true, "加载中...") {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onSuccess(WXBean wxBean) {
                getView().setWXDetitle(wxBean);
            }
        });
    }

    /**
     * Same shape as getWX: it sends only userId and goodsId and passes the ZFBBean to
     * setZFBDetitle.
     */
    @Override
    public void getZFB(String userId, String goodsId) {
        MainModel.getInstance(Utils.getContext()).getZFB(userId, goodsId).compose(RxUtil.observableIO2Main(getView())).compose(RxUtil.<ZFBBean>handNoResponseResult()).subscribe(new ProgressObserver<ZFBBean>(this, true, "加载中...") {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onSuccess(ZFBBean wxBean) {
                getView().setZFBDetitle(wxBean);
            }
        });
    }

    /**
     * Loads member data for the user id and passes the MeberDean to setMenberData.
     */
    @Override
    public void getMenber(String userId) {
        MainModel.getInstance(Utils.getContext()).getMenber(userId).compose(RxUtil.observableIO2Main(getView())).compose(RxUtil.<MeberDean>handNoResponseResult()).subscribe(new ProgressObserver<MeberDean>(this, true, "加载中...") {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onSuccess(MeberDean meberDean) {
                getView().setMenberData(meberDean);
            }
        });
    }

    /**
     * The userId is the sole argument to MainModel.getUser, and the UserLoginBean goes to setUser.
     */
    @Override
    public void getUser(String userId) {
        MainModel.getInstance(Utils.getContext()).getUser(userId).compose(RxUtil.observableIO2Main(getView())).compose(RxUtil.<UserLoginBean>handNoResponseResult()).subscribe(new ProgressObserver<UserLoginBean>(this, true, "加载中...") {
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
