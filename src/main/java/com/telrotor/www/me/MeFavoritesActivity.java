/*
 * Shows the user's favourite courses in a two-column grid with pull-to-refresh and load-more, and
 * opens CourseDetileActivity for a tapped item. initData reads the stored user, builds the adapter
 * and empty view, and asks the presenter for the first page. The presenter answers through
 * setFavListData, which stops the refresh spinner and passes the list on to RecyclerViewUtils with
 * the refresh flag. The first load, pull-to-refresh and load-more all make the same presenter call
 * with the argument "10", differing only in the flag true or false. initEvent uses mAdapter, which
 * initData creates.
 */
package com.telrotor.www.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.juzhe.www.common.mvp_senior.annotaions.CreatePresenterAnnotation;
import com.lxj.xpopup.XPopup;
import com.telrotor.www.R;
import com.telrotor.www.adapter.MeFavoritesAdapter;
import com.telrotor.www.bean.MeFavoritesBean;
import com.telrotor.www.bean.ModelBean;
import com.telrotor.www.concerthall.CourseDetileActivity;
import com.telrotor.www.mvp.contract.MeFavoritesContract;
import com.telrotor.www.mvp.presenter.MeFavoritesPresenter;
import com.telrotor.www.pase.BaseMvpActivity;
import com.telrotor.www.utils.RecyclerViewUtils;
import com.telrotor.www.utils.UserUtils;
import com.telrotor.www.widget.CustomPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

//Title: 我的收藏
@CreatePresenterAnnotation(MeFavoritesPresenter.class)
public class MeFavoritesActivity extends BaseMvpActivity<MeFavoritesContract.View, MeFavoritesPresenter> implements MeFavoritesContract.View {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.TextTitle)
    TextView TextTitle;

    @BindView(R.id.mian_Recyclerview)
    RecyclerView recyclerProduct;

    private MeFavoritesAdapter mAdapter;
    /**
     * Inflated once and reused as the adapter's empty view on every empty result.
     */
    private View notDataView;
    /**
     * Read once at startup; its token goes with every request and decides whether a tap opens the
     * course.
     */
    private ModelBean userModel;

    @Override
    protected int getLayout() {
        return R.layout.activity_me_favorites;
    }

    // 修改状态栏
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(R.id.toolbar).statusBarColor(R.color.colorWhite).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initData();
    }

    private void initData() {
        userModel = UserUtils.getUser(mContext);
        // Inflated against the list's parent for layout params but not attached, so the adapter
        // can place it itself.
        notDataView = LayoutInflater.from(mContext).inflate(R.layout.rv_item_team_order_no_data, (ViewGroup) recyclerProduct.getParent(), false);
        TextTitle.setText("我的收藏");

        // Starts with an empty list; items arrive only through setFavListData.
        mAdapter = new MeFavoritesAdapter(R.layout.item_fav, new ArrayList<>());
        // Span count 2 puts two items per row: position 3 lands in the second row, right column.
        GridLayoutManager mLayoutManager = new GridLayoutManager(mContext, 2);
        //设置管理器
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerProduct.setLayoutManager(mLayoutManager);
        recyclerProduct.setAdapter(mAdapter);

        //点击事件
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A null token shows the CustomPopup instead of opening the course.
                if(userModel.getToken()!=null) {
                    Intent intent = new Intent();
                    // Both extras come from the same position; this line assumes every item has a
                    // teacher object.
                    intent.putExtra("id", mAdapter.getData().get(position).getId());
                    intent.putExtra("TeacherId", mAdapter.getData().get(position).getTeacher_obj().getId());
                    intent.setClass(mContext, CourseDetileActivity.class);
                    startActivity(intent);
                }else{
                    new XPopup.Builder(mContext)
                            .hasShadowBg(true)
                            .asCustom(new CustomPopup(mContext))
                            .show();
                }
            }
        });


        //  刷新数据
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Flag true marks a refresh, the same request as the first load.
                getMvpPresenter().getFavListData(userModel.getToken(), "10",true);
            }
        });

        // 获取数据
        getMvpPresenter().getFavListData(userModel.getToken(), "10",true);

    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // recyclerProduct is passed so the adapter can detect scrolling near the end; the flag
        // false marks an appended page.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // 获取数据
                getMvpPresenter().getFavListData(userModel.getToken(), "10",false);
            }
        }, recyclerProduct);
    }


    @OnClick(R.id.RlFish)
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.RlFish:
                finish();
                break;
        }

    }


    @Override
    public void setFavListData(List<MeFavoritesBean> datas, boolean isRefresh) {
        // Called on every response, including load-more and empty results, so a running refresh
        // spinner always stops.
        refreshLayout.finishRefresh();
        // 没有数据时显示空视图
        if (datas == null || datas.size() == 0) {
            // BaseQuickAdapter shows this view only while it holds no items, so an empty later
            // page leaves the existing items visible.
            mAdapter.setEmptyView(notDataView);
        }
        // 将数据集合交给视图处理
        RecyclerViewUtils.handleNormalAdapter(mAdapter, datas, isRefresh);
    }
}
