/*
 * Shows a paged list of comments for one score_id and loads it again on open, on pull-to-refresh,
 * on load-more and when the Hot or New tab changes the sort order. Every list request goes through
 * the presenter with the same tier, ordering, score_id and upper_comment fields, so initView sets
 * these from the intent before it makes the first request. Results come back through setListData,
 * which stops the refresh indicator and passes the rows to the adapter helper. Tapping a comment's
 * TxtHatme view does one of two things: it opens a text popup that posts a reply, or, if the
 * comment already has replies, it opens EvaluationActivity with tier "2" for that comment.
 */
package com.telrotor.www.sheet;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.juzhe.www.common.https.BaseNoDataResponse;
import com.juzhe.www.common.mvp_senior.annotaions.CreatePresenterAnnotation;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.telrotor.www.R;
import com.telrotor.www.adapter.EvaAdapter;
import com.telrotor.www.bean.EvaBean;
import com.telrotor.www.bean.ModelBean;
import com.telrotor.www.mvp.contract.EvaluationContract;
import com.telrotor.www.mvp.presenter.EvaluationPresenter;
import com.telrotor.www.pase.BaseMvpActivity;
import com.telrotor.www.utils.RecyclerViewUtils;
import com.telrotor.www.utils.UserUtils;
import com.telrotor.www.widget.CustomEditTextBottomPopup;
import com.telrotor.www.widget.PagerBottomPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The annotation names EvaluationPresenter as this screen's presenter, and getMvpPresenter()
 * returns it for every request below.
 */
@CreatePresenterAnnotation(EvaluationPresenter.class)
public class Evaluation2Activity extends BaseMvpActivity<EvaluationContract.View, EvaluationPresenter> implements EvaluationContract.View {


    @BindView(R.id.TextTitle)
    TextView TextTitle;
    @BindView(R.id.TxtHot)
    TextView TxtHot;
    @BindView(R.id.TxtNew)
    TextView TxtNew;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.mian_Recyclerview)
    RecyclerView mian_Recyclerview;
    /**
     * Loaded once in initView. Its token goes with every presenter call, so it must be set before
     * any request is made.
     */
    private ModelBean userModel;


    private EvaAdapter mAdapter;
    /**
     * Parent comment id for the listed comments. It stays "" unless the launching intent supplies
     * one, and it is sent unchanged with every list request.
     */
    private String upper_comment = "";
    /**
     * Comment level sent with list requests. It is "1" unless the intent supplies another value,
     * such as the "2" that EvaluationActivity passes.
     */
    private String tier = "1";
    /**
     * Current sort key. It starts on the Hot ordering, and the New tab swaps it to "-id".
     */
    private String ordering = "-thumbuped_count";
    /**
     * Taken from the intent without a null check, then sent with every list and reply request.
     */
    private String score_id = "";

    @Override
    protected int getLayout() {
        return R.layout.activity_evaluation2;
    }

    /**
     * Binds the status bar to the toolbar and sets the bar colour and dark icons. init() applies
     * the chain, so it has to stay last.
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar
                .titleBar(R.id.toolbar)
                .statusBarColor(R.color.color_2B3136)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    /**
     * The intent extras are read before the list is built, because the request at the end of this
     * method uses them.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        TextTitle.setText("评论区");
        userModel = UserUtils.getUser(mContext);
        score_id = getIntent().getStringExtra("score_id");
        // An extra is copied only when present, so a missing upper_comment or tier keeps its field
        // default.
        if(getIntent().getStringExtra("upper_comment")!=null){
            upper_comment = getIntent().getStringExtra("upper_comment");
        }

        if(getIntent().getStringExtra("tier")!=null){
            tier = getIntent().getStringExtra("tier");
        }
        // Rows use item_eva2. The adapter starts empty and is filled only through setListData.
        mAdapter = new EvaAdapter(R.layout.item_eva2, new ArrayList<>());
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mian_Recyclerview.setLayoutManager(manager);
        mian_Recyclerview.setAdapter(mAdapter);


        // Only TxtHatme is handled on this screen; clicks on other child views of a row do nothing
        // here.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.TxtHatme:
                        // No replies yet: reply directly; otherwise open the reply list
                        if (mAdapter.getData().get(position).getReply_count().equals("0")) {
                            // A new popup is built for each tap, and the callback below captures
                            // it so it can read the typed text.
                            CustomEditTextBottomPopup textBottomPopup = new CustomEditTextBottomPopup(mContext);
                            new XPopup.Builder(mContext)
                                    .autoOpenSoftInput(true)
                                    .setPopupCallback(new SimpleCallback() {
                                        @Override
                                        public void onShow(BasePopupView popupView) {

                                        }

                                        @Override
                                        public void onDismiss(BasePopupView popupView) {
                                            // The text is read on dismissal; a reply request is
                                            // sent only when Send closed the popup.
                                            String content = textBottomPopup.getComment();
                                            if (content == null) return;
                                            Log.e("comment", content);
                                            // Posts the text with the tapped comment's id as the
                                            // final argument.
                                            getMvpPresenter().AddEvaData(userModel.getToken(), score_id, "score", content,mAdapter.getData().get(position).getId());
                                        }
                                    })
                                    .asCustom(textBottomPopup)
                                    .show();
                        } else {
                            // Opens EvaluationActivity for the tapped comment. Its id becomes
                            // upper_comment and tier becomes "2", while score_id passes through
                            // unchanged.
                            Intent intent = new Intent();
                            intent.putExtra("score_id",score_id);
                            intent.putExtra("upper_comment",mAdapter.getData().get(position).getId()+"");
                            Log.e("upper_comment", mAdapter.getData().get(position).getId());
                            intent.putExtra("tier","2");
                            intent.setClass(mContext,EvaluationActivity.class);
                            startActivity(intent);

                        }
                        break;

                }
            }
        });

        mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Builds a bottom popup from the row's id. isDestroyOnDismiss discards it when it
                // closes, so each long press creates a new one.
                new XPopup.Builder(mContext)
                        .isDestroyOnDismiss(true)
                        .moveUpToKeyboard(false)
                        .asCustom(new PagerBottomPopup(mContext,mAdapter.getData().get(position).getId()))
                        .show();
                // Returning false reports the long press as not consumed.
                return false;
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull-to-refresh requests the first page again.
                getMvpPresenter().getEvaListData(tier, ordering, score_id,"score","10",true, userModel.getToken(),upper_comment);
            }
        });
        // The first load uses the refresh flag true, the same call a pull-to-refresh makes.
        getMvpPresenter().getEvaListData(tier, ordering, score_id,"score","10",true, userModel.getToken(),upper_comment);
    }

    /**
     * mAdapter is created in initView, so this listener can only be attached after initView has
     * run.
     */
    @Override
    protected void initEvent() {
        super.initEvent();
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // false asks for the next page instead of a reload. Every other argument matches
                // the refresh call, so paging keeps the current ordering.
                getMvpPresenter().getEvaListData(tier, ordering, score_id,"score","10",false, userModel.getToken(),upper_comment);
            }
        }, mian_Recyclerview);
    }

    /**
     * finishRefresh runs on every result, including load-more results where no refresh indicator
     * is showing. The helper then receives the rows together with the isRefresh flag.
     */
    @Override
    public void setListData(List<EvaBean> data, boolean isRefresh) {
        refreshLayout.finishRefresh();
        RecyclerViewUtils.handleNormalAdapter(mAdapter, data, isRefresh);
    }

    @Override
    public void setPutEvaData(BaseNoDataResponse response) {

    }

    @Override
    public void setEvaZan(BaseNoDataResponse response) {

    }

    /**
     * RlFish closes the screen. TxtHot and TxtNew each set the ordering, restyle both tabs so the
     * chosen one is black on the selected background, and request the first page again.
     */
    @OnClick({R.id.RlFish, R.id.TxtHot, R.id.TxtNew})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.RlFish:
                finish();
                break;
            case R.id.TxtHot:
                ordering = "-thumbuped_count";
                TxtHot.setTextColor(getColor(R.color.colorBlack));
                TxtNew.setTextColor(getColor(R.color.color_A4A4A4));
                TxtHot.setBackground(getDrawable(R.drawable.bg_ca_r_13dip));
                TxtNew.setBackground(getDrawable(R.drawable.bg_f3_r_13));
                getMvpPresenter().getEvaListData(tier, ordering, score_id,"score","10",true, userModel.getToken(),upper_comment);
                break;
            case R.id.TxtNew:
                // Example: tapping New sets ordering to "-id" and sends a refresh request. Later
                // pull-to-refresh and load-more calls keep "-id" until Hot is tapped.
                ordering = "-id";
                TxtNew.setTextColor(getColor(R.color.colorBlack));
                TxtHot.setTextColor(getColor(R.color.color_A4A4A4));
                TxtNew.setBackground(getDrawable(R.drawable.bg_ca_r_13dip));
                TxtHot.setBackground(getDrawable(R.drawable.bg_f3_r_13));
                getMvpPresenter().getEvaListData(tier, ordering, score_id,"score","10",true, userModel.getToken(),upper_comment);
                break;
        }
    }

    @Override
    public void SetRishView() {

    }
}
