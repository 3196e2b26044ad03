/*
 * Fetches a TeacherBean for teacherId through MainModel.getTeacherDetile and hands it to
 * setTeacherViewData, the same path as CourseDetilePresenter.getTeacherDetile.
 */
package com.telrotor.www.mvp.presenter;

import com.juzhe.www.common.https.ProgressObserver;
import com.juzhe.www.common.https.rxUtils.RxUtil;
import com.juzhe.www.common.utils.Utils;
import com.telrotor.www.bean.TeacherBean;
import com.telrotor.www.mvp.contract.CourseDetitleFrament2Contract;
import com.telrotor.www.mvp.model.MainModel;

/**
 * -------------CourseDetitleFrament2Contract的P类
 */

public class CourseDetitleFrament2Presenter extends CourseDetitleFrament2Contract.Presenter {
    @Override
    public void getTeacherDetile(String token, String teacherId) {
        // token is the first argument and teacherId the second. Both are Strings, so swapping them
        // still compiles.
        MainModel.getInstance(Utils.getContext())
                .getTeacherDetile(token, teacherId)
                .compose(RxUtil.<TeacherBean>observableIO2Main(getView()))
                .compose(RxUtil.<TeacherBean>handNoResponseResult())
                .subscribe(new ProgressObserver<TeacherBean>(this, true, "加载中...") {
                    // Failure runs only the base ProgressObserver handling, and setTeacherViewData
                    // is not called.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(TeacherBean bean) {
                        getView().setTeacherViewData(bean);
                    }
                });
    }
}
