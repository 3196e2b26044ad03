/*
 * Lists the user's music requests, filtered by a status taken from the tab title, with
 * pull-to-refresh and load-more. initView maps the title argument to a status string, builds the
 * adapter and asks the presenter for the first page. initEvent adds paging with the same status,
 * and setSortData receives each page. Two buttons on each row open either LiftDemandActivity with
 * type "2" and the request's fields, or DemandDetitleActivity with only its id.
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
import com.telrotor.www.adapter.MeDemandAdapter;
import com.telrotor.www.bean.DemandBean;
import com.telrotor.www.bean.ModelBean;
import com.telrotor.www.me.DemandDetitleActivity;
import com.telrotor.www.me.LiftDemandActivity;
import com.telrotor.www.mvp.contract.DemandContract;
import com.telrotor.www.mvp.presenter.DemandPresenter;
import com.telrotor.www.pase.BaseMvpFragment;
import com.telrotor.www.utils.RecyclerViewUtils;
import com.telrotor.www.utils.UserUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The annotation names the presenter behind getMvpPresenter, and this fragment is the contract
 * View that receives setSortData.
 */
@CreatePresenterAnnotation(DemandPresenter.class)
public class DemandFrament extends BaseMvpFragment<DemandContract.View, DemandPresenter>
        implements DemandContract.View {
    /**
     * Bundle key shared by newInstance and initView, so the title is read back under the same key
     * it was written with.
     */
    private String data="";
    private ModelBean userModel;
    private String title = "";
    @BindView(R.id.mian_Recyclerview)
    RecyclerView mian_Recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private MeDemandAdapter mAdapter;
    /**
     * Status filter sent with every list request; it keeps "unprocessed" unless the title matches
     * another case.
     */
    private String type = "unprocessed";
    /**
     * Instance method that returns a separate fragment with the title in its arguments.
     */
    public DemandFrament newInstance(String title) {
        DemandFrament fragment = new DemandFrament();//实例化对象
        Bundle bundle = new Bundle();
        bundle.putString(data, title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.mian_recyclerview_list_view;
    }
    @Override
    protected void initView(LayoutInflater inflater) {
        super.initView(inflater);
        Bundle bundle = getArguments();
        if (bundle != null) {
            title = bundle.getString(data);
        }
        // Maps the title to a status: for example, "正在处理" sends "processing" and "全部" sends an
        // empty status. A title that matches none of the cases keeps the default.
        if (title.equals("未处理")){
            type="unprocessed";
        }
        if (title.equals("正在处理")){
            type="processing";
        }
        if (title.equals("已处理")){
            type="processed";
        }
        if (title.equals("全部")){
            type="";
        }

        userModel = UserUtils.getUser(mContext);
        // The adapter starts empty; rows arrive only through setSortData.
        mAdapter = new MeDemandAdapter(R.layout.item_me_demand, new ArrayList<>());
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mian_Recyclerview.setLayoutManager(layoutManager);
        mian_Recyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Row data is read from the adapter's own list, so the position always matches
                    // what is shown. The request's id, name, author, instrument name and id, and
                    // tonality go to LiftDemandActivity.
                    case R.id.Btn_type1:
                        Intent intent = new Intent();
                        intent.putExtra("type","2");
                        intent.putExtra("id",mAdapter.getData().get(position).getId());
                        intent.putExtra("MusicName",mAdapter.getData().get(position).getMusic_name());
                        intent.putExtra("MusicSec",mAdapter.getData().get(position).getAuthor());
                        intent.putExtra("MusicYuequ",mAdapter.getData().get(position).getInstrument().getCh_name());
                        intent.putExtra("MusicG",mAdapter.getData().get(position).getTonality());
                        intent.putExtra("MusicID",mAdapter.getData().get(position).getInstrument().getId());
                        intent.setClass(mContext, LiftDemandActivity.class);
                        startActivity(intent);
                        break;
                    case R.id.Btn_type3:
                        Intent intent2 = new Intent();
                        intent2.putExtra("id",mAdapter.getData().get(position).getId());
                        intent2.setClass(mContext, DemandDetitleActivity.class);
                        startActivity(intent2);
                        break;

                }
            }
        });
        // The first page loads right away with isRefresh true, and pull-to-refresh repeats the
        // same call.
        getMvpPresenter().getListData(userModel.getToken(), type, true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getMvpPresenter().getListData(userModel.getToken(), type, true);
            }
        });
    }
    @Override
    protected void initEvent() {
        super.initEvent();
        // Load-more asks for the next page with the same status and isRefresh false.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                //加载下一页
                getMvpPresenter().getListData(userModel.getToken(), type, false);
            }
        }, mian_Recyclerview);
    }
    @Override
    public void setSortData(List<DemandBean> list, boolean isRefresh) {
        // Stops the refresh spinner, then hands the page to RecyclerViewUtils.handleNormalAdapter
        // along with the refresh flag.
        refreshLayout.finishRefresh();
        RecyclerViewUtils.handleNormalAdapter(mAdapter, list, isRefresh);
    }
}
