package com.telrotor.www.mvp.contract;

import com.juzhe.www.common.https.BasePresenter;
import com.juzhe.www.common.https.IBaseView;
import com.telrotor.www.bean.CourresBean;

/**
 * Holds only the course detail part. It uses the same getDetile(token, id) as
 * CourseDetileContract.
 */
public interface CourseDetitleFrament1Contract {

    /**
     * view 层
     */
    interface View extends IBaseView {

        /**
         * It receives the same CourresBean as CourseDetileContract.setViewData.
         */
        void setViewData(CourresBean data);
    }


    /**
     * presenter
     */
    abstract class Presenter extends BasePresenter<CourseDetitleFrament1Contract.View> {

        /**
         * 请求数据
         */
        public abstract void getDetile(String token, String id);
    }

}
