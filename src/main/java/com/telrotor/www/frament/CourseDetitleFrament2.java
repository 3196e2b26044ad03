/*
 * Shows a teacher's introduction for the course detail screen. newInstance puts an id into the
 * fragment's arguments. initView loads the stored user, reads the id back, and asks the presenter
 * for teacher details with the user's token. The reply arrives through setTeacherViewData, which
 * writes the introduction into the bound TextView.
 */
package com.telrotor.www.frament;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.TextView;

import butterknife.BindView;

import com.juzhe.www.common.mvp_senior.annotaions.CreatePresenterAnnotation;
import com.telrotor.www.R;
import com.telrotor.www.bean.ModelBean;
import com.telrotor.www.bean.TeacherBean;
import com.telrotor.www.mvp.contract.CourseDetitleFrament2Contract;
import com.telrotor.www.mvp.presenter.CourseDetitleFrament2Presenter;
import com.telrotor.www.pase.BaseMvpFragment;
import com.telrotor.www.utils.UserUtils;

/**
 * @name 老师详情
 */
@CreatePresenterAnnotation(CourseDetitleFrament2Presenter.class)
public class CourseDetitleFrament2 extends BaseMvpFragment<CourseDetitleFrament2Contract.View, CourseDetitleFrament2Presenter> implements CourseDetitleFrament2Contract.View {

    @BindView(R.id.TxtName)
    TextView TxtName;
    private ModelBean userModel;
    /**
     * Serves as the argument key for both newInstance and initView, so the id written is found
     * again on read.
     */
    private String data = "";
    private String id = "";

    /**
     * Returns a new fragment rather than configuring this one; the caller's instance only supplies
     * the key.
     */
    public CourseDetitleFrament2 newInstance(String data) {
        CourseDetitleFrament2 courseDetitleFrament2 = new CourseDetitleFrament2();
        Bundle bundle = new Bundle();
        bundle.putString(this.data, data);
        courseDetitleFrament2.setArguments(bundle);
        return courseDetitleFrament2;
    }


    @Override
    protected int getLayout() {
        return R.layout.frament2;
    }


    @Override
    protected void initView(LayoutInflater inflater) {
        super.initView(inflater);
        userModel = UserUtils.getUser(mContext);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments, id stays at its initial value and is still sent in the request.
            id = bundle.getString(data);
        }
        // Runs on every initView, so recreating the view fetches the teacher again.
        getMvpPresenter().getTeacherDetile(userModel.getToken(), id);
    }

    @Override
    public void setTeacherViewData(TeacherBean bean) {
        // Writes the introduction text into the view bound as TxtName.
        TxtName.setText(bean.getIntroduction());
    }

}
