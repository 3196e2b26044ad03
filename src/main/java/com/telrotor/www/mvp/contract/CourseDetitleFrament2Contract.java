package com.telrotor.www.mvp.contract;

import com.juzhe.www.common.https.BasePresenter;
import com.juzhe.www.common.https.IBaseView;
import com.telrotor.www.bean.TeacherBean;

/**
 * Holds only the teacher part. It uses the same getTeacherDetile(token, teacherId) as
 * CourseDetileContract.
 */
public interface CourseDetitleFrament2Contract {

    /**
     * view 层
     */
    interface View extends IBaseView {

        /**
         * It receives the same TeacherBean as the combined contract.
         */
        void setTeacherViewData(TeacherBean data);
    }


    /**
     * presenter
     */
    abstract class Presenter extends BasePresenter<CourseDetitleFrament2Contract.View> {

        /**
         * 请求数据
         */
        public abstract void getTeacherDetile(String token, String teacherId);
    }

}
