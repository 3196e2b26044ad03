/*
 * Shows scores filtered by the stored instrument and by the category picked in a radio row, and
 * routes taps by login and membership. initView reads the stored instrument and user, sets up the
 * list and asks for categories. setSortData then builds the buttons, picks the first category and
 * starts the first load. Every later reload goes through loadFirstPage with the current
 * instrumentID and ButtonID. The presenter answers through the set callbacks: list pages go to the
 * adapter, while like and unlike answers and bus events cause a full reload. onResume reads
 * storage again, so a changed instrument or login takes effect on return.
 */
package com.telrotor.www.frament;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.juzhe.www.common.https.MianListEventBus;
import com.juzhe.www.common.mvp_senior.annotaions.CreatePresenterAnnotation;
import com.lxj.xpopup.XPopup;
import com.telrotor.www.R;
import com.telrotor.www.adapter.MainListAdapter;
import com.telrotor.www.bean.BannerList;
import com.telrotor.www.bean.LikeDatabean;
import com.telrotor.www.bean.MainListBean;
import com.telrotor.www.bean.ModelBean;
import com.telrotor.www.bean.MusicDetitleBean;
import com.telrotor.www.bean.SnstrumentBean;
import com.telrotor.www.bean.SortBean;
import com.telrotor.www.mvp.contract.MianMisicContract;
import com.telrotor.www.mvp.presenter.MianMisicPresenter;
import com.telrotor.www.pase.BaseMvpFragment;
import com.telrotor.www.seach.SeachActivity;
import com.telrotor.www.sheet.SheetDetitleActivity;
import com.telrotor.www.utils.RecyclerViewUtils;
import com.telrotor.www.utils.UserUtils;
import com.telrotor.www.widget.CustomPopup;
import com.telrotor.www.widget.NopayPopoView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Score tab: a row of score categories over the scores of the stored instrument, with
 * pull-to-refresh, paged loading and the like star on each row.
 */
@CreatePresenterAnnotation(MianMisicPresenter.class)
public class MianMisicFrament extends BaseMvpFragment<MianMisicContract.View, MianMisicPresenter> implements MianMisicContract.View {

    @BindView(R.id.scoreRg)
    RadioGroup scoreRg;

    @BindView(R.id.mian_Recyclerview)
    RecyclerView mian_Recyclerview;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Used as the instrument when no saved instrument has a name.
     */
    private String instrumentID = "1";
    /**
     * Name of the instrument the list was last loaded for; onResume reloads only when the stored
     * name differs from it.
     */
    private String ch_name = "";
    /**
     * Category id sent with every load. setSortData sets it to the first category, and a category
     * button's click replaces it.
     */
    private String ButtonID = "";
    /**
     * Null until the categories arrive. onResume and bus events check it so that no load runs
     * before setSortData has chosen a category.
     */
    private List<SortBean> sortBeans;
    private MainListAdapter mAdapter;
    /**
     * Read again in onResume, so a login made on another screen is seen on return. A null token
     * means logged out throughout this class.
     */
    private ModelBean userModel;
    private SnstrumentBean selectBean;

    @Override
    protected int getLayout() {
        return R.layout.frament_mian_music;
    }

    @Override
    protected void initView(LayoutInflater inflater) {
        super.initView(inflater);
        // Guarded because initView runs again after onDestroyView unregisters, and EventBus throws
        // when one subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        selectBean = UserUtils.getMusic(mContext);
        // Only a named instrument replaces the defaults. Its name and id are copied together so
        // onResume can later compare names and load by id.
        if (selectBean.getCh_name() != null) {
            ch_name = selectBean.getCh_name();
            instrumentID = selectBean.getId();
        }
        userModel = UserUtils.getUser(mContext);
        // Starts empty; setListData fills it when the first page arrives.
        mAdapter = new MainListAdapter(R.layout.item_mian_list, new ArrayList<>());
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mian_Recyclerview.setLayoutManager(layoutManager);
        mian_Recyclerview.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tap rules in order: no token shows the login prompt, a non-free score for a user
                // who is neither vip nor svip shows the pay prompt, and anything else opens the
                // detail page with the row's score id.
                if (userModel.getToken() == null) {
                    new XPopup.Builder(mContext)
                            .hasShadowBg(true)
                            .asCustom(new CustomPopup(mContext))
                            .show();
                } else if (mAdapter.getData().get(position).getIs_free().equals("false")
                        && !userModel.getProfile().getIs_vip().equals("true") && !userModel.getProfile().getIs_svip().equals("true")) {
                    new XPopup.Builder(mContext)
                            .hasShadowBg(true)
                            .asCustom(new NopayPopoView(mContext))
                            .show();
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("score_id", mAdapter.getData().get(position).getId());
                    intent.setClass(mContext, SheetDetitleActivity.class);
                    startActivity(intent);
                }
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the LLType child reacts; other child clicks do nothing.
                if (view.getId() == R.id.LLType) {
                    if (userModel.getToken() != null) {
                        // The row's liked state picks the call: "false" likes, any other value
                        // unlikes. Both answers reload the first page, which redraws the star.
                        if (mAdapter.getData().get(position).getScore_liked().equals("false")) {
                            getMvpPresenter().IsLike(userModel.getToken(), mAdapter.getData().get(position).getId());
                        } else {
                            getMvpPresenter().delIsLike(userModel.getToken(), mAdapter.getData().get(position).getId());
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

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull reloads from the first page with the current instrument and category.
                loadFirstPage();
            }
        });
        // The first score load waits for the categories: setSortData starts it with the first one.
        getMvpPresenter().getListSort("100");
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The same arguments as loadFirstPage except that the refresh flag is false, which
                // marks this request as a following page rather than a fresh list.
                getMvpPresenter().getListData(instrumentID, ButtonID, "10", false, userModel.getToken());
            }
        }, mian_Recyclerview);
    }

    /**
     * The presenter's arguments are instrument, score category, an unused page, refresh and the
     * user's token (sent as Authorization, so the rows carry the user's liked state).
     */
    private void loadFirstPage() {
        getMvpPresenter().getListData(instrumentID, ButtonID, "10", true, userModel.getToken());
    }

    @OnClick({R.id.LLseach})
    public void onViewClicked(View view) {
        // Only the search bar is bound to this handler; it opens SeachActivity.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.LLseach:
                intent.setClass(mContext, SeachActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both values are read from storage on every resume, so an instrument chosen or a login
        // made on another screen applies here.
        selectBean = UserUtils.getMusic(mContext);
        userModel = UserUtils.getUser(mContext);
        // Reloads only when the instrument changed and the categories are in; before that
        // setSortData does the first load.
        if (selectBean.getCh_name() != null && !ch_name.equals(selectBean.getCh_name())) {
            ch_name = selectBean.getCh_name();
            instrumentID = selectBean.getId();
            if (sortBeans != null && sortBeans.size() > 0) {
                loadFirstPage();
            }
        }
    }

    /**
     * Unregistered with the view, since a reload needs the list's views; initView registers again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(MianListEventBus messageEvent) {
        // Only a like flag of "true" reloads, and only once categories exist. The reload keeps the
        // current instrument and category, so stars changed on another screen match here.
        if (messageEvent.like.equals("true") && sortBeans != null) {
            loadFirstPage();
        }
    }

    @Override
    public void setdelLikeData(LikeDatabean result) {
        // The answer body is not read: the first page is requested again to show the new liked
        // state.
        loadFirstPage();
    }

    @Override
    public void setLikeData(LikeDatabean result) {
        // Same as unliking: the whole first page is requested again rather than one row being
        // changed.
        loadFirstPage();
    }

    @Override
    public void setViewData(List<BannerList> result) {

    }

    @Override
    public void setListData(List<MainListBean> result, boolean isFirst) {
        // Ends the pull-to-refresh spinner for first and later pages alike, then hands the rows
        // and the isFirst flag to the shared adapter helper.
        refreshLayout.finishRefresh();
        RecyclerViewUtils.handleNormalAdapter(mAdapter, result, isFirst);
    }

    @Override
    public void setSortData(List<SortBean> result) {
        // Stored first, which also lets later reloads from onResume and bus events run.
        sortBeans = result;
        // Clearing the old buttons keeps a second category answer from doubling the row.
        scoreRg.removeAllViews();
        // With no categories, ButtonID keeps its previous value and the load below still runs.
        if (result.size() > 0) {
            ButtonID = result.get(0).getId();
        }
        // Loads before the buttons are built, using the first category just chosen.
        loadFirstPage();

        for (int i = 0; i < result.size(); i++) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.score_rg_item_layout, scoreRg, false);
            RadioButton radioButton = view.findViewById(R.id.classTv);
            // Checking the first button matches ButtonID, which was set to the first category
            // above.
            if (i == 0) {
                radioButton.setChecked(true);
            }
            radioButton.setText(result.get(i).getName());
            // the view id is the 1-based position of the category
            radioButton.setId(i + 1);
            radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Maps the button back through its id: the button with id 3 selects
                    // result.get(2), the third category. The list captured here stays in use until
                    // the next setSortData.
                    ButtonID = result.get(radioButton.getId() - 1).getId();
                    loadFirstPage();
                }
            });
            // Added by index, so the row order equals the category order.
            scoreRg.addView(view, i);
        }
    }

    /**
     * Only MusicDetilte answers here; a detail opens the score's page.
     */
    @Override
    public void setDetitleData(MusicDetitleBean result) {
        // Opens the detail page the same way a permitted row tap does.
        Intent intent = new Intent();
        intent.putExtra("score_id", result.getId());
        intent.setClass(mContext, SheetDetitleActivity.class);
        startActivity(intent);
    }

    @Override
    public void setErrData() {
        // An error answer shows the pay prompt, the same popup as a tap on a locked score.
        new XPopup.Builder(mContext)
                .hasShadowBg(true)
                .asCustom(new NopayPopoView(mContext))
                .show();
    }

    @Override
    public void SetRishView() {
        // Ends both the refresh and the load-more state; passing false keeps the end-of-list
        // footer visible.
        refreshLayout.finishRefresh();
        mAdapter.loadMoreEnd(false);
    }

    /**
     * The presenter's Download sends nothing, so no body arrives here.
     */
    @Override
    public void setDownload(ResponseBody result) {

    }

}
