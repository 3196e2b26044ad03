/*
 * A list fragment of help entries, filtered by a status taken from its title argument. initView
 * maps the title to a type filter, wires the list and its row buttons, reads the stored user and
 * asks the presenter for the first page. Pull-to-refresh repeats that first-page request, and
 * load-more (set in initEvent) asks for the following pages. The presenter answers through
 * setView, which ends the refresh and hands the rows to the shared adapter helper. Every request
 * reads userModel, so it must be assigned before the first one.
 */
package com.telrotor.www.frament;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.juzhe.www.common.mvp_senior.annotaions.CreatePresenterAnnotation;
import com.telrotor.www.R;
import com.telrotor.www.adapter.HelpMainListAdapter;
import com.telrotor.www.bean.HelpLisrBean;
import com.telrotor.www.bean.ModelBean;
import com.telrotor.www.me.HeleBJActivity;
import com.telrotor.www.me.HelpDetitleActivity;
import com.telrotor.www.mvp.contract.HelpMainListFramentContract;
import com.telrotor.www.mvp.presenter.HelpMainListFramentPresenter;
import com.telrotor.www.pase.BaseMvpFragment;
import com.telrotor.www.utils.RecyclerViewUtils;
import com.telrotor.www.utils.UserUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

@CreatePresenterAnnotation(HelpMainListFramentPresenter.class)
public class HelpMainListFrament extends BaseMvpFragment<HelpMainListFramentContract.View, HelpMainListFramentPresenter> implements HelpMainListFramentContract.View {

    /**
     * Bundle key under which newInstance stores the title and initView reads it back. Both read
     * this same field, so they always agree on the key.
     */
    private String data = "";
    private String title = "";
    /**
     * Filter sent with every list request: "false" for 未处理 (unprocessed), "true" for 已处理
     * (processed), and set back to the empty string for 全部 (all).
     */
    private String type = "";
    private ModelBean userModel;
    private HelpMainListAdapter mAdapter;
    /**
     * An instance method that builds a new fragment rather than configuring this one. The caller
     * must use the returned fragment, whose arguments carry the title.
     */
    public HelpMainListFrament newInstance(String title) {
        HelpMainListFrament fragment = new HelpMainListFrament();
        Bundle args = new Bundle();
        args.putString(data, title);
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.mian_Recyclerview)
    RecyclerView mian_Recyclerview;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Override
    protected int getLayout() {
        return R.layout.mian_recyclerview_list_view;
    }

    @Override
    protected void initView(LayoutInflater inflater) {
        super.initView(inflater);
        Bundle arguments = getArguments();
        // Without arguments, title keeps its initial value. A title that matches none of the three
        // labels leaves type unchanged.
        if (arguments != null) {
            title = arguments.getString(data);
        }

        if (title.equals("未处理")) {
            type = "false";
        }
        if (title.equals("已处理")) {
            type = "true";
        }
        if (title.equals("全部")) {
            type = "";
        }

        mAdapter = new HelpMainListAdapter(R.layout.item_me_demand, new ArrayList<>());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mian_Recyclerview.setLayoutManager(linearLayoutManager);
        mian_Recyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's rows.
                switch (view.getId()) {
                    // Btn_type1 opens HeleBJActivity and Btn_type3 opens HelpDetitleActivity, each
                    // with the tapped row's id under "id"; any other child view does nothing.
                    case R.id.Btn_type1:
                        Intent intent1 = new Intent();
                        intent1.putExtra("id", mAdapter.getData().get(position).getId());
                        intent1.setClass(mContext, HeleBJActivity.class);
                        startActivity(intent1);
                        break;
                    case R.id.Btn_type3:
                        Intent intent3 = new Intent();
                        intent3.putExtra("id", mAdapter.getData().get(position).getId());
                        intent3.setClass(mContext, HelpDetitleActivity.class);
                        startActivity(intent3);
                        break;
                }
            }

        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh reloads from the first page with the same token and filter. userModel is
                // assigned in initView before the first request, so it is set by the time the user
                // can pull.
                getMvpPresenter().getListData(userModel.getToken(), type, true);
            }
        });

        // Must run before the presenter call below, which reads the token from it.
        userModel = UserUtils.getUser(mContext);
        getMvpPresenter().getListData(userModel.getToken(), type, true);
    }

    @Override
    protected void initEvent() {
        super.initEvent();

        // mAdapter must already exist here; it is created in initView. Load-more asks for the next
        // page with isFirst false, so setView appends it to the rows shown.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getMvpPresenter().getListData(userModel.getToken(), type, false);
            }
        }, mian_Recyclerview);
    }

    @Override
    public void setView(List<HelpLisrBean> result, boolean isFirst) {
        // Ends the pull-to-refresh animation for every response, first page or not. isFirst is
        // passed through unchanged from the request that produced result.
        refreshLayout.finishRefresh();
        RecyclerViewUtils.handleNormalAdapter(mAdapter, result, isFirst);
    }


}
