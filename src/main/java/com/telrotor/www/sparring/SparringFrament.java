/*
 * Builds a screen with an image banner above three tabbed child pages, and hands data loading to a
 * presenter. initView sets up the tab titles and the three page fragments. It wires them into the
 * ViewPager and tab strip through a BasePagerAdapter on the child fragment manager, then asks the
 * presenter for banner items. The banner list comes back through setViewData, which installs the
 * banner adapter and its click handling. A banner tap opens the membership screen only when a user
 * token is present and the item targets that app page; without a token a popup is shown.
 */
package com.telrotor.www.sparring;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.juzhe.www.common.mvp_senior.annotaions.CreatePresenterAnnotation;
import com.lxj.xpopup.XPopup;
import com.telrotor.www.R;
import com.telrotor.www.adapter.ImageAdapter;
import com.telrotor.www.bean.BannerList;
import com.telrotor.www.bean.ModelBean;
import com.telrotor.www.frament.Sparring2Frament;
import com.telrotor.www.frament.Sparring3Frament;
import com.telrotor.www.frament.Sparring4Frament;
import com.telrotor.www.me.SoloMenberActivity;
import com.telrotor.www.mvp.contract.SparringContract;
import com.telrotor.www.mvp.presenter.SparringPresenter;
import com.telrotor.www.pase.BaseMvpFragment;
import com.telrotor.www.seach.SeachActivity;
import com.telrotor.www.utils.BasePagerAdapter;
import com.telrotor.www.utils.UserUtils;
import com.telrotor.www.widget.CustomPopup;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Declares SparringPresenter as the presenter class, the same type given as the second generic
 * argument of BaseMvpFragment.
 */
@CreatePresenterAnnotation(SparringPresenter.class)
public class SparringFrament extends BaseMvpFragment<SparringContract.View, SparringPresenter> implements SparringContract.View {


    /**
     * These three views are set by SparringFrament_ViewBinding from the inflated layout and set
     * back to null by its unbind, so they are usable only between binding and unbind.
     */
    @BindView(R.id.tabs)
    SlidingTabLayout tabs;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.baner)
    Banner baner;

    /**
     * Tab titles in page order; BasePagerAdapter pairs title i with fragment i, so both lists must
     * have the same length and order.
     */
    private List<String> mTitleList;
    private BasePagerAdapter myAdapter;
    private List<String> bannerList;
    /**
     * Current user, read at init and read again on every banner click.
     */
    private ModelBean userModel;

    @Override
    protected int getLayout() {
        return R.layout.frament_sparring;
    }

    @Override
    protected void initView(LayoutInflater inflater) {
        super.initView(inflater);
        //平常的做法
        mTitleList = new ArrayList<>();
        //先清空集合
        mTitleList.clear();
        //然后往集合里面添加标题
        mTitleList.add("最近使用");
        mTitleList.add("我喜欢的");
        mTitleList.add("陪练记录");
        userModel = UserUtils.getUser(mContext);
        //然后定义该集合装fragment。
        List<Fragment> mFragments = new ArrayList<>();
        // The order of these pages must match mTitleList, since the adapter looks both up by the
        // same position.
        mFragments.add(new Sparring2Frament().newInstance("最近使用"));
        mFragments.add(new Sparring3Frament().newInstance("我喜欢的"));
        mFragments.add(new Sparring4Frament().newInstance("陪练记录"));
        //然后在对应的tablayout绑定这个fragmentList。记住这个只能使用getChildFragmentManager()。
        initTabViewPager(mFragments, mTitleList);
        //获取banner位图
        getMvpPresenter().getBanner("mobile");
    }

    /**
     * Reached through the debouncing listener that SparringFrament_ViewBinding attaches to the
     * search row, the only view routed here.
     */
    @OnClick({R.id.LLseach,})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.LLseach:
                intent.setClass(mContext, SeachActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Dereferences viewpager and tabs, so it must run after the views are bound.
     */
    private void initTabViewPager(List<Fragment> mFragmentList, List<String> mTitleList) {
        Log.i("mFragments", mFragmentList.size() + "====");

        // The pages are fragments nested inside this fragment, so their manager is the child one
        // and they follow this fragment's lifecycle.
        FragmentManager fm = getChildFragmentManager();
        myAdapter = new BasePagerAdapter(fm, mFragmentList, mTitleList);
        viewpager.setAdapter(myAdapter);
        // A limit equal to the page count keeps every page alive: with 3 pages and a limit of 3,
        // switching tabs never destroys a page.
        viewpager.setOffscreenPageLimit(mFragmentList.size());
        // The tab strip builds its tabs from the pager's adapter, which is why the adapter is set
        // first.
        tabs.setViewPager(viewpager);
        tabs.setCurrentTab(0);
        tabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                Log.e("====", "=11111=====");
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {

            }
        });
    }

    /**
     * result is captured by the click listener and indexed by the clicked position, so its order
     * must match what ImageAdapter displays.
     */
    @Override
    public void setViewData(List<BannerList> result) {
        bannerList = new ArrayList<>();
        bannerList.clear();
        // Registers the banner as an observer of this fragment's lifecycle, so it follows the
        // fragment's start and stop.
        baner.addBannerLifecycleObserver(this)
                .setAdapter(new ImageAdapter(result, mContext))
                .setIndicator(new CircleIndicator(mContext));
        baner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                Intent intent = new Intent();
                // Read again here, as the user may have logged in since this tab was made.
                userModel = UserUtils.getUser(mContext);
                // Login is judged only by a non-null token; getUser must not return null here, or
                // this line throws.
                if (userModel.getToken() != null) {
                    // Both checks call equals on the item's fields, so a null action type or page
                    // name throws; any other action or page name does nothing.
                    if (result.get(position).getAction_type().equals("goto_app_page")) {
                        if (result.get(position).getApp_page_name().equals("one_year_svip")) {
                            intent.setClass(mContext, SoloMenberActivity.class);
                            startActivity(intent);
                        }
                    }
                } else {
                    // 未登录时弹出提示
                    new XPopup.Builder(mActivity)
                            .hasShadowBg(true)
                            .asCustom(new CustomPopup(mActivity))
                            .show();
                }
            }
        });
    }
}
