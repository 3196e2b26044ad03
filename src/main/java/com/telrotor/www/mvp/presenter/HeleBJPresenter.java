/*
 * Presenter for the HeleBJContract view with three independent requests: image-storage credentials
 * by isPublic, one help item by token and id, and a submission of picture URLs with content. Each
 * request gets the MainModel singleton from Utils.getContext(), composes the model's observable
 * with RxUtil.observableIO2Main bound to the current view and then RxUtil.handNoResponseResult,
 * and subscribes a ProgressObserver owned by this presenter. Each onSuccess hands its bean to a
 * different view method and calls getView() without a null check, so a view must still be attached
 * when the response arrives.
 */
package com.telrotor.www.mvp.presenter;

import com.juzhe.www.common.https.ProgressObserver;
import com.juzhe.www.common.https.rxUtils.RxUtil;
import com.juzhe.www.common.utils.Utils;
import com.telrotor.www.bean.HelpDetitleBean;
import com.telrotor.www.bean.ImgBean;
import com.telrotor.www.mvp.contract.HeleBJContract;
import com.telrotor.www.mvp.model.MainModel;

import java.util.List;

public class HeleBJPresenter extends HeleBJContract.Presenter {
    /**
     * Forwards isPublic unchanged to getAliyunImg, and the ImgBean from the response goes to
     * setOssCredentials.
     */
    @Override
    public void Aliyun(boolean isPublic) {
        MainModel.getInstance(Utils.getContext())
                .getAliyunImg(isPublic)
                .compose(RxUtil.observableIO2Main(getView()))
                .compose(RxUtil.handNoResponseResult())
                .subscribe(new ProgressObserver<ImgBean>(this, true, "\u52a0\u8f7d\u4e2d...") {
                    // Adds nothing to ProgressObserver's own error handling; the other error
                    // overrides here do the same.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(ImgBean baseResponse) {
                        getView().setOssCredentials(baseResponse);
                    }
                });
    }

    /**
     * The pipeline matches HelpDetitlePresenter.getHelpDetitle, and the HelpDetitleBean is
     * delivered to setView.
     */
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
                        getView().setView(baseResponse);
                    }
                });
    }

    /**
     * Sends the picture URLs, content, token and feedback id, in this order, to getHelpBJ. The response
     * reaches setImgHeade, not setView.
     */
    @Override
    public void HeadImg(List<String> picUrls, String content, String token, String id) {
        MainModel.getInstance(Utils.getContext())
                .getHelpBJ(picUrls, content, token, id)
                .compose(RxUtil.observableIO2Main(getView()))
                .compose(RxUtil.handNoResponseResult())
                .subscribe(new ProgressObserver<HelpDetitleBean>(this, true, "\u52a0\u8f7d\u4e2d...") {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(HelpDetitleBean baseResponse) {
                        // The submission returns the same HelpDetitleBean type as getHelpDetitle
                        // but reaches a separate view callback.
                        getView().setImgHeade(baseResponse);

                    }
                });
    }
}
