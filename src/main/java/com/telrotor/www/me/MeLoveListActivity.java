/*
 * Shows the user's liked scores as a list with pull-to-refresh and load-more, and lets the user
 * open a score or toggle its like. initView builds the adapter and click handlers and makes the
 * first request. The presenter answers through the SheetRecordingContract.View callbacks:
 * setLikeListData passes each page to the adapter, and SetRishView stops the loading indicators. A
 * finished like or unlike, and any MianListEventBus post whose like field is "true", each reload
 * the list from the start with the same token. The activity registers with EventBus in initView
 * and unregisters in onDestroy.
 */
package com.telrotor.www.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.juzhe.www.common.https.MianListEventBus;
import com.juzhe.www.common.mvp_senior.annotaions.CreatePresenterAnnotation;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.telrotor.www.R;
import com.telrotor.www.adapter.Sparring3Adapter;
import com.telrotor.www.bean.FasltListBean;
import com.telrotor.www.bean.LikeDatabean;
import com.telrotor.www.bean.LikeListBean;
import com.telrotor.www.bean.ModelBean;
import com.telrotor.www.bean.MusicDetitleBean;
import com.telrotor.www.bean.ZJListBean;
import com.telrotor.www.mvp.contract.SheetRecordingContract;
import com.telrotor.www.mvp.presenter.SheetRecordingPresenter;
import com.telrotor.www.pase.BaseMvpActivity;
import com.telrotor.www.sheet.SheetDetitleActivity;
import com.telrotor.www.utils.RecyclerViewUtils;
import com.telrotor.www.utils.UserUtils;
import com.telrotor.www.widget.CustomPopup;
import com.telrotor.www.widget.NopayPopoView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@CreatePresenterAnnotation(SheetRecordingPresenter.class)
public class MeLoveListActivity extends BaseMvpActivity<SheetRecordingContract.View, SheetRecordingPresenter> implements SheetRecordingContract.View {

    @BindView(R.id.TextTitle)
    TextView TextTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.mian_Recyclerview)
    RecyclerView mian_Recyclerview;
    /**
     * Read once in initView. Its token and VIP/SVIP flags feed every request and the paid-score
     * check, so a login change made while this screen is open is not seen here.
     */
    private ModelBean userModel;
    private Sparring3Adapter mAdapter;
    LoadingPopupView loadingPopup;

    private String key = "YOUR_KEY_HERE";

    @Override
    protected int getLayout() {
        return R.layout.activity_me_love_list;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // titleBar offsets the toolbar by the status bar height. The 0.2f is the alpha
        // ImmersionBar uses to darken the bar on devices that cannot show dark status-bar text.
        mImmersionBar
                .titleBar(R.id.toolbar)
                .statusBarColor(R.color.colorWhite)
                .statusBarDarkFont(true, 0.2f)
                .init();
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
        TextTitle.setText("我喜欢的");
        userModel = UserUtils.getUser(mContext);
        // EventBus throws if the same subscriber registers twice, so this check stops a repeated
        // initView from crashing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The adapter starts empty. Rows appear only once setLikeListData hands it a page.
        mAdapter = new Sparring3Adapter(R.layout.item_mian_list, new ArrayList<>());
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mian_Recyclerview.setLayoutManager(layoutManager);
        mian_Recyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Paid scores are only opened for VIP or SVIP users
                if (mAdapter.getData().get(position).getScore().getIs_free().equals("false")) {
                    // The no-pay popup shows only when neither flag is "true". Either flag being
                    // "true" opens the score.
                    if (!userModel.getProfile().getIs_vip().equals("true") && !userModel.getProfile().getIs_svip().equals("true")) {
                        new XPopup.Builder(mContext)
                                .hasShadowBg(true)
                                .asCustom(new NopayPopoView(mContext))
                                .show();
                    } else {
                        Intent intent = new Intent();
                        // The score id is the only extra the detail screen receives, here and in
                        // setDetitleData.
                        intent.putExtra("score_id", mAdapter.getData().get(position).getScore().getId());
                        intent.setClass(mContext, SheetDetitleActivity.class);
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("score_id", mAdapter.getData().get(position).getScore().getId());
                    intent.setClass(mContext, SheetDetitleActivity.class);
                    startActivity(intent);
                }
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.LLType:
                        // Without a token the user gets the CustomPopup instead of a like request.
                        if (userModel.getToken() != null) {
                            // Only "false" sends a like; any other score_liked value sends an
                            // unlike. The row is not changed here, because setLikeData or
                            // setdelLikeData reloads the whole list once the presenter answers.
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
                        break;
                }
            }
        });

        // Pull-to-refresh and the initial load both pass true and restart the list. Load-more in
        // initEvent passes false.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getMvpPresenter().getLikeListData(userModel.getToken(), "10", true);
            }
        });
        // Initial load. The refresh spinner is stopped later by setLikeListData or SetRishView.
        getMvpPresenter().getLikeListData(userModel.getToken(), "10", true);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // mAdapter is created in initView, so this must run after it or the call hits null.
        // Passing mian_Recyclerview ties the load-more trigger to that list's scrolling.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getMvpPresenter().getLikeListData(userModel.getToken(), "10", false);
            }
        }, mian_Recyclerview);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initView. EventBus holds a strong reference to its
        // subscribers, so skipping this keeps the destroyed activity alive and still receiving
        // posts.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs on the main thread. Posts whose like is not "true" are ignored, and a "true" post
     * reloads the list from the start.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(MianListEventBus bus) {
        if (bus.like.equals("true")) {
            getMvpPresenter().getLikeListData(userModel.getToken(), "10", true);
        }
    }

    /**
     * This and the next two callbacks are part of the shared contract and do nothing on this
     * screen.
     */
    @Override
    public void setViewData(String data) {

    }

    @Override
    public void setFasltListData(List<FasltListBean> data, boolean isRefresh) {

    }

    @Override
    public void setZJListData(List<ZJListBean> data, boolean isRefresh) {

    }

    @Override
    public void setLikeListData(List<LikeListBean> data, boolean isRefresh) {
        // Stops the pull-to-refresh spinner for both refresh answers and load-more answers.
        refreshLayout.finishRefresh();
        // Each received page is appended, so page 2 of 10 items leaves 20 entries.
        // The page data and the isRefresh flag go to the helper, which updates the adapter's
        // loading state.
        RecyclerViewUtils.handleNormalAdapter(mAdapter, data, isRefresh);
    }

    @Override
    public void setLikeData(LikeDatabean data) {
        // After a like, the whole list is fetched again from the start instead of one row being
        // updated.
        getMvpPresenter().getLikeListData(userModel.getToken(), "10", true);
    }

    @Override
    public void setDetitleData(MusicDetitleBean data) {
        // Opens the detail screen using the id from the returned detail data.
        Intent intent = new Intent();
        intent.putExtra("score_id", data.getId());
        intent.setClass(mContext, SheetDetitleActivity.class);
        startActivity(intent);
    }

    @Override
    public void setdelLikeData(LikeDatabean data) {
        getMvpPresenter().getLikeListData(userModel.getToken(), "10", true);
    }

    @Override
    public void setErrData() {
        // Errors reported here show the no-pay popup, the same one the row click shows to users
        // who are neither VIP nor SVIP.
        new XPopup.Builder(mContext)
                .hasShadowBg(true)
                .asCustom(new NopayPopoView(mContext))
                .show();
    }

    @Override
    public void SetRishView() {
        // Stops the spinner and ends load-more. Passing false keeps the end-of-list footer shown
        // instead of hiding it.
        refreshLayout.finishRefresh();
        mAdapter.loadMoreEnd(false);
    }

    //保存文件到指定路径
    private void saveFiles(InputStream inputStream, String scoreName, String music1, String music2) {
        File filesDir = mContext.getFilesDir();//获得files目录
        String imgName = scoreName + ".mxl";
        File file = new File(filesDir, imgName);//创建文件
        //写入文件
        try {
            FileOutputStream fos = new FileOutputStream(file);
            byte[] buffer = new byte[1024];
            int len = 0;
            while ((len = inputStream.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
            }
            fos.close();
            loadingPopup.delayDismiss(1000);
            ARouter.getInstance().build("/seescoreandroid/NewMainActivity").navigation();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            loadingPopup.delayDismiss(1000);
        } catch (IOException e) {
            e.printStackTrace();
            loadingPopup.delayDismiss(1000);
        }
    }
}
