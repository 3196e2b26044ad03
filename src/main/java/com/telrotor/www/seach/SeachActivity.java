/*
 * Runs a search screen for scores. The user types a query or taps a saved history chip, and the
 * presenter fetches list pages for the selected instrument and user token. Results go to a
 * MainListAdapter in a RecyclerView, and beanList collects the current query's rows so an empty
 * result can show a notice. Up to five recent queries are kept as a JSON string list under the
 * "Seach" preference key and drawn as chips in FlexView. The type flag decides whether a result
 * page adds its query to that history, and like toggles and EventBus events reload the first page
 * of the current query.
 */
package com.telrotor.www.seach;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.juzhe.www.common.https.MianListEventBus;
import com.juzhe.www.common.mvp_senior.annotaions.CreatePresenterAnnotation;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.telrotor.www.R;
import com.telrotor.www.adapter.MainListAdapter;
import com.telrotor.www.bean.LikeDatabean;
import com.telrotor.www.bean.MainListBean;
import com.telrotor.www.bean.ModelBean;
import com.telrotor.www.bean.MusicDetitleBean;
import com.telrotor.www.bean.SnstrumentBean;
import com.telrotor.www.mvp.contract.SeachContract;
import com.telrotor.www.mvp.presenter.SeachPresenter;
import com.telrotor.www.pase.BaseMvpActivity;
import com.telrotor.www.sheet.SheetDetitleActivity;
import com.telrotor.www.utils.RecyclerViewUtils;
import com.telrotor.www.utils.SharePreUtils;
import com.telrotor.www.utils.UserUtils;
import com.telrotor.www.widget.NopayPopoView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@CreatePresenterAnnotation(SeachPresenter.class)
public class SeachActivity extends BaseMvpActivity<SeachContract.View, SeachPresenter> implements SeachContract.View {

    @BindView(R.id.Edt)
    EditText EdtData;

    @BindView(R.id.LLLS)
    LinearLayout LLLS;

    @BindView(R.id.FlexView)
    FlexboxLayout FlexView;

    /**
     * History list, newest first, kept in step with the stored JSON and the chips. Chip listeners
     * read it by index when clicked, so chips must be rebuilt whenever its order changes.
     */
    private List<String> titles;
    /**
     * Rows received for the current query. Each first-page request replaces it, so the emptiness
     * check in setListData counts only that query's results.
     */
    private List<MainListBean> beanList;
    /**
     * History parsed from preferences; null when nothing has been stored.
     */
    private List<String> Newtitles;
    private List<String> Newtitles1;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private MainListAdapter mAdapter;
    @BindView(R.id.mian_Recyclerview)
    RecyclerView mian_Recyclerview;
    private ModelBean userModel;
    /**
     * Selected instrument from UserUtils; its id is sent with every search request.
     */
    private SnstrumentBean selectBean;
    /**
     * "0" lets the next result page add its query to the history; "1" means the query is already
     * in it. Only the search button sets it back to "0".
     */
    private String type = "0";
    private String key = "YOUR_KEY_HERE";



    @Override
    protected int getLayout() {
        return R.layout.activity_seach;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(R.id.toolbar)
                .statusBarColor(R.color.color_2B3136)
                .statusBarDarkFont(true, 0.2f).init();
    }

    @OnClick({R.id.RlFish,R.id.txtRight })
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.RlFish:
                finish();
                break;

            // An empty or blank query only shows a toast asking for input and sends no request.
            case R.id.txtRight:
                String query = EdtData.getText().toString().trim();
                if (query.equals("")) {
                    ToastUtils.showShort("请输入需要搜索的曲谱");
                    return;
                } else {
                    // Resetting the flag lets a new term be recorded once its first page arrives.
                    type = "0";
                    beanList = new ArrayList<>();
                    beanList.clear();
                    // true marks a first-page request; load-more calls pass false.
                    getMvpPresenter().getSeachListData(selectBean.getId(), query, true, userModel.getToken());
                }
                break;
        }
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Load-more repeats the current field text with isRefresh false. This relies on mAdapter
        // having been created in initView.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                String query = EdtData.getText().toString().trim();
                getMvpPresenter().getSeachListData(selectBean.getId(), query, false, userModel.getToken());
            }
        }, mian_Recyclerview);
    }

    LoadingPopupView loadingPopup;

    /**
     * Delivered on the main thread. beanList is reset for every event, but a reload happens only
     * when like is the string "true".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(MianListEventBus event) {
        beanList = new ArrayList<>();
        beanList.clear();
        if (event.like.equals("true")) {
            String query = EdtData.getText().toString().trim();
            getMvpPresenter().getSeachListData(selectBean.getId(), query, true, userModel.getToken());
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so the activity gets no events after
        // destruction.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (!EventBus.getDefault().isRegistered(this)) {
            //加入EventBus注册，防止程序异常
            EventBus.getDefault().register(this);
        }

        refreshLayout.setEnableRefresh(false);
        titles = new ArrayList<>();
        titles.clear();
        selectBean = UserUtils.getMusic(mContext);
        // A null id is replaced with an empty string, so requests always carry a string id.
        if (selectBean.getId() == null) {
            selectBean.setId("");
        }
        beanList = new ArrayList<>();
        beanList.clear();
        userModel = UserUtils.getUser(mContext);
        FlexView.removeAllViews();
        // Defaults to an empty string when no history is saved; Gson then returns null, so the
        // history branch below is skipped.
        String historyJson = (String) SharePreUtils.get(mContext, "Seach", "");
        Gson gson = new Gson();
        //创建类型
        Type listType = new TypeToken<List<String>>() {
        }.getType();

        Newtitles = new ArrayList<>();
        Newtitles.clear();
        titles = new ArrayList<>();
        titles.clear();
        // 解析json数据，并返回type类型的集合对象
        Newtitles = gson.fromJson(historyJson, listType);
        if (Newtitles != null && Newtitles.size() > 0) {
            // The history panel is shown only when at least one saved query exists.
            LLLS.setVisibility(View.VISIBLE);
            for (int x = 0; x < Newtitles.size(); x++) {
                titles.add(Newtitles.get(x));
            }
        }

        if (titles != null && titles.size() > 0) {

            for (int i = 0; i < titles.size(); i++) {
                // Each chip is inflated from R.layout.textview. A click fills the field and asks
                // for page one without touching type, but the query then matches a history entry,
                // so setListData does not add it again.
                final LinearLayout chip = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.textview, null);
                TextView titleView = chip.findViewById(R.id.textview);
                titleView.setText(titles.get(i));
                FlexView.addView(chip);
                final int finalI = i;

                chip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EdtData.setText(titles.get(finalI));
                        beanList = new ArrayList<>();
                        getMvpPresenter().getSeachListData(selectBean.getId(), titles.get(finalI), true, userModel.getToken());
                    }
                });
            }
        }
        mAdapter = new MainListAdapter(R.layout.item_mian_list, beanList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mian_Recyclerview.setLayoutManager(layoutManager);
        mian_Recyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Items whose is_free is "false" open only when is_vip or is_svip is "true";
                // otherwise the no-pay popup is shown. Any other is_free value counts as free and
                // opens the detail screen with score_id.
                if (mAdapter.getData().get(position).getIs_free().equals("false")) {
                    if (userModel.getProfile().getIs_vip().equals("true") || userModel.getProfile().getIs_svip().equals("true")) {
                        Intent intent = new Intent();
                        intent.putExtra("score_id", mAdapter.getData().get(position).getId());

                        intent.setClass(mContext, SheetDetitleActivity.class);
                        startActivity(intent);
                    } else {
                        new XPopup.Builder(mContext).hasShadowBg(true)
                                .asCustom(new NopayPopoView(mContext))
                                .show();
                    }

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
                switch (view.getId()) {
                    case R.id.LLType:
                        // The like area toggles: a score_liked of "false" sends a like, and any
                        // other value sends an unlike. The reply reloads the list.
                        if (mAdapter.getData().get(position).getScore_liked().equals("false")) {
                            getMvpPresenter().IsLike(userModel.getToken(), mAdapter.getData().get(position).getId());
                        } else {
                            getMvpPresenter().delIsLike(userModel.getToken(), mAdapter.getData().get(position).getId());
                        }
                        break;

                }
            }
        });

        // Pull-to-refresh is disabled above, but if triggered this listener reloads page one of
        // the current query.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                beanList = new ArrayList<>();
                beanList.clear();
                String query = EdtData.getText().toString().trim();
                getMvpPresenter().getSeachListData(selectBean.getId(), query, true, userModel.getToken());
            }
        });
    }

    @Override
    public void setListData(List<MainListBean> list, boolean isRefresh) {
        // Ends any refresh animation before the page is handled, whichever branch runs.
        refreshLayout.finishRefresh();
        String query = EdtData.getText().toString().trim();
        // Sets type to "1" when the query equals any history entry; nothing here sets it back.
        // Example: a new term "f" sent by the button adds "f" on page one, then a load-more page
        // finds "f" in titles and skips the history step.
        for (int x = 0; x < titles.size(); x++) {
            if (query.equals(titles.get(x))) {
                type = "1";
            }

        }
        // Only in the "0" case is the query recorded and the chips redrawn; both branches add the
        // page to beanList and toggle the panel the same way.
        if (type.equals("0")) {

            for (int i = 0; i < list.size(); i++) {
                beanList.add(list.get(i));
            }
            if (beanList != null && beanList.size() > 0) {
                // Non-empty results hide the history panel; an empty total shows a toast and
                // brings the panel back.
                LLLS.setVisibility(View.GONE);
            } else {
                ToastUtils.showShort("未搜索到相关数据");
                LLLS.setVisibility(View.VISIBLE);
            }
            if (titles != null && titles.size() > 0) {
                titles.add(0, query);
                // Newest goes first, and the list is capped at five by dropping the oldest.
                // Example: [a,b,c,d,e] plus "f" becomes six entries, then loses "e", giving
                // [f,a,b,c,d].
                if (titles.size() > 5) {
                    titles.remove(titles.size() - 1);
                }
            } else {
                titles.add(0, query);

            }
            Gson gson = new Gson();
            String historyJson = gson.toJson(titles);
            // Saved as JSON so initView can restore the same order on the next launch.
            SharePreUtils.put(mContext, "Seach", historyJson);
            // Chips are rebuilt from scratch so each listener's index matches the new order in
            // titles.
            FlexView.removeAllViews();


            for (int i = 0; i < titles.size(); i++) {
                final LinearLayout chip = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.textview, null);
                TextView titleView = chip.findViewById(R.id.textview);
                titleView.setText(titles.get(i));
                FlexView.addView(chip);
                final int finalI = i;

                chip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EdtData.setText(titles.get(finalI));
                        beanList = new ArrayList<>();
                        getMvpPresenter().getSeachListData(selectBean.getId(), titles.get(finalI), true, userModel.getToken());
                    }
                });
            }


        } else {
            Log.e("FlexView2", "===QQQQQQQQQ");
            for (int i = 0; i < list.size(); i++) {
                beanList.add(list.get(i));
            }
            if (beanList != null && beanList.size() > 0) {
                LLLS.setVisibility(View.GONE);
            } else {
                ToastUtils.showShort("未搜索到相关数据");
                LLLS.setVisibility(View.VISIBLE);
            }

        }


        // Gets only this page's list plus isRefresh, not the collected beanList.
        RecyclerViewUtils.handleNormalAdapter(mAdapter, list, isRefresh);
    }

    /**
     * Opens the score detail screen for the returned item's id.
     */
    @Override
    public void setDetitleData(MusicDetitleBean bean) {
        Intent intent = new Intent();
        intent.putExtra("score_id", bean.getId());

        intent.setClass(mContext, SheetDetitleActivity.class);
        startActivity(intent);
    }

    /**
     * Reloads page one after a like so each row's liked state matches the server.
     */
    @Override
    public void setLikeData(LikeDatabean bean) {
        beanList = new ArrayList<>();
        beanList.clear();
        String query = EdtData.getText().toString().trim();
        getMvpPresenter().getSeachListData(selectBean.getId(), query, true, userModel.getToken());

    }

    /**
     * Same reload as after a like, run after the unlike succeeds.
     */
    @Override
    public void setdelLikeData(LikeDatabean bean) {
        beanList = new ArrayList<>();
        beanList.clear();
        String query = EdtData.getText().toString().trim();
        getMvpPresenter().getSeachListData(selectBean.getId(), query, true, userModel.getToken());

    }

    /**
     * A failed request shows the same no-pay popup used for locked items.
     */
    @Override
    public void setErrData() {
        new XPopup.Builder(mContext).hasShadowBg(true)
                .asCustom(new NopayPopoView(mContext))
                .show();
    }


    /**
     * Copies the stream in 1024-byte chunks until read returns -1 into the app files directory as
     * title plus ".mxl". On success it dismisses loadingPopup after 1000 ms and navigates to the
     * NewMainActivity route; on either exception it prints the trace and dismisses the popup
     * without navigating. Expects loadingPopup to be assigned before the call.
     */
    private void saveFiles(InputStream input, String title, String is_free, String score_liked) {
        File cache = mContext.getFilesDir();
        String fileName = "";
        fileName = title + ".mxl";
        Log.e("filename", fileName);
        try {
            FileOutputStream fileoutSteam = new FileOutputStream(new File(cache, fileName));
            byte[] b = new byte[1024];
            int len = 0;
            while ((len = input.read(b)) != -1) {
                fileoutSteam.write(b, 0, len);
            }
            //关闭流
            fileoutSteam.close();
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
