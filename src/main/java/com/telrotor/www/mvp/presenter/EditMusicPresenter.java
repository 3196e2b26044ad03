package com.telrotor.www.mvp.presenter;

import com.juzhe.www.common.https.ProgressObserver;
import com.juzhe.www.common.https.rxUtils.RxUtil;
import com.juzhe.www.common.utils.Utils;
import com.telrotor.www.bean.EdtBean;
import com.telrotor.www.bean.ImgBean;
import com.telrotor.www.mvp.contract.EditMusicContract;
import com.telrotor.www.mvp.model.MainModel;

/**
 * -------------EditMusicContract的P类
 */

public class EditMusicPresenter extends EditMusicContract.Presenter {
    /**
     * isPublic is forwarded unchanged to getAliyunImg, and the ImgBean goes to setAliImg.
     */
    @Override
    public void Aliyun(boolean isPublic) {
        MainModel.getInstance(Utils.getContext())
                .getAliyunImg(isPublic)
                .compose(RxUtil.<ImgBean>observableIO2Main(getView()))
                .compose(RxUtil.<ImgBean>handNoResponseResult())
                .subscribe(new ProgressObserver<ImgBean>(this, true, "加载中...") {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(ImgBean bean) {
                        getView().setAliImg(bean);
                    }
                });
    }

    /**
     * The order picUrl, scoreId, token must match getMusincImg. All three are Strings, so a swap
     * would not be caught at compile time. The result goes to setImgView.
     */
    @Override
    public void MusincImg(String picUrl, String scoreId, String token) {
        MainModel.getInstance(Utils.getContext())
                .getMusincImg(picUrl,scoreId,token)
                .compose(RxUtil.<EdtBean>observableIO2Main(getView()))
                .compose(RxUtil.<EdtBean>handNoResponseResult())
                .subscribe(new ProgressObserver<EdtBean>(this, true, "加载中...") {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(EdtBean bean) {
                        getView().setImgView(bean);
                    }
                });
    }
}
