/*
 * Couples a View with two callbacks, one taking an EdtBean and one taking an ImgBean, to a
 * Presenter with two requests: one taking a picture URL, score id and token, and one taking only a
 * public flag.
 */
package com.telrotor.www.mvp.contract;

import com.juzhe.www.common.https.BasePresenter;
import com.juzhe.www.common.https.IBaseView;
import com.telrotor.www.bean.EdtBean;
import com.telrotor.www.bean.ImgBean;

public interface EditMusicContract {
     interface View extends IBaseView {
        void setImgView(EdtBean data);

        void setAliImg(ImgBean data);
    }

      abstract  class  Presenter  extends BasePresenter<View> {
          public abstract void MusincImg(String picUrl, String scoreId, String token);
          public abstract void Aliyun(boolean isPublic);
    }
}
