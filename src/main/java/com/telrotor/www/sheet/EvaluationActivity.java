/*
 * Lists comments for a score_id with the same request flow as Evaluation2Activity, and also lets
 * users like or unlike a comment and reply to any comment. Every list request carries the current
 * tier, ordering, score_id and upper_comment fields, which initView sets from the intent before
 * the first request. After a reply is posted or a like is toggled, the presenter calls
 * setPutEvaData or setEvaZan, and both load the first page again. A comment that has replies opens
 * Evaluation2Activity with tier "2" and that comment's id as upper_comment.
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
 * EvaluationPresenter is named as the presenter, and getMvpPresenter() returns it for every
 * request below.
 */
@CreatePresenterAnnotation(EvaluationPresenter.class)
public class EvaluationActivity extends BaseMvpActivity<EvaluationContract.View, EvaluationPresenter> implements EvaluationContract.View {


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
     * Read once in initView. Its token is the first argument of each list, reply and like request.
     */
    private ModelBean userModel;


    private EvaAdapter mAdapter;
    /**
     * Parent comment id. It is "" unless the intent passes one, and every list request sends it.
     */
    private String upper_comment = "";
    /**
     * Comment level for list requests. It defaults to "1" and is replaced only by a non-null tier
     * extra.
     */
    private String tier = "1";
    /**
     * Sort key shared by refresh, load-more and reload calls. The Hot and New tabs switch it.
     */
    private String ordering = "-thumbuped_count";
    /**
     * Copied from the intent as is. It goes with every list and reply request.
     */
    private String score_id = "";

    @Override
    protected int getLayout() {
        return R.layout.activity_evaluation;
    }

    /**
     * Binds the status bar to the toolbar and sets its colour. init() must stay last in the chain.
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
     * The extras are read first, because the list request at the end depends on them.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        TextTitle.setText("评论区");
        userModel = UserUtils.getUser(mContext);
        score_id = getIntent().getStringExtra("score_id");
        // A null extra leaves the field default in place.
        if(getIntent().getStringExtra("upper_comment")!=null){
            upper_comment = getIntent().getStringExtra("upper_comment");
        }

        if(getIntent().getStringExtra("tier")!=null){
            tier = getIntent().getStringExtra("tier");
        }
        // Rows use item_eva. The adapter starts with an empty list, and setListData fills it.
        mAdapter = new EvaAdapter(R.layout.item_eva, new ArrayList<>());
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mian_Recyclerview.setLayoutManager(manager);
        mian_Recyclerview.setAdapter(mAdapter);


        // Three child ids are handled: TxtHatme, the like toggle LLRvaZan and the reply view
        // LLRvaHF.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.TxtHatme:
                        // No replies yet: reply directly; otherwise open the reply list
                        if (mAdapter.getData().get(position).getReply_count().equals("0")) {
                            // A fresh popup is created per tap and captured by the callback, which
                            // reads its text.
                            CustomEditTextBottomPopup textBottomPopup = new CustomEditTextBottomPopup(mContext);
                            new XPopup.Builder(mContext)
                                    .autoOpenSoftInput(true)
                                    .setPopupCallback(new SimpleCallback() {
                                        @Override
                                        public void onShow(BasePopupView popupView) {

                                        }

                                        @Override
                                        public void onDismiss(BasePopupView popupView) {
                                            // The reply is sent only when Send closed the popup.
                                            String content = textBottomPopup.getComment();
                                            if (content == null) return;
                                            Log.e("comment", content);
                                            // Posts the text with the tapped comment's id as the
                                            // final argument. setPutEvaData then reloads the list.
                                            getMvpPresenter().AddEvaData(userModel.getToken(), score_id, "score", content,mAdapter.getData().get(position).getId());
                                        }
                                    })
                                    .asCustom(textBottomPopup)
                                    .show();
                        } else {
                            // Opens Evaluation2Activity for the tapped comment. Its id becomes
                            // upper_comment and tier becomes "2", and score_id passes through
                            // unchanged.
                            Intent intent = new Intent();
                            intent.putExtra("score_id",score_id);
                            intent.putExtra("upper_comment",mAdapter.getData().get(position).getId()+"");
                            Log.e("upper_comment", mAdapter.getData().get(position).getId());
                            intent.putExtra("tier","2");
                            intent.setClass(mContext,Evaluation2Activity.class);
                            startActivity(intent);

                        }
                        break;
                    case R.id.LLRvaZan:
                        // The like flag is a string. If it equals "true", false is sent to remove
                        // the like; any other value, such as "false", sends true. The row shows
                        // its new state once setEvaZan reloads the list.
                        if(mAdapter.getData().get(position).getIs_thumbuped().equals("true")){
                            getMvpPresenter().getEvaZan(userModel.getToken(),mAdapter.getData().get(position).getId(),false);
                        }else {
                            getMvpPresenter().getEvaZan(userModel.getToken(),mAdapter.getData().get(position).getId(),true);
                        }

                        break;
                    case R.id.LLRvaHF:
                        // Unlike TxtHatme, this opens the reply popup whatever the comment's reply
                        // count is.
                        CustomEditTextBottomPopup textBottomPopup = new CustomEditTextBottomPopup(mContext);
                        new XPopup.Builder(mContext)
                                .autoOpenSoftInput(true)
                                .setPopupCallback(new SimpleCallback() {
                                    @Override
                                    public void onShow(BasePopupView popupView) {

                                    }

                                    @Override
                                    public void onDismiss(BasePopupView popupView) {
                                        String content = textBottomPopup.getComment();
                                        // When getComment returns null, no request is made.
                                        if (content == null) return;
                                        Log.e("comment", content);
                                        // The reply is posted with the tapped comment's id, and
                                        // the list reloads when setPutEvaData is called.
                                        getMvpPresenter().AddEvaData(userModel.getToken(), score_id, "score", content,mAdapter.getData().get(position).getId());
                                    }
                                })
                                .asCustom(textBottomPopup)
                                .show();
                        break;
                }
            }
        });

        mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens a bottom popup built from the row's id. It is destroyed on dismiss, so
                // each long press builds a new one.
                new XPopup.Builder(mContext)
                        .isDestroyOnDismiss(true)
                        .moveUpToKeyboard(false)
                        .asCustom(new PagerBottomPopup(mContext,mAdapter.getData().get(position).getId()))
                        .show();
                // Returning false leaves the long press unconsumed.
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
        // The initial load is a refresh request, identical to the pull-to-refresh call above.
        getMvpPresenter().getEvaListData(tier, ordering, score_id,"score","10",true, userModel.getToken(),upper_comment);
    }

    /**
     * Attaches load-more to mAdapter, which initView creates, so initView must run first.
     */
    @Override
    protected void initEvent() {
        super.initEvent();
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The flag false asks for the next page. Ordering and the other fields stay as
                // they are.
                getMvpPresenter().getEvaListData(tier, ordering, score_id,"score","10",false, userModel.getToken(),upper_comment);
            }
        }, mian_Recyclerview);
    }

    @Override
    public void setListData(List<EvaBean> data, boolean isRefresh) {
        // Stops the pull-to-refresh indicator for every result, then passes the rows and the
        // isRefresh flag to the shared adapter helper.
        refreshLayout.finishRefresh();
        RecyclerViewUtils.handleNormalAdapter(mAdapter, data, isRefresh);
    }

    @Override
    public void setPutEvaData(BaseNoDataResponse response) {
        // After a reply is posted, requests the first page again with the current ordering and
        // tier.
        getMvpPresenter().getEvaListData(tier, ordering, score_id,"score","10",true, userModel.getToken(),upper_comment);
    }

    @Override
    public void setEvaZan(BaseNoDataResponse response) {
        // Same reload after a like change, so the like state on screen comes from the new
        // response.
        getMvpPresenter().getEvaListData(tier, ordering, score_id,"score","10",true, userModel.getToken(),upper_comment);
    }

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
                // Example: tapping New sets ordering to "-id" and reloads. Later refresh,
                // load-more, reply and like reloads keep "-id" until Hot is tapped.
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
