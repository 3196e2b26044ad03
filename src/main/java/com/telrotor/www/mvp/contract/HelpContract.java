/*
 * A View taking a HelpBean and an ImgBean, and a Presenter with a flag-only request and one that
 * sends a list of picture URLs with content, token and profile id.
 */
package com.telrotor.www.mvp.contract;

import com.juzhe.www.common.https.BasePresenter;
import com.juzhe.www.common.https.IBaseView;
import com.telrotor.www.bean.HelpBean;
import com.telrotor.www.bean.ImgBean;

import java.util.List;

public interface HelpContract {
     interface View extends IBaseView {
         void setImgHeade(HelpBean data);

         void setOssCredentials(ImgBean data);
    }

      abstract  class  Presenter  extends BasePresenter<View> {
          public abstract void Aliyun(boolean isPublic);
          public abstract void HeadImg(List<String> picUrls, String content, String token, String profileId);

    }
}
