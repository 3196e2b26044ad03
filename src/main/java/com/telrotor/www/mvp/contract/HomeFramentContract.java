/*
 * Home page contract: the View takes banners, a MainListBean list, a single ConBean and a ConBean
 * page with a refresh flag; the Presenter, bound to it, declares four requests whose arguments are
 * Strings apart from one refresh flag.
 */
package com.telrotor.www.mvp.contract;

import com.juzhe.www.common.https.BasePresenter;
import com.juzhe.www.common.https.IBaseView;
import com.telrotor.www.bean.BannerList;
import com.telrotor.www.bean.ConBean;
import com.telrotor.www.bean.MainListBean;

import java.util.List;

public interface HomeFramentContract {
     interface View extends IBaseView {
        void setViewData(List<BannerList> data);

        void setListData(List<MainListBean> data);

        void setOneQPListData(ConBean data);

        /**
         * Only this callback takes a refresh flag; on the Presenter side only getQPListData takes
         * one, after its size and token.
         */
        void setQPListData(List<ConBean> data,boolean isRefresh);

    }

      abstract  class  Presenter  extends BasePresenter<View> {
          /**
           * 见证奇迹古筝Cd配教材 /介绍
           */
          public abstract void getBanner(String cate);

          /**
           * 首页 进行学钢琴 大家在学 列表
           *
           */
          public abstract void getListData(String page,String token);

          /**
           * Q/P 钢琴课
           */
          public abstract void getQPListData(String size,String token,boolean isRefresh);
          /**
           * Q/P 钢琴课
           */
          public abstract void getOneData(String page,String token);
    }
}
