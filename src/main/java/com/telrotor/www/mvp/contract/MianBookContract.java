/*
 * The book screen's View takes banners, a SortBean list, pages of MainBookListBean with a refresh
 * flag, and a callback with no arguments; the Presenter, bound to it, declares banner, category
 * and book list requests.
 */
package com.telrotor.www.mvp.contract;

import com.juzhe.www.common.https.BasePresenter;
import com.juzhe.www.common.https.IBaseView;
import com.telrotor.www.bean.BannerList;
import com.telrotor.www.bean.MainBookListBean;
import com.telrotor.www.bean.SortBean;

import java.util.List;

public interface MianBookContract {
     interface View extends IBaseView {
        void setViewData(List<BannerList> data);

        void setSortData(List<SortBean> data);

        /**
         * Only this callback carries isRefresh; the book list request takes search, instruments,
         * bookCates and size Strings before that flag.
         */
        void setBookListData(List<MainBookListBean> data, boolean isRefresh);

        void SetRishView();
    }

      abstract  class  Presenter  extends BasePresenter<View> {
          /**
           * 见证奇迹古筝Cd配教材 /介绍
           */
          public abstract void getBanner(String cate);
          /**
           * 见证分类
           */
          public abstract void getListSort(String size);
          /**
           * 书籍列表
           *
           */
          public abstract void getBookListData(String search,String instruments,String bookCates,String size,boolean isRefresh);
    }
}
