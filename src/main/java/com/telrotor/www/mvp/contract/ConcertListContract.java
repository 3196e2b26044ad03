/*
 * Declares only the paged list part of ConcertHallContract. Its getListData takes the same seven
 * arguments in the same order, with isRefresh before the token, and answers through setListData.
 */
package com.telrotor.www.mvp.contract;

import com.juzhe.www.common.https.BasePresenter;
import com.juzhe.www.common.https.IBaseView;
import com.telrotor.www.bean.ConBean;

import java.util.List;

public interface ConcertListContract {

    /**
     * view 层
     */
    interface View extends IBaseView {

        void setListData(List<ConBean> data, boolean loadMore);
    }

    /**
     * presenter
     */
    abstract class Presenter extends BasePresenter<ConcertListContract.View> {

        /**
         * 请求数据
         */
        public abstract void getListData(String search,String instruments,String levels,String curriculumCates,String size,boolean isRefresh,String token);
    }

}
