/*
 * Declares a hall screen fed by three requests. getBanner by category fills setViewData;
 * getListData, with search and filter strings, pages results into setListData; and getListSort
 * fills setSortData.
 */
package com.telrotor.www.mvp.contract;

import com.juzhe.www.common.https.BasePresenter;
import com.juzhe.www.common.https.IBaseView;
import com.telrotor.www.bean.BannerList;
import com.telrotor.www.bean.ConBean;
import com.telrotor.www.bean.SortBean;

import java.util.List;

public interface ConcertHallContract {

    /**
     * view 层
     */
    interface View extends IBaseView {

        void setViewData(List<BannerList> data);

        void setListData(List<ConBean> data, boolean loadMore);

        void SetRishView();

        void setSortData(List<SortBean> data);
    }

    /**
     * presenter
     */
    abstract class Presenter extends BasePresenter<ConcertHallContract.View> {

        /**
         * 请求数据
         */
        public abstract void getBanner(String cate);

        /**
         * isRefresh comes before the token here, the reverse of the paging requests in
         * AboutMusicContract and BookDetileContract.
         */
        public abstract void getListData(String search,String instruments,String levels,String curriculumCates,String size,boolean isRefresh,String token);

        public abstract void getListSort(String size);
    }

}
