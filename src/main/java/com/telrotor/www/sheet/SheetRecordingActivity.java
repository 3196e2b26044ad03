/*
 * Lists the user's practice records in a pull-to-refresh list. initView builds the adapter and its
 * click handlers, then asks the presenter for the first page. The presenter answers through the
 * contract callbacks; setZJListData, setLikeData, setdelLikeData, setDetitleData, setErrData and
 * SetRishView act here. A like, an unlike and a MianListEventBus event with like "true" all reload
 * the first page. The screen registers with EventBus in initView and unregisters in onDestroy.
 */
package com.telrotor.www.sheet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.juzhe.www.common.https.MianListEventBus;
import com.juzhe.www.common.mvp_senior.annotaions.CreatePresenterAnnotation;
import com.lxj.xpopup.XPopup;
import com.telrotor.www.R;
import com.telrotor.www.adapter.Sparring2Adapter;
import com.telrotor.www.bean.FasltListBean;
import com.telrotor.www.bean.LikeDatabean;
import com.telrotor.www.bean.LikeListBean;
import com.telrotor.www.bean.ModelBean;
import com.telrotor.www.bean.MusicDetitleBean;
import com.telrotor.www.bean.ZJListBean;
import com.telrotor.www.mvp.contract.SheetRecordingContract;
import com.telrotor.www.mvp.presenter.SheetRecordingPresenter;
import com.telrotor.www.pase.BaseMvpActivity;
import com.telrotor.www.utils.RecyclerViewUtils;
import com.telrotor.www.utils.UserUtils;
import com.telrotor.www.widget.CustomPopup;
import com.telrotor.www.widget.NopayPopoView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The scores the user opened lately, newest first, 10 per request, with the like star. A tap opens
 * the score's detail; a paid score needs VIP or SVIP.
 */
@CreatePresenterAnnotation(SheetRecordingPresenter.class)
public class SheetRecordingActivity extends BaseMvpActivity<SheetRecordingContract.View, SheetRecordingPresenter> implements SheetRecordingContract.View {

    @BindView(R.id.TextTitle)
    TextView TextTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.mian_Recyclerview)
    RecyclerView mian_Recyclerview;
    /**
     * Assigned only in initView and used by every later request, so a login or VIP change made
     * elsewhere is not seen until the activity is created again.
     */
    private ModelBean userModel;
    private Sparring2Adapter mAdapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_sheet_recording;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar
                .titleBar(R.id.toolbar)
                .statusBarColor(R.color.colorWhite)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @OnClick({R.id.RlFish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.RlFish:
                finish();
                break;
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        TextTitle.setText("练习记录");
        userModel = UserUtils.getUser(mContext);
        // The check avoids EventBus's exception on registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mAdapter = new Sparring2Adapter(R.layout.item_mian_list, new ArrayList<>());
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mian_Recyclerview.setLayoutManager(layoutManager);
        mian_Recyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Strings are compared, not parsed. A row is blocked only when is_free is exactly
                // "false" and neither is_vip nor is_svip is exactly "true". For example, is_free
                // "false", is_vip "false" and is_svip "true" opens the detail, and any is_free
                // other than "false" always opens it.
                if (mAdapter.getData().get(position).getScore().getIs_free().equals("false")
                        && !userModel.getProfile().getIs_vip().equals("true") && !userModel.getProfile().getIs_svip().equals("true")) {
                    new XPopup.Builder(mContext)
                            .hasShadowBg(true)
                            .asCustom(new NopayPopoView(mContext))
                            .show();
                } else {
                    Intent intent = new Intent();
                    // The score id goes to SheetDetitleActivity under "score_id", the same key
                    // that setDetitleData uses.
                    intent.putExtra("score_id", mAdapter.getData().get(position).getScore().getId());
                    intent.setClass(mContext, SheetDetitleActivity.class);
                    startActivity(intent);
                }
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the LLType child act. With no token, CustomPopup is shown and no
                // request is sent. Otherwise a score_liked of exactly "false" sends IsLike and any
                // other value sends delIsLike, and the result comes back in setLikeData or
                // setdelLikeData.
                if (view.getId() == R.id.LLType) {
                    if (userModel.getToken() != null) {
                        if (mAdapter.getData().get(position).getScore().getScore_liked().equals("false")) {
                            getMvpPresenter().IsLike(userModel.getToken(), mAdapter.getData().get(position).getScore().getId());
                        } else {
                            getMvpPresenter().delIsLike(userModel.getToken(), mAdapter.getData().get(position).getScore().getId());
                        }
                    } else {
                        new XPopup.Builder(mContext)
                                .hasShadowBg(true)
                                .asCustom(new CustomPopup(mContext))
                                .show();
                    }
                }
            }
        });

        // Pull-to-refresh and the first load both go through loadFirstPage, so they send the same
        // arguments.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadFirstPage();
            }
        });
        loadFirstPage();
    }

    /**
     * The presenter's arguments are the token, an unused page and refresh.
     */
    private void loadFirstPage() {
        getMvpPresenter().getZJListData(userModel.getToken(), "10", true);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Load-more passes false, so handleNormalAdapter appends the result instead of replacing
        // the rows. It uses mAdapter, so initView must have run before this.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getMvpPresenter().getZJListData(userModel.getToken(), "10", false);
            }
        }, mian_Recyclerview);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops the bus from holding and calling a destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(MianListEventBus bus) {
        // Only a like value of exactly "true" reloads, and other events are ignored.
        if (bus.like.equals("true")) {
            loadFirstPage();
        }
    }

    @Override
    public void setViewData(String data) {

    }

    @Override
    public void setFasltListData(List<FasltListBean> data, boolean isRef) {

    }

    @Override
    public void setZJListData(List<ZJListBean> data, boolean isRef) {
        // The refresh spinner is stopped on every answer, for page one or a later page. With pages
        // of 10, an answer of 10 rows keeps load-more on and an answer of 7 rows ends it.
        refreshLayout.finishRefresh();
        RecyclerViewUtils.handleNormalAdapter(mAdapter, data, isRef);
    }

    @Override
    public void setLikeListData(List<LikeListBean> data, boolean isRef) {

    }

    @Override
    public void setLikeData(LikeDatabean data) {
        // The whole list is reloaded from page one rather than one row being updated, so pages
        // loaded past the first are replaced by page one until more are loaded again.
        loadFirstPage();
    }

    @Override
    public void setdelLikeData(LikeDatabean data) {
        loadFirstPage();
    }

    @Override
    public void setDetitleData(MusicDetitleBean data) {
        // Opens the detail for the score the presenter returned, with the same "score_id" key as a
        // row tap.
        Intent intent = new Intent();
        intent.putExtra("score_id", data.getId());
        intent.setClass(mContext, SheetDetitleActivity.class);
        startActivity(intent);
    }

    @Override
    public void setErrData() {
        // Shows the same paid-content popup as a blocked row tap.
        new XPopup.Builder(mContext)
                .hasShadowBg(true)
                .asCustom(new NopayPopoView(mContext))
                .show();
    }

    @Override
    public void SetRishView() {
        // Stops the refresh spinner and marks the adapter's load-more as ended.
        refreshLayout.finishRefresh();
        mAdapter.loadMoreEnd(false);
    }
}
