/*
 * Sends two requests through MainModel and hands each result to its own view setter: an ImgBean
 * from getAliyunImg and a HelpBean from getHeleImg. The two calls share no presenter state.
 */
package com.telrotor.www.mvp.presenter;

import com.juzhe.www.common.https.ProgressObserver;
import com.juzhe.www.common.https.rxUtils.RxUtil;
import com.juzhe.www.common.utils.Utils;
import com.telrotor.www.bean.HelpBean;
import com.telrotor.www.bean.ImgBean;
import com.telrotor.www.mvp.contract.HelpContract;
import com.telrotor.www.mvp.model.MainModel;

import java.util.List;

/**
 * -------------HelpContract的P类
 */

public class HelPresenter extends HelpContract.Presenter {
    /**
     * Same getAliyunImg request as EditMusicPresenter.Aliyun, but here the ImgBean goes to
     * setOssCredentials.
     */
    @Override
    public void Aliyun(boolean isPublic) {
        MainModel.getInstance(Utils.getContext())
                .getAliyunImg(isPublic)
                .compose(RxUtil.<ImgBean>observableIO2Main(getView()))
                .compose(RxUtil.<ImgBean>handNoResponseResult())
                .subscribe(new ProgressObserver<ImgBean>(this, true, "加载中...") {
                    // Failure gets only the base handling, so setOssCredentials is not called on a
                    // failed load.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(ImgBean bean) {
                        getView().setOssCredentials(bean);
                    }
                });

    }

    /**
     * The images list is handed to getHeleImg as given, followed by content, token and profileId in
     * that order. The HelpBean goes to setImgHeade.
     */
    @Override
    public void HeadImg(List<String> images, String content, String token, String profileId) {
        // This method passes the caller's list reference straight to getHeleImg without copying.
        // content, token and profileId are all Strings, so swapping their order would still
        // compile.
        MainModel.getInstance(Utils.getContext())
                .getHeleImg(images, content, token, profileId)
                .compose(RxUtil.<HelpBean>observableIO2Main(getView()))
                .compose(RxUtil.<HelpBean>handNoResponseResult())
                .subscribe(new ProgressObserver<HelpBean>(this, true, "加载中...") {
                    // As elsewhere, a failure reaches only the base handling, and setImgHeade is
                    // not called.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(HelpBean bean) {
                        // The bean is passed on as received, and getView() is called at delivery
                        // time.
                        getView().setImgHeade(bean);

                    }
                });

    }
}
