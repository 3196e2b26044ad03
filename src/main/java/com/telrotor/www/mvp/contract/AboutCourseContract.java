package com.telrotor.www.mvp.contract;

import com.juzhe.www.common.https.BasePresenter;
import com.juzhe.www.common.https.IBaseView;
import com.telrotor.www.bean.ConBean;

import java.util.List;

/**
 * Paged list contract. The score id, page size and token are passed as strings.
 */
public interface AboutCourseContract {

    /**
     * view 层
     */
    interface View extends IBaseView {

        /**
         * loadMore is passed along with the rows on every delivery.
         */
        void setSheeListData(List<ConBean> data,boolean loadMore);

        /**
         * This callback carries no payload.
         */
        void setErrData();
    }

    /**
     * presenter
     */
    abstract class Presenter extends BasePresenter<AboutCourseContract.View> {

        /**
         * 请求数据
         */
        public abstract void getSheeListData(String scoreId, String size, String token,boolean isRefresh);
    }

}
