/*
 * Shows the concert-hall course grid for the instrument saved through UserUtils, filtered by a
 * category picked from radio buttons built from the server's category list. initView wires the
 * adapter, refresh and click handling, then asks for categories and the first page. The presenter
 * answers through setSortData, setListData and SetRishView. instrumentsID, levelsID, sortId and
 * finalI are shared by every request and click handler, and each fresh load swaps mList for an
 * empty list before the new page arrives. onResume re-reads the saved instrument and user,
 * reloading when the instrument changed, while the level tiles and search open other activities.
 */
package com.telrotor.www.concerthall;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.juzhe.www.common.mvp_senior.annotaions.CreatePresenterAnnotation;
import com.lxj.xpopup.XPopup;
import com.telrotor.www.R;
import com.telrotor.www.adapter.ConcertHallAdapter;
import com.telrotor.www.bean.BannerList;
import com.telrotor.www.bean.ConBean;
import com.telrotor.www.bean.ModelBean;
import com.telrotor.www.bean.SnstrumentBean;
import com.telrotor.www.bean.SortBean;
import com.telrotor.www.music.SelectActivity;
import com.telrotor.www.mvp.contract.ConcertHallContract;
import com.telrotor.www.mvp.presenter.ConcertHallPresenter;
import com.telrotor.www.pase.BaseMvpFragment;
import com.telrotor.www.seach.SeachListActivity;
import com.telrotor.www.utils.RecyclerViewUtils;
import com.telrotor.www.utils.UserUtils;
import com.telrotor.www.widget.CustomPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 音乐厅
 */
@CreatePresenterAnnotation(ConcertHallPresenter.class)
public class ConcertHallFrament extends BaseMvpFragment<ConcertHallContract.View, ConcertHallPresenter> implements ConcertHallContract.View {
    @BindView(R.id.scoreRg)
    RadioGroup scoreRg;
    @BindView(R.id.TxtName)
    TextView TxtName;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.mian_Recyclerview)
    RecyclerView mian_Recyclerview;
    /**
     * Re-read in onResume, so a login made on another screen is seen when the fragment returns;
     * item clicks and every request read its token.
     */
    private ModelBean userModel;
    private List<SortBean> beanList;
    private ConcertHallAdapter mAdapter;
    private List<String> titles;
    private List<ConBean> mList;
    private List<String> bannerList;
    /**
     * Used until setSortData takes the first category's id or a category button replaces it.
     */
    private String sortId = "1";//分类 id
    private String levelsID = "";//  等级 Id
    /**
     * Stays "1" when the saved instrument carries no id.
     */
    private String instrumentsID = "1";//乐器id
    private SnstrumentBean selectBean;
    /**
     * Index into beanList of the checked category button; it stays 0 until a button is clicked,
     * matching the first button, which addSortButtons checks by default.
     */
    int finalI = 0;


    @Override
    protected int getLayout() {
        return R.layout.frament_concert_hall;
    }

    @Override
    protected void initView(LayoutInflater inflater) {
        super.initView(inflater);
        userModel = UserUtils.getUser(mContext);
        selectBean = UserUtils.getBookMusic(mContext);
        // With no saved id, the default instrument id stays in force.
        if (selectBean.getId() != null) {
            instrumentsID = selectBean.getId();
        }
        levelsID = "";
        //初始化item
        titles = new ArrayList<>();
        titles.clear();
        mList = new ArrayList<>();
        mList.clear();

        beanList = new ArrayList<>();
        beanList.clear();

        //音乐厅列表
        mAdapter = new ConcertHallAdapter(R.layout.item_concerthall, mList);
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        manager.setOrientation(OrientationHelper.VERTICAL);
        mian_Recyclerview.setLayoutManager(manager);
        mian_Recyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Without a token, a CustomPopup is shown instead of opening the course.
                if (userModel.getToken() != null) {
                    Intent intent = new Intent();
                    intent.putExtra("id", mAdapter.getData().get(position).getId());
                    // Falls back to "" while the category list has not arrived yet.
                    intent.putExtra("UM_Key_SourceCate", beanList.isEmpty() ? "" : beanList.get(finalI).getName());//分类名称
                    intent.putExtra("TeacherId", mAdapter.getData().get(position).getTeacher_obj().getId());
                    intent.setClass(mContext, CourseDetileActivity.class);
                    startActivity(intent);
                } else {
                    new XPopup.Builder(mActivity)
                            .hasShadowBg(true)
                            .asCustom(new CustomPopup(mActivity))
                            .show();
                }
            }
        });
        // Pull-to-refresh reloads banners and the first page of the list. mList is replaced first
        // so the page appended in setListData does not follow the old rows; item clicks read the
        // adapter's rows by position.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getMvpPresenter().getBanner("mobile");
                mList = new ArrayList<>();
                mList.clear();
                getMvpPresenter().getListData("", instrumentsID, levelsID, sortId, "10", true, userModel.getToken());
            }
        });
        // Categories and the first page are requested together, so the grid can fill before the
        // buttons exist, using the default sortId.
        getMvpPresenter().getListSort("100");
        getMvpPresenter().getListData("", instrumentsID, levelsID, sortId, "10", true, userModel.getToken());
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The level is forced empty so the next page uses the same empty level as fresh
                // loads, even after a level tile set it; the flag is false where fresh loads pass
                // true.
                levelsID = "";
                getMvpPresenter().getListData("", instrumentsID, levelsID, sortId, "10", false, userModel.getToken());
            }
        }, mian_Recyclerview);
    }

    @Override
    public void onResume() {
        super.onResume();
        selectBean = UserUtils.getBookMusic(mContext);
        userModel = UserUtils.getUser(mContext);
        // Cleared because a level tile click sets levelsID just before leaving; that filter is
        // carried by the intent to ConcertListActivity, not applied to this grid.
        levelsID = "";
        if (selectBean.getId() != null) {
            TxtName.setText(selectBean.getCh_name());
            // Only a changed instrument triggers a reload, so returning from other screens keeps
            // the current rows.
            if (!instrumentsID.equals(selectBean.getId())) {
                mList = new ArrayList<>();
                mList.clear();
                instrumentsID = selectBean.getId();
                getMvpPresenter().getListData("", instrumentsID, levelsID, sortId, "10", true, userModel.getToken());
            }
        } else {
            // With no saved instrument, the label shows a fixed default name.
            TxtName.setText("钢琴");
            // The first resume follows initView's own load of the first page, so only later ones reload.
            if (!mList.isEmpty()) {
                mList = new ArrayList<>();
                mList.clear();
                getMvpPresenter().getListData("", instrumentsID, levelsID, sortId, "10", true, userModel.getToken());
            }
        }
    }

    @OnClick({R.id.RlLift, R.id.LLseach, R.id.Rl1, R.id.Rl2, R.id.Rl3, R.id.Rl4, R.id.Rl5})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        // Rl1 to Rl5 differ only in the level id and title passed on; for example, Rl3 sends
        // levelsID "3", which ConcertListActivity reads from the extra.
        switch (view.getId()) {
            case R.id.RlLift:
                intent.putExtra("type", "book");
                intent.setClass(mContext, SelectActivity.class);
                startActivity(intent);
                break;
            case R.id.LLseach:
                intent.setClass(mContext, SeachListActivity.class);
                startActivity(intent);
                break;
            case R.id.Rl1:
                levelsID = "1";
                intent.setClass(mContext, ConcertListActivity.class);
                intent.putExtra("name", "入门基础");
                intent.putExtra("levelsID", levelsID);
                startActivity(intent);
                break;
            case R.id.Rl2:
                levelsID = "2";
                intent.setClass(mContext, ConcertListActivity.class);
                intent.putExtra("name", "初级教学");
                intent.putExtra("levelsID", levelsID);
                startActivity(intent);
                break;
            case R.id.Rl3:
                levelsID = "3";
                intent.setClass(mContext, ConcertListActivity.class);
                intent.putExtra("name", "进阶课程");
                intent.putExtra("levelsID", levelsID);
                startActivity(intent);
                break;
            case R.id.Rl4:
                levelsID = "4";
                intent.setClass(mContext, ConcertListActivity.class);
                intent.putExtra("name", "高阶修炼");
                intent.putExtra("levelsID", levelsID);
                startActivity(intent);
                break;
            case R.id.Rl5:
                levelsID = "5";
                intent.setClass(mContext, ConcertListActivity.class);
                intent.putExtra("name", "音乐素养");
                intent.putExtra("levelsID", levelsID);
                startActivity(intent);
                break;
        }
    }


    /**
     * 分类标签数据
     */
    private void addSortButtons() {
        for (int i = 0; i < beanList.size(); i++) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.score_rg_item_layout, scoreRg, false);
            RadioButton button = view.findViewById(R.id.classTv);
            if (i == 0) {button.setChecked(true);}//默认选择第一个
            // Ids start at 1, and the click handler subtracts 1 to get back the beanList index;
            // for example, the third button gets id 3, so finalI becomes 2 and sortId becomes the
            // id of beanList.get(2).
            button.setId(i + 1);
            //分类名称
            button.setText(beanList.get(i).getName());
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mList = new ArrayList<>();
                    mList.clear();
                    finalI = button.getId() - 1;
                    sortId = beanList.get(finalI).getId();
                    // The level argument is "" here, passed directly rather than through levelsID.
                    getMvpPresenter().getListData("", instrumentsID, "", sortId, "10", true, userModel.getToken());
                }
            });
            // Each button is inserted at position i, so the row order follows beanList.
            scoreRg.addView(view, i);
        }
    }

    /**
     * 首页banar
     */
    @Override
    public void setViewData(List<BannerList> list) {
        bannerList = new ArrayList<>();
        bannerList.clear();
    }

    @Override
    public void setSortData(List<SortBean> beans) {
        beanList = new ArrayList<>();
        beanList.clear();
        beanList = beans;
        // An empty list keeps the current sortId.
        if (!beans.isEmpty()) sortId = beans.get(0).getId();
        // Old buttons are removed first, so a repeated category response does not add a second row
        // of buttons.
        scoreRg.removeAllViews();
        addSortButtons();
    }

    @Override
    public void setListData(List<ConBean> list, boolean isRefresh) {
        // The pull spinner is stopped before anything else, so it also stops when the page is
        // empty and the loop adds nothing.
        refreshLayout.finishRefresh();
        // Appends the page to mList.
        for (int i = 0; i < list.size(); i++) {
            mList.add(list.get(i));
        }
        RecyclerViewUtils.handleNormalAdapter(mAdapter, list, isRefresh);
    }

    @Override
    public void SetRishView() {
        refreshLayout.finishRefresh();
        // loadMoreEnd(false) marks that there is no more data and keeps the end footer visible.
        mAdapter.loadMoreEnd(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

}
