/*
 * Defines a practice screen that loads three paged lists by token and page size, fetches music
 * details, and likes or unlikes a score. The view has one list setter for each loader, each taking
 * the isRef flag, and separate hooks for errors and refresh.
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

public interface Sparring2Contract {
    interface View extends IBaseView {
        /**
         * Spelled with a capital S, as in SheetRecordingContract and SeachBookContract, and
         * implementers must match that spelling exactly.
         */
        void SetRishView();

        void setViewData(String data);

        /**
         * setLikeData and setdelLikeData both take a LikeDatabean, so the method called decides
         * whether the result is read as a like or an unlike.
         */
        void setLikeData(LikeDatabean data);

        void setdelLikeData(LikeDatabean data);

        /**
         * The three list setters take FasltListBean, ZJListBean and LikeListBean respectively.
         * Each loader's result must go to the setter whose element type matches it.
         */
        void setFasltListData(List<FasltListBean> data, boolean isRef);

        void setZJListData(List<ZJListBean> data, boolean isRef);

        void setLikeListData(List<LikeListBean> data, boolean isRef);

        void setDetitleData(MusicDetitleBean data);

        /**
         * Takes no arguments, so the view learns only that a request failed, not why.
         */
        void setErrData();
    }

    /**
     * All three loaders take token, size, isRef in that order. size is a String, so swapping token
     * and size still compiles.
     */
    abstract class Presenter extends BasePresenter<View> {
        //获取左手练习数据
        public abstract void getFasltListData( String token, String size, boolean isRef);

        //获取右手练习数据
        public abstract void getZJListData( String token, String size, boolean isRef);

        //获取双手练习
        public abstract void getLikeListData( String token, String size, boolean isRef);

        //获取歌曲详情
        public abstract void MusicDetilte(String token, String id);

        //取消喜欢
        public abstract void delIsLike(String token, String scoreId);

        //喜欢
        public abstract void IsLike(String token, String scoreId);
    }

}
