/*
 * Shows a two-column grid of courses related to the score whose id arrives as the "score_id"
 * intent extra. initView builds the adapter and grid, wires pull-to-refresh and item taps, then
 * asks the presenter for the first page. initEvent then adds the load-more listener, which needs
 * that adapter to exist already. Results come back through setSheeListData and failures through
 * setErrData. Every request sends the same score id, the string "10" and the stored user token,
 * and differs only in its final boolean.
 */
package com.telrotor.www.sheet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.juzhe.www.common.mvp_senior.annotaions.CreatePresenterAnnotation;
import com.lxj.xpopup.XPopup;
import com.telrotor.www.R;
import com.telrotor.www.adapter.ConcertHallAdapter;
import com.telrotor.www.bean.ConBean;
import com.telrotor.www.bean.ModelBean;
import com.telrotor.www.concerthall.CourseDetileActivity;
import com.telrotor.www.mvp.contract.AboutCourseContract;
import com.telrotor.www.mvp.presenter.AboutCoursePresenter;
import com.telrotor.www.pase.BaseMvpActivity;
import com.telrotor.www.utils.RecyclerViewUtils;
import com.telrotor.www.utils.UserUtils;
import com.telrotor.www.widget.CustomPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Declares AboutCoursePresenter for this view; the generic parameters make every getMvpPresenter()
 * call below typed to it.
 */
@CreatePresenterAnnotation(AboutCoursePresenter.class)
public class AboutCourseActivity extends BaseMvpActivity<AboutCourseContract.View, AboutCoursePresenter> implements AboutCourseContract.View {

    @BindView(R.id.TextTitle)
    TextView TextTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.mian_Recyclerview)
    RecyclerView mian_Recyclerview;
    /**
     * Read from the launching intent and passed unchanged to every list request; it is null if the
     * extra is absent.
     */
    private String score_id;
    /**
     * Read once in initView; its token goes with each request and decides whether a tap opens a
     * course.
     */
    private ModelBean userModel;
    private ConcertHallAdapter mAdapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_about_course;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar
                .titleBar(R.id.toolbar)
                .statusBarColor(R.color.colorWhite)//设置颜色
                .statusBarDarkFont(true, 0.2f)//要求状态栏图标及文字颜色为暗色
                .init();
    }

    @Override
    protected void initEvent() {
        super.initEvent();

        // mAdapter is created in initView, so this listener relies on initView having run before
        // initEvent. Passing false asks for the following page rather than a reload.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getMvpPresenter().getSheeListData(score_id, "10", userModel.getToken(), false);
            }
        }, mian_Recyclerview);

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        userModel = UserUtils.getUser(mContext);
        TextTitle.setText("相关课程");
        score_id = getIntent().getStringExtra("score_id");
        // Starts empty; rows arrive only through setSheeListData.
        mAdapter = new ConcertHallAdapter(R.layout.item_concerthall, new ArrayList<>());
        // With two spans, courses fill each row left to right, two to a row.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mian_Recyclerview.setLayoutManager(layoutManager);
        mian_Recyclerview.setAdapter(mAdapter);
        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // true asks for the list from the start, the same call the initial load makes.
                getMvpPresenter().getSheeListData(score_id, "10", userModel.getToken(), true);
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A null token counts as logged out. Only a user with a token reaches the course
                // page; anyone else gets the CustomPopup instead.
                if(userModel.getToken()!=null){
                    Intent intent = new Intent();
                    // All three extras are read from the tapped row of mAdapter's current data, so
                    // position must index that list. CourseDetileActivity receives them under
                    // these keys.
                    intent.putExtra("id", mAdapter.getData().get(position).getId());
                    intent.putExtra("UM_Key_SourceCate", mAdapter.getData().get(position).getName());
                    intent.putExtra("TeacherId",mAdapter.getData().get(position).getTeacher_obj().getId());
                    intent.setClass(mContext, CourseDetileActivity.class);
                    startActivity(intent);
                }else {
                    new XPopup.Builder(mContext)
                            .hasShadowBg(true)
                            .asCustom(new CustomPopup(mContext))
                            .show();
                }

            }
        });
        // The initial load is issued after every listener is set, so the first result lands in a
        // fully configured adapter.
        getMvpPresenter().getSheeListData(score_id, "10", userModel.getToken(), true);

    }

    /**
     * Only RlFish is bound here, and tapping it closes the screen.
     */
    @OnClick({R.id.RlFish})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        if (view.getId() == R.id.RlFish) {
            finish();
        }
    }


    @Override
    public void setErrData() {
        // Ends both the refresh spinner and load-more, so a failed request leaves no indicator
        // running.
        refreshLayout.finishRefresh();
        mAdapter.loadMoreEnd(false);
    }

    @Override
    public void setSheeListData(List<ConBean> data, boolean isRefresh) {
        // isRefresh tells RecyclerViewUtils whether these rows start a fresh list or follow the
        // current ones.
        RecyclerViewUtils.handleNormalAdapter(mAdapter, data, isRefresh);
    }
}
