package com.telrotor.www.mvp.contract;

import com.juzhe.www.common.https.BasePresenter;
import com.juzhe.www.common.https.IBaseView;
import com.telrotor.www.bean.CouresDeBean;
import com.telrotor.www.bean.CourresBean;
import com.telrotor.www.bean.ListDetitleBean;

import java.util.List;

/**
 * The list part is paged here and carries a loadMore flag.
 */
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
        public abstract void getListDetile(String id, String token);

        /**
         * getList takes page, page size and isRefresh but no token, unlike the other requests.
         */
        public abstract void getList(String id,String page,String pageSize,boolean isRefresh);

        /**
         * The second argument is named token here, but type in AboutMusicContract.
         */
        public abstract void MusicDetilte(String id, String token);
    }

}
