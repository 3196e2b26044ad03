/*
 * Combines a help-detail View, which takes HelpDetitleBean in two callbacks and ImgBean
 * credentials in a third, with a Presenter that asks for the detail by token and id, makes a
 * flag-only request, and sends a picture URL list with text.
 */
package com.telrotor.www.mvp.contract;

import com.juzhe.www.common.https.BasePresenter;
import com.juzhe.www.common.https.IBaseView;
import com.telrotor.www.bean.HelpDetitleBean;
import com.telrotor.www.bean.ImgBean;

import java.util.List;

public interface HeleBJContract {
     interface View extends IBaseView {
        //获取详情的数据
         void setView(HelpDetitleBean data);

         void setImgHeade(HelpDetitleBean data);

         void setOssCredentials(ImgBean data);
    }

      abstract  class  Presenter  extends BasePresenter<View> {
          public abstract void getHelpDetitle(String token,String id);
          public abstract void Aliyun(boolean isPublic);
          /**
           * picUrls is the only typed argument; content, token and id follow as Strings in that
           * order.
           */
          public abstract void HeadImg(List<String> picUrls, String content, String token, String id);

    }
}
