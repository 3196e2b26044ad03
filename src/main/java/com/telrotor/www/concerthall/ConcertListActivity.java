/*
 * Shows the two-column course grid for one level chosen in ConcertHallFrament. initView reads the
 * title and level id from the launching intent, sets up the grid and requests the first page with
 * empty instrument and category arguments. Pull-to-refresh repeats that request, and load-more
 * passes false where those pass true. Pages come back through setListData, and tapping a course
 * opens CourseDetileActivity.
 */
package com.telrotor.www.concerthall;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.juzhe.www.common.mvp_senior.annotaions.CreatePresenterAnnotation;
import com.telrotor.www.R;
import com.telrotor.www.adapter.ConcertHallAdapter;
import com.telrotor.www.bean.ConBean;
import com.telrotor.www.bean.ModelBean;
import com.telrotor.www.mvp.contract.ConcertListContract;
import com.telrotor.www.mvp.presenter.ConcertListPresenter;
import com.telrotor.www.pase.BaseMvpActivity;
import com.telrotor.www.utils.RecyclerViewUtils;
import com.telrotor.www.utils.UserUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程列表
 */
@CreatePresenterAnnotation(ConcertListPresenter.class)
public class ConcertListActivity extends BaseMvpActivity<ConcertListContract.View, ConcertListPresenter> implements ConcertListContract.View {
    @BindView(R.id.TextTitle)
    TextView TextTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.mian_Recyclerview)
    RecyclerView mian_Recyclerview;
    private ConcertHallAdapter mAdapter;
    private ModelBean userModel;
    private String name = "";
    /**
     * Set once from the "levelsID" extra and sent unchanged with every request.
     */
    private String levelsID = "";

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Pads the toolbar below the status bar and draws a white status bar with dark icons.
        mImmersionBar.titleBar(R.id.toolbar)
                .statusBarColor(R.color.colorWhite)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_concert_list;
    }

    @OnClick({R.id.RlFish})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.RlFish:
                finish();
                break;

        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        userModel = UserUtils.getUser(mContext);
        // Either value is null when the intent lacks that extra; the level tiles in
        // ConcertHallFrament always supply both.
        name = getIntent().getStringExtra("name");
        levelsID = getIntent().getStringExtra("levelsID");
        TextTitle.setText(name);
        //初始化item
        //音乐厅列表
        mAdapter = new ConcertHallAdapter(R.layout.item_concerthall, new ArrayList<>());
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        manager.setOrientation(OrientationHelper.VERTICAL);
        mian_Recyclerview.setLayoutManager(manager);
        mian_Recyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Unlike the concert hall grid, this opens the course without a token check, and
                // the screen title stands in as the category name.
                Intent intent = new Intent();
                intent.putExtra("id", mAdapter.getData().get(position).getId());
                intent.putExtra("UM_Key_SourceCate", name);//分类名称
                intent.putExtra("TeacherId", mAdapter.getData().get(position).getTeacher_obj().getId());
                intent.setClass(mContext, CourseDetileActivity.class);
                startActivity(intent);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getMvpPresenter().getListData("", "", levelsID, "", "10", true, userModel.getToken());
            }
        });
        //全部加载
        getMvpPresenter().getListData("", "", levelsID, "", "10", true, userModel.getToken());
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Same arguments as the first load, but with false for the flag, so only the
                // paging request differs.
                getMvpPresenter().getListData("", "", levelsID, "", "10", false, userModel.getToken());
            }
        }, mian_Recyclerview);
    }

    /**
     * Stops the spinner, then passes the page to the adapter helper.
     */
    @Override
    public void setListData(List<ConBean> list, boolean isRefresh) {
        refreshLayout.finishRefresh();
        RecyclerViewUtils.handleNormalAdapter(mAdapter, list, isRefresh);
    }
}
