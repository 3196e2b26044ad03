/*
 * Shows a three-column grid of books filtered by two shared values: the selected instrument id and
 * the id of the chosen sort button. initView reads the saved instrument and user, builds the grid
 * and asks the presenter for the sort list. When setSortData receives that list it picks the first
 * sort, requests the first page and builds one radio button per sort. Every book request sends
 * instrumentID, ButtonID, a page size of "10" and a refresh flag. The presenter answers through
 * setBookListData, or through SetRishView to end loading, and onResume reloads when the saved
 * instrument has changed.
 */
package com.telrotor.www.frament;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.juzhe.www.common.mvp_senior.annotaions.CreatePresenterAnnotation;
import com.lxj.xpopup.XPopup;
import com.telrotor.www.R;
import com.telrotor.www.adapter.MainBookListAdapter;
import com.telrotor.www.bean.BannerList;
import com.telrotor.www.bean.MainBookListBean;
import com.telrotor.www.bean.ModelBean;
import com.telrotor.www.bean.SnstrumentBean;
import com.telrotor.www.bean.SortBean;
import com.telrotor.www.mvp.contract.MianBookContract;
import com.telrotor.www.mvp.presenter.MianBookPresenter;
import com.telrotor.www.pase.BaseMvpFragment;
import com.telrotor.www.seach.SeachBookActivity;
import com.telrotor.www.sheetmusic.BookDetileActivity;
import com.telrotor.www.utils.RecyclerViewUtils;
import com.telrotor.www.utils.UserUtils;
import com.telrotor.www.widget.CustomPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

@CreatePresenterAnnotation(MianBookPresenter.class)
public class MianBookFrament extends BaseMvpFragment<MianBookContract.View, MianBookPresenter> implements MianBookContract.View {

    private String mTitle;
    @BindView(R.id.scoreRg)
    RadioGroup scoreRg;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.mian_Recyclerview)
    RecyclerView mian_Recyclerview;
    private List<String> bannerList;
    /**
     * Defaults to "1" until a saved instrument with a non-null Chinese name replaces it.
     */
    private String instrumentID = "1";
    private MainBookListAdapter mAdapter;
    private ModelBean userModel;
    private SnstrumentBean selectBean;
    /**
     * Name of the instrument last applied; onResume compares the saved name against it to detect a
     * switch.
     */
    private String ch_name = "";
    private List<SortBean> sortBeans;
    /**
     * Zero-based index of the sort button clicked most recently.
     */
    int finalI = 0;
    /**
     * Empty until setSortData stores the first sort's id; it is then sent with every book-list
     * request.
     */
    private String ButtonID = "";


    /**
     * The title is kept in a field, not in fragment arguments.
     */
    public static MianBookFrament getInstance(String title) {
        MianBookFrament fragment = new MianBookFrament();
        fragment.mTitle = title;
        return fragment;
    }


    @Override
    protected int getLayout() {
        return R.layout.frament_mian_book;
    }


    @Override
    protected void initView(LayoutInflater inflater) {
        super.initView(inflater);
        selectBean = UserUtils.getMusic(mContext);

        // The name and the id are taken together, and only when the name is non-null, so otherwise
        // the id stays "1".
        if (selectBean.getCh_name() != null) {
            ch_name = selectBean.getCh_name();
            instrumentID = selectBean.getId();
        }
        userModel = UserUtils.getUser(mContext);

        mAdapter = new MainBookListAdapter(R.layout.item_book, new ArrayList<>());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext,3);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);

        mian_Recyclerview.setLayoutManager(gridLayoutManager);
        mian_Recyclerview.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // With no token the detail screen is not opened and the login-style custom popup
                // is shown instead.
                if (userModel.getToken() != null) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, BookDetileActivity.class);
                    // The position indexes the adapter's rows.
                    intent.putExtra("id", mAdapter.getData().get(position).getId());
                    startActivity(intent);
                } else {
                    new XPopup.Builder(mActivity)
                            .hasShadowBg(true)
                            .asCustom(new CustomPopup(mActivity))
                            .show();
                }
            }
        });


        // Pull-to-refresh reloads the banner and the first page of books with the refresh flag set
        // to true.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getMvpPresenter().getBanner("mobile");
                getMvpPresenter().getBookListData("", instrumentID, ButtonID, "10", true);
            }
        });
        // No book request is made here; the first one is sent from setSortData, because ButtonID
        // is unknown until the sort list arrives.
        getMvpPresenter().getListSort("100");
    }

    @Override
    protected void initEvent() {
        super.initEvent();

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Passes false as the refresh flag, while the refresh, resume, sort and button
                // paths all pass true.
                getMvpPresenter().getBookListData("", instrumentID, ButtonID, "10", false);
            }
        }, mian_Recyclerview);

    }

    @Override
    public void setViewData(List<BannerList> set) {
        bannerList = new ArrayList<>();
        bannerList.clear();

    }

    @OnClick({R.id.LLseach})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.LLseach:
                intent.setClass(mContext, SeachBookActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        selectBean = UserUtils.getMusic(mContext);
        userModel = UserUtils.getUser(mContext);
        // Reloads only when the saved name differs from ch_name and the sort list is already
        // loaded and non-empty. For example, if ch_name is "A" and the saved name is now "B", both
        // fields are updated and page one is requested with the current ButtonID.
        if (selectBean.getCh_name() != null && !ch_name.equals(selectBean.getCh_name())) {
            ch_name = selectBean.getCh_name();
            instrumentID = selectBean.getId();
            if (sortBeans != null) {
                if (sortBeans.size() > 0) {
                    getMvpPresenter().getBookListData("", instrumentID, ButtonID, "10", true);
                }
            }
        }
    }

    @Override
    public void setSortData(List<SortBean> result) {
        // Requires a non-empty result; an empty list makes get(0) throw IndexOutOfBoundsException.
        ButtonID = result.get(0).getId();

        getMvpPresenter().getBookListData("", instrumentID, ButtonID, "10", true);
        sortBeans = new ArrayList<>();
        sortBeans.clear();
        sortBeans = result;
        // Clears the buttons of any earlier call so that they are not duplicated.
        scoreRg.removeAllViews();

        for (int i = 0; i < result.size(); i++) {
            View view;
            view = LayoutInflater.from(getActivity()).inflate(R.layout.score_rg_item_layout, scoreRg, false);
            RadioButton radioButton = view.findViewById(R.id.classTv);
            // Checking the first button matches the ButtonID chosen above.
            if (i == 0) {
                radioButton.setChecked(true);
            }
            radioButton.setText(result.get(i).getName());
            // the view id is the 1-based position of the sort entry
            radioButton.setId(i + 1);
            radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Maps the view id back to the list index. The button built at i = 2 has id 3,
                    // so finalI becomes 2 and ButtonID becomes result.get(2).getId().
                    finalI = radioButton.getId() - 1;

                    ButtonID = result.get(finalI).getId();
                    getMvpPresenter().getBookListData("", instrumentID, ButtonID, "10", true);
                }
            });
            // Inserting at i keeps the buttons in the same order as result.
            scoreRg.addView(view, i);
        }
    }

    @Override
    public void SetRishView() {
        refreshLayout.finishRefresh();
        // With false, the adapter's "no more data" footer stays visible instead of being hidden.
        mAdapter.loadMoreEnd(false);
    }

    @Override
    public void setBookListData(List<MainBookListBean> result, boolean isRefresh) {
        // Stops the refresh spinner before the helper applies the rows, using isRefresh to tell a
        // first page from a further page.
        refreshLayout.finishRefresh();
        RecyclerViewUtils.handleNormalAdapter(mAdapter, result, isRefresh);
    }
}
