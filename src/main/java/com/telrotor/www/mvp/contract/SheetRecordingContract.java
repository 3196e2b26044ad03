/*
 * Describes a recording screen whose presenter loads two paged lists by token and size, fetches
 * one music detail, and likes or unlikes a score. The view has three list setters, each with an
 * isRef flag, plus setters for the detail and the like results and no-argument hooks for errors
 * and refresh.
 */
package com.telrotor.www.mvp.contract;

import com.juzhe.www.common.https.BasePresenter;
import com.juzhe.www.common.https.IBaseView;
import com.telrotor.www.bean.FasltListBean;
import com.telrotor.www.bean.LikeDatabean;
import com.telrotor.www.bean.LikeListBean;
import com.telrotor.www.bean.MusicDetitleBean;
import com.telrotor.www.bean.ZJListBean;

import java.util.List;

public interface SheetRecordingContract {
    interface View extends IBaseView {
        void setViewData(String data);

        /**
         * setLikeData and setdelLikeData share the LikeDatabean type, so only the method called
         * separates a like from an unlike.
         */
        void setLikeData(LikeDatabean data);

        void setdelLikeData(LikeDatabean data);

        /**
         * Each list setter uses its own bean type: ZJListBean, FasltListBean or LikeListBean. A
         * list must go to the setter whose type matches.
         */
        void setZJListData(List<ZJListBean> data, boolean isRef);

        void setFasltListData(List<FasltListBean> data, boolean isRef);

        void setLikeListData(List<LikeListBean> data, boolean isRef);

        void setDetitleData(MusicDetitleBean data);

        /**
         * setErrData and SetRishView take no arguments, so being called is the whole signal.
         */
        void setErrData();

        void SetRishView();
    }

    /**
     * The loaders take the page size as a String and isRef last. The view list setters also take
     * isRef, so change both sides together.
     */
    abstract class Presenter extends BasePresenter<View> {


        //获取最新收藏
        public abstract void getZJListData(String token, String size, boolean isRef);

        //获取最新练习曲
        public abstract void getLikeListData(String token, String size, boolean isRef);

        //获取歌曲详情
        public abstract void MusicDetilte(String token, String id);

        //取消喜欢
        public abstract void delIsLike(String token, String scoreId);

        //喜欢
        public abstract void IsLike(String token, String scoreId);
    }

}
