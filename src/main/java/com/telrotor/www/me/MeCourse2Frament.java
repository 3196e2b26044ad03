/*
 * Lists courses in a two-column grid with pull-to-refresh and an empty placeholder. initView reads
 * the stored user, sets up the adapter and grid, then asks the presenter for the list with the
 * user's token; pull-to-refresh sends the same request. The presenter answers through setSortData,
 * which stops the refresh animation, sets the placeholder on an empty or null result and passes
 * the rows to RecyclerViewUtils.handleNormalAdapter. Tapping a row opens CourseDetileActivity with
 * the course id and teacher id when a token exists, and shows CustomPopup otherwise.
 */
package com.telrotor.www.me;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.juzhe.www.common.mvp_senior.annotaions.CreatePresenterAnnotation;
import com.lxj.xpopup.XPopup;
import com.telrotor.www.R;
import com.telrotor.www.adapter.MeCourse2ListAdapter;
import com.telrotor.www.bean.MeCourBean;
import com.telrotor.www.bean.ModelBean;
import com.telrotor.www.concerthall.CourseDetileActivity;
import com.telrotor.www.mvp.contract.MeCourse2Contract;
import com.telrotor.www.mvp.presenter.MeCourse2Presenter;
import com.telrotor.www.pase.BaseMvpFragment;
import com.telrotor.www.utils.RecyclerViewUtils;
import com.telrotor.www.utils.UserUtils;
import com.telrotor.www.widget.CustomPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The annotation names MeCourse2Presenter as this view's presenter, which getMvpPresenter returns.
 */
@CreatePresenterAnnotation(MeCourse2Presenter.class)
public class MeCourse2Frament extends BaseMvpFragment<MeCourse2Contract.View, MeCourse2Presenter> implements MeCourse2Contract.View {
    private MeCourse2ListAdapter mAdapter;
    private ModelBean userModel;
    /**
     * Inflated once in initView and reused as the adapter's empty view on every empty result.
     */
    private View notDataView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.mian_Recyclerview)
    RecyclerView mian_Recyclerview;
    @Override
    protected int getLayout() {
        return R.layout.mian_recyclerview_list_view;
    }
    @Override
    protected void initView(LayoutInflater inflater) {
        super.initView(inflater);
        userModel = UserUtils.getUser(mContext);
        // attachToRoot is false, so the placeholder takes layout params from the list's parent
        // without being added to it.
        notDataView = LayoutInflater.from(mContext).inflate(R.layout.rv_item_team_order_no_data, (ViewGroup) mian_Recyclerview.getParent(), false);
        // The click handler reads the adapter's rows by position.
        mAdapter = new MeCourse2ListAdapter(R.layout.item_fav, new ArrayList<>());
        //网格布局管理器
        GridLayoutManager mLayoutManager = new GridLayoutManager(this.mContext, 2);
        //设置方向
        mLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        // Two columns with vertical scrolling: rows fill left then right, so position 2 lands in
        // the second row's left column.
        mian_Recyclerview.setLayoutManager(mLayoutManager);
        mian_Recyclerview.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A null token opens CustomPopup, attached to the hosting activity, instead of the
                // detail screen.
                if (userModel.getToken()!=null){
                    Intent intent = new Intent();
                    // position indexes getData directly, and the row's teacher object must be
                    // non-null for the TeacherId lookup below.
                    intent.putExtra("id", mAdapter.getData().get(position).getId());
                    intent.putExtra("TeacherId", mAdapter.getData().get(position).getTeacher_obj().getId());
                    intent.setClass(mContext, CourseDetileActivity.class);
                    startActivity(intent);
                }else{
                    XPopup.Builder builder = new XPopup.Builder(mContext)
                            .hasShadowBg(true);
                    builder.asCustom(new CustomPopup(getActivity())).show();
                }

            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull sends isRefresh true, the same as the first load.
                getMvpPresenter().getListData(userModel.getToken(),true);
            }
        });
        // The first load is sent only after the adapter and refresh listener are set, so its
        // answer has somewhere to land.
        getMvpPresenter().getListData(userModel.getToken(),true);
    }

    @Override
    public void setSortData(List<MeCourBean> data, boolean isRefresh) {
        // finishRefresh runs first so the spinner stops even when the result is empty.
        refreshLayout.finishRefresh();
        if (data == null||data.size()==0) {
            // The empty view is set only for a null or empty result.
            mAdapter.setEmptyView(notDataView);
        }
        // The list, null included, goes to handleNormalAdapter together with isRefresh.
        RecyclerViewUtils.handleNormalAdapter(mAdapter, data, isRefresh);
    }
}
