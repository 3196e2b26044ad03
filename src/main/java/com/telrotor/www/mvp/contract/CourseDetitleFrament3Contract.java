/*
 * Declares the lesson list part of the course screen. getList pages lessons into setListData
 * together with a loadMore flag, and getListDetile answers through setListDetitle. Every request
 * takes the token first.
 */
package com.telrotor.www.mvp.contract;

import com.juzhe.www.common.https.BasePresenter;
import com.juzhe.www.common.https.IBaseView;
import com.telrotor.www.bean.CouresDeBean;
import com.telrotor.www.bean.CourresBean;
import com.telrotor.www.bean.ListDetitleBean;

import java.util.List;

public interface CourseDetitleFrament3Contract {

    /**
     * view 层
     */
    interface View extends IBaseView {

        void setViewData(CourresBean data);

        void setListData(List<CouresDeBean> data, boolean loadMore);

        void setListDetitle(ListDetitleBean data);
    }

    /**
     * presenter
     */
    abstract class Presenter extends BasePresenter<CourseDetitleFrament3Contract.View> {

        /**
         * 请求数据
         */
        public abstract void getListDetile(String token, String id);

        /**
         * getList takes the course id, page size and isRefresh after the token.
         */
        public abstract void getList(String token,String courseId,String size,boolean isRefresh);

        /**
         * Takes the same token-then-id order as MusicDetilte in AboutMusicContract and
         * BookDetileContract.
         */
        public abstract void MusicDetilte(String token, String id);
    }

}
