/*
 * Music screen contract: the View takes banners, categories, pages of MainListBean with a refresh
 * flag, a MusicDetitleBean, a raw okhttp3 ResponseBody, LikeDatabean replies and two callbacks
 * with no arguments; the Presenter, bound to it, declares requests keyed by Strings, plus a
 * refresh flag for the list.
 */
package com.telrotor.www.mvp.contract;

import com.juzhe.www.common.https.BasePresenter;
import com.juzhe.www.common.https.IBaseView;
import com.telrotor.www.bean.BannerList;
import com.telrotor.www.bean.LikeDatabean;
import com.telrotor.www.bean.MainListBean;
import com.telrotor.www.bean.MusicDetitleBean;
import com.telrotor.www.bean.SortBean;

import java.util.List;

import okhttp3.ResponseBody;

public interface MianMisicContract {
     interface View extends IBaseView {
        void setViewData(List<BannerList> data);

        void setSortData(List<SortBean> data);

        void setListData(List<MainListBean> data,boolean isRefresh);

        void setDetitleData(MusicDetitleBean data);

        /**
         * Hands over an okhttp3 ResponseBody that has not been decoded; its receiver has to read
         * and close it.
         */
        void setDownload(ResponseBody data);

        void SetRishView();
        /**
         * setErrData and SetRishView carry no data and are the only callbacks here without
         * arguments.
         */
        void setErrData();

        void setLikeData(LikeDatabean data);

       void setdelLikeData(LikeDatabean data);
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
           * 见证奇迹古筝列表
           *
           */
          public abstract void getListData(String instrument,String scoreCates,String size,boolean isRefresh,String token);
       /**
        * 试听需要的数据
        *
        */
       public abstract void MusicDetilte(String token, String musicId);
           /**
            * Takes only the audio URL with no token, as getBanner and getListSort do;
            * MusicDetilte, getListData and the like requests all take a token.
            */
           public abstract void Download(String audioUrl);
          /**
           * IsLike and delIsLike take the same token and music id; replies return as LikeDatabean
           * through setLikeData and setdelLikeData.
           */
          public abstract void IsLike(String token,String musicId);
          public abstract void delIsLike(String token,String musicId);
    }
}
