package com.telrotor.www.mvp.contract;

import com.juzhe.www.common.https.BasePresenter;
import com.juzhe.www.common.https.IBaseView;
import com.telrotor.www.bean.HelpDetitleBean;

public interface HelpDetitleContract {
     interface View extends IBaseView {
        //获取详情的数据
         void setView(HelpDetitleBean data);

    }

      abstract  class  Presenter  extends BasePresenter<View> {
          /**
           * token and id are both Strings, so swapping them compiles; the detail returns
           * through setView.
           */
          public abstract void getHelpDetitle(String token,String id);

    }
}
