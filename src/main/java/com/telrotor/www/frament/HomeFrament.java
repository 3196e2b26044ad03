/*
 * Home screen fragment showing a banner carousel, one featured course card, a list of scores and a
 * paged two-column grid of courses. initView reads the stored user, sets up both lists with their
 * click handlers and fires the start-up requests. The presenter answers through setViewData,
 * setOneQPListData, setListData and setQPListData, which fill the views and keep the data the
 * click handlers later read. Most taps first check the user's token, and without one a CustomPopup
 * appears instead of navigation. Pull-to-refresh and load-more only touch the course grid.
 */
package com.telrotor.www.frament;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.juzhe.www.common.mvp_senior.annotaions.CreatePresenterAnnotation;
import com.lxj.xpopup.XPopup;
import com.telrotor.www.R;
import com.telrotor.www.adapter.ConcertHallAdapter;
import com.telrotor.www.adapter.ImageAdapter;
import com.telrotor.www.adapter.MianNewQPAdapter;
import com.telrotor.www.bean.BannerList;
import com.telrotor.www.bean.ConBean;
import com.telrotor.www.bean.MainListBean;
import com.telrotor.www.bean.ModelBean;
import com.telrotor.www.concerthall.CourseDetileActivity;
import com.telrotor.www.me.LiftDemandActivity;
import com.telrotor.www.me.SoloMenberActivity;
import com.telrotor.www.mvp.contract.HomeFramentContract;
import com.telrotor.www.mvp.presenter.HomeFramentPresenter;
import com.telrotor.www.pase.BaseMvpFragment;
import com.telrotor.www.seach.SeachActivity;
import com.telrotor.www.sheet.SheetDetitleActivity;
import com.telrotor.www.utils.GlideUtil;
import com.telrotor.www.utils.RecyclerViewUtils;
import com.telrotor.www.utils.UserUtils;
import com.telrotor.www.widget.CustomPopup;
import com.telrotor.www.widget.NopayPopoView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

@CreatePresenterAnnotation(HomeFramentPresenter.class)
public class HomeFrament extends BaseMvpFragment<HomeFramentContract.View, HomeFramentPresenter> implements HomeFramentContract.View {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.ImgBanner)
    ImageView ImgBanner;
    @BindView(R.id.TxtBannerTitle)
    TextView TxtBannerTitle;
    @BindView(R.id.TxtTach)
    TextView TxtTach;
    @BindView(R.id.TxtQpName)
    TextView TxtQpName;
    @BindView(R.id.MconNumber)
    TextView MconNumber;

    @BindView(R.id.NewRckView)
    RecyclerView NewRckView;
    @BindView(R.id.SheeRckview)
    RecyclerView SheeRckview;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    /**
     * Read once in initView. Its token decides between navigation and the popup in the click
     * handlers, and it is sent with each request.
     */
    private ModelBean userModel;
    /**
     * Featured course from setOneQPListData. It stays null until that answer arrives, which the
     * RlNewCon click checks for.
     */
    private ConBean NewBean;
    private List<String> bannerList;
    /**
     * Rows behind mAdapter. The adapter is built on this list, and setListData replaces both
     * together, so a click position looks up the same row that was shown.
     */
    private List<MainListBean> beanList;

    private MianNewQPAdapter mAdapter;
    private ConcertHallAdapter mSheeAdapter;

    @Override
    protected int getLayout() {
        return R.layout.frament_home;
    }

    @Override
    protected void initView(LayoutInflater inflater) {
        super.initView(inflater);
        bannerList = new ArrayList<>();
        bannerList.clear();

        // Must come before the listeners and requests below, which all dereference userModel.
        userModel = UserUtils.getUser(mContext);
        beanList = new ArrayList<>();
        beanList.clear();


        mAdapter = new MianNewQPAdapter(R.layout.item_main_newmusic, beanList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        NewRckView.setLayoutManager(linearLayoutManager);
        NewRckView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A guest gets the login popup. Paid scores (is_free "false") open only for a
                // profile whose is_vip or is_svip is the string "true"; anyone else gets the pay
                // popup. Free scores always open.
                if (userModel.getToken() == null) {
                    new XPopup.Builder(mActivity).hasShadowBg(true)
                            .asCustom(new CustomPopup(mActivity))
                            .show();
                } else if (beanList.get(position).getIs_free().equals("false")) {
                    if (userModel.getProfile().getIs_vip().equals("true") || userModel.getProfile().getIs_svip().equals("true")) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, SheetDetitleActivity.class);
                        intent.putExtra("score_id", beanList.get(position).getId());
                        startActivity(intent);
                    } else {
                        new XPopup.Builder(mContext).hasShadowBg(true)
                                .asCustom(new NopayPopoView(mActivity))
                                .show();
                    }
                } else {
                    Intent intent = new Intent();
                    intent.setClass(mContext, SheetDetitleActivity.class);
                    intent.putExtra("score_id", beanList.get(position).getId());
                    startActivity(intent);
                }
            }
        });


        // The course grid starts empty and is filled page by page through setQPListData; it has
        // two columns and scrolls vertically.
        mSheeAdapter = new ConcertHallAdapter(R.layout.item_concerthall, new ArrayList<>());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        SheeRckview.setLayoutManager(gridLayoutManager);
        SheeRckview.setAdapter(mSheeAdapter);
        mSheeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Signed-in users open the course detail with its id, name and teacher id; users
                // without a token get the CustomPopup.
                if (userModel.getToken() != null) {
                    Intent intent = new Intent();
                    intent.putExtra("id", mSheeAdapter.getData().get(position).getId());
                    intent.putExtra("UM_Key_SourceCate", mSheeAdapter.getData().get(position).getName());
                    intent.putExtra("TeacherId", mSheeAdapter.getData().get(position).getTeacher_obj().getId());
                    intent.setClass(mContext, CourseDetileActivity.class);
                    startActivity(intent);
                } else {
                    new XPopup.Builder(mActivity).hasShadowBg(true)
                            .asCustom(new CustomPopup(mActivity))
                            .show();
                }

            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Only the course grid reloads; the banner, featured course and score list keep
                // what they showed.
                getMvpPresenter().getQPListData("10", userModel.getToken(), true);
            }
        });

        // Start-up requests: the banner for "mobile", the featured course, the score list, and the
        // first page of courses with isFirst true. Each answer arrives later through one of the
        // View callbacks, so the views stay empty until then.
        getMvpPresenter().getBanner("mobile");
        getMvpPresenter().getOneData("1", userModel.getToken());
        getMvpPresenter().getListData("1", userModel.getToken());
        getMvpPresenter().getQPListData("10", userModel.getToken(), true);
    }

    @OnClick({R.id.LLseach, R.id.RlNewCon})
    public void onViewClicked(View view) {
        // Search opens whether or not the user is signed in; the featured card needs a token.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.LLseach:
                intent.setClass(mContext, SeachActivity.class);
                startActivity(intent);
                break;
            case R.id.RlNewCon:
                if (userModel.getToken() != null) {
                    // Nothing opens before the featured course has arrived.
                    if (NewBean == null) break;
                    intent.putExtra("id", NewBean.getId());
                    intent.putExtra("UM_Key_SourceCate", NewBean.getName());
                    intent.putExtra("TeacherId", NewBean.getTeacher_obj().getId());
                    intent.setClass(mContext, CourseDetileActivity.class);
                    startActivity(intent);
                } else {
                    new XPopup.Builder(mActivity).hasShadowBg(true)
                            .asCustom(new CustomPopup(mActivity))
                            .show();
                }

                break;
        }

    }


    /**
     * Banner click positions index result, which the listener captures. Only the goto_app_page
     * action navigates: one_year_svip opens SoloMenberActivity, and customer_need opens
     * LiftDemandActivity with type "1". Other actions or page names do nothing.
     */
    @Override
    public void setViewData(final List<BannerList> result) {
        banner.addBannerLifecycleObserver(this)//添加生命周期观察者
                .setAdapter(new ImageAdapter(result, mContext))
                .setIndicator(new CircleIndicator(mContext));
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                if (userModel.getToken() != null) {
                    if (result.get(position).getAction_type().equals("goto_app_page")) {
                        if (result.get(position).getApp_page_name().equals("one_year_svip")) {
                            Intent intent = new Intent();
                            intent.setClass(mContext, SoloMenberActivity.class);
                            startActivity(intent);
                        } else if (result.get(position).getApp_page_name().equals("customer_need")) {
                            Intent intent = new Intent();
                            intent.putExtra("type", "1");
                            intent.setClass(mContext, LiftDemandActivity.class);
                            startActivity(intent);
                        }
                    }
                } else {
                    new XPopup.Builder(mActivity).hasShadowBg(true)
                            .asCustom(new CustomPopup(mActivity))
                            .show();
                }


            }
        });

    }

    @Override
    public void setOneQPListData(ConBean result) {
        // Kept for the RlNewCon click, which reads the id, name and teacher id from it.
        NewBean = result;
        GlideUtil.circularImgView(mContext, result.getCover_url(), ImgBanner);
        TxtBannerTitle.setText(result.getName());
        TxtTach.setText(result.getTeacher_obj().getNick_name());
        TxtQpName.setText(result.getFirst_division().getName());
        // When both counts are equal the card shows 共N节课 (N lessons in total), otherwise
        // 更新至R节/共N节课 (updated to R of N). For example, real 8 and total 12 give "更新至8节/共12节课".
        if (result.getTotal_division_count().equals(result.getReal_division_count())) {
            MconNumber.setText("共" + result.getTotal_division_count() + "节课");

        } else {
            MconNumber.setText("更新至" + result.getReal_division_count() + "节/共" + result.getTotal_division_count() + "节课");
        }

    }

    @Override
    public void setListData(List<MainListBean> result) {
        // Replacing the field along with the adapter data keeps item-click positions pointing into
        // the rows on screen.
        beanList = result;
        mAdapter.setNewData(result);
    }

    @Override
    protected void initEvent() {
        super.initEvent();

        // Needs mSheeAdapter from initView. Each load-more asks for the next page with isFirst
        // false.
        mSheeAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getMvpPresenter().getQPListData("10", userModel.getToken(), false);
            }
        }, SheeRckview);
    }

    @Override
    public void setQPListData(List<ConBean> results, boolean isFirst) {
        // Ends the refresh animation for every page, including load-more answers.
        refreshLayout.finishRefresh();

        RecyclerViewUtils.handleNormalAdapter(mSheeAdapter, results, isFirst);
    }
}
