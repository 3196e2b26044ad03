package com.telrotor.www.mvp.contract;

import com.juzhe.www.common.https.BasePresenter;
import com.juzhe.www.common.https.IBaseView;
import com.telrotor.www.bean.LikeDatabean;
import com.telrotor.www.bean.MainListBean;
import com.telrotor.www.bean.MusicDetitleBean;

import java.util.List;

public interface SeachContract {

    interface View extends IBaseView {
        void setListData(List<MainListBean> data, boolean isRef);

        void setDetitleData(MusicDetitleBean data);

        void setLikeData(LikeDatabean data);

        void setdelLikeData(LikeDatabean data);

        /**
         * setErrData takes no arguments, so the view cannot tell which request failed.
         */
        void setErrData();
    }

    /**
     * getSeachListData takes the token last, after isRef. instrument and search are both Strings,
     * so swapping them still compiles.
     */
    abstract class Presenter extends BasePresenter<View> {

        //获取热门谱列表
        public abstract void getSeachListData(String instrument, String search, boolean isRef, String token);

        //获取歌曲详情
        public abstract void MusicDetilte(String token, String id);

        //取消喜欢
        public abstract void delIsLike(String token, String scoreId);

        //喜欢
        public abstract void IsLike(String token, String scoreId);
    }

}
