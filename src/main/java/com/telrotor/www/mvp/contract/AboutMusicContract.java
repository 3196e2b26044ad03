/*
 * Declares a paged list screen with detail and like actions. Each presenter request (getListData,
 * MusicDetilte, IsLike, delIsLike) answers through its own view callback, and failures of the list
 * go to setErrData. getListData takes the score id first, the token third and isRefresh last; the
 * other requests take the token first.
 */
package com.telrotor.www.mvp.contract;

import com.juzhe.www.common.https.BasePresenter;
import com.juzhe.www.common.https.IBaseView;
import com.telrotor.www.bean.LikeDatabean;
import com.telrotor.www.bean.MainListBean;
import com.telrotor.www.bean.MusicDetitleBean;

import java.util.List;

public interface AboutMusicContract {

    /**
     * view 层
     */
    interface View extends IBaseView {

        void setListData(List<MainListBean> data, boolean loadMore);

        void setErrData();

        void setDetitleData(MusicDetitleBean data);

        void setLikeData(LikeDatabean data);

        void setdelLikeData(LikeDatabean data);
    }

    /**
     * presenter
     */
    abstract class Presenter extends BasePresenter<AboutMusicContract.View> {

        /**
         * 请求数据
         */
        public abstract void getListData(String scoreId, String size, String token, boolean isRefresh);

        public abstract void MusicDetilte(String token, String id);

        public abstract void IsLike(String token, String scoreId);

        public abstract void delIsLike(String token, String scoreId);
    }

}
