/*
 * Shows the course detail image. newInstance stores a course id in the fragment's arguments.
 * initView reads that id back, loads the stored user, and asks the presenter for details using the
 * user's token and the id. The presenter answers through setViewData, which loads the image URL
 * into the bound ImageView.
 */
package com.telrotor.www.frament;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.ImageView;

import butterknife.BindView;

import com.juzhe.www.common.mvp_senior.annotaions.CreatePresenterAnnotation;
import com.telrotor.www.R;
import com.telrotor.www.bean.CourresBean;
import com.telrotor.www.bean.ModelBean;
import com.telrotor.www.mvp.contract.CourseDetitleFrament1Contract;
import com.telrotor.www.mvp.presenter.CourseDetitleFrament1Presenter;
import com.telrotor.www.pase.BaseMvpFragment;
import com.telrotor.www.utils.GlideUtil;
import com.telrotor.www.utils.UserUtils;

/**
 * @name 课程详情
 */
@CreatePresenterAnnotation(CourseDetitleFrament1Presenter.class)
public class CourseDetitleFrament1 extends BaseMvpFragment<CourseDetitleFrament1Contract.View, CourseDetitleFrament1Presenter> implements CourseDetitleFrament1Contract.View {

    /**
     * Serves as the Bundle key both when writing in newInstance and when reading in initView, so
     * both sides agree as long as this field keeps its initial value.
     */
    private String data = "";
    private String id = "";
    private ModelBean userModel;
    @BindView(R.id.goodsDetitleImg)
    ImageView goodsDetitleImg;

    /**
     * An instance method that builds and returns a separate fragment, so the fragment it is called
     * on acts only as a factory.
     */
    public CourseDetitleFrament1 newInstance(String data) {
        CourseDetitleFrament1 courseDetitleFrament1 = new CourseDetitleFrament1();
        Bundle bundle = new Bundle();
        bundle.putString(this.data, data);
        courseDetitleFrament1.setArguments(bundle);
        return courseDetitleFrament1;
    }

    @Override
    protected int getLayout() {
        return R.layout.frament1;
    }

    @Override
    protected void initView(LayoutInflater inflater) {
        super.initView(inflater);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // If no arguments were set, id keeps its initial value and that value is sent to the
            // presenter.
            id = bundle.getString(data);
        }
        // The user must be loaded before the request, because its token is passed along with the
        // id.
        userModel = UserUtils.getUser(mContext);
        getMvpPresenter().getDetile(userModel.getToken(), id);
    }

    @Override
    public void setViewData(CourresBean bean) {
        // Only the description image URL from the response is used; GlideUtil.intoDefault fetches
        // it into goodsDetitleImg asynchronously.
        GlideUtil.intoDefault(mContext,bean.getImage_desc_url(), goodsDetitleImg);
    }
}
