/*
 * Shows the user's demands as four swipeable tabs, each page a DemandFrament built from its tab
 * title, and lets the user go back or open LiftDemandActivity to raise a new demand. initView
 * first fills the title bar texts, then builds the title list and one fragment per title in the
 * same order, and hands both lists to initTabViewPager. initTabViewPager wires the adapter into
 * the ViewPager and then links the SlidingTabLayout to it. initView uses the bound views directly,
 * so it relies on the view binding having run first.
 */
package com.telrotor.www.me;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.juzhe.www.common.mvp_senior.annotaions.CreatePresenterAnnotation;
import com.telrotor.www.R;
import com.telrotor.www.bean.DemandBean;
import com.telrotor.www.frament.DemandFrament;
import com.telrotor.www.mvp.contract.MeDemandContract;
import com.telrotor.www.mvp.presenter.MeDemandPresenter;
import com.telrotor.www.pase.BaseMvpActivity;
import com.telrotor.www.utils.BasePagerAdapter;

import java.util.ArrayList;
import java.util.List;

//Title: 我的需求
@CreatePresenterAnnotation(MeDemandPresenter.class)
public class MeDemandActivity extends BaseMvpActivity<MeDemandContract.View, MeDemandPresenter> implements MeDemandContract.View {

    @BindView(R.id.TextTitle)
    TextView TextTitle;
    @BindView(R.id.txtRight)
    TextView txtRight;
    @BindView(R.id.viewpager2)
    ViewPager viewpager2;
    /**
     * Tab titles in display order; the same order decides which fragment each page holds.
     */
    private List<String> mTitleList;
    private BasePagerAdapter myAdapter;
    @BindView(R.id.tabs)
    SlidingTabLayout tabs;


    @Override
    protected int getLayout() {
        return R.layout.activity_me_demand;
    }

    // 修改状态栏
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Pads the toolbar below the status bar and uses a white status bar with dark icons so
        // they stay readable on white.
        mImmersionBar.titleBar(R.id.toolbar).statusBarColor(R.color.colorWhite).statusBarDarkFont(true, 0.2f).init();
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        initData();
        //初始化title 数据
        mTitleList = new ArrayList<>();
        mTitleList.clear();
        // Four titles in tab order: unprocessed, in progress, processed, all.
        mTitleList.add("未处理");
        mTitleList.add("正在处理");
        mTitleList.add("已处理");
        mTitleList.add("全部");

        //初始化 Fragment 列表
        List<Fragment> mfragmentList = new ArrayList<>();
        // One fragment per title, so fragment i and title i share an index; for example, page 0
        // gets a fragment made with "未处理".
        for (String name : mTitleList) {
            mfragmentList.add(new DemandFrament().newInstance(name));
        }
        //初始化ViewPager
        initTabViewPager(mfragmentList, mTitleList);
    }

    private void initTabViewPager(List<Fragment> datas, List<String> mTitleList) {
        // Both lists arrive from initView with matching order and length, four entries each.
        myAdapter = new BasePagerAdapter(getSupportFragmentManager(), datas, mTitleList);
        viewpager2.setAdapter(myAdapter);

        // The limit equals the page count (4), and from any page the others are at most 3 away, so
        // every created page stays attached when switching tabs.
        viewpager2.setOffscreenPageLimit(datas.size());
        // The tab layout reads its titles from the pager's adapter, so setAdapter has to come
        // before this call.
        tabs.setViewPager(viewpager2);
        tabs.setCurrentTab(0);
        tabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Only logs; moving the pager to the tapped tab is done by SlidingTabLayout
                // through the link made by setViewPager.
                Log.e("====", "=11111=====");
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        //监听事件
        viewpager2.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // Page changes need no handling here; the tab indicator follows the pager through
            // setViewPager.
            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }


    private void initData() {
        TextTitle.setText("我的需求");
        txtRight.setText("提需求");
    }


    /**
     * Both ids reach this method through the binding's click listeners; RlFish closes the screen.
     */
    @OnClick({R.id.RlFish, R.id.txtRight})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.RlFish:
                finish();
                break;
            case R.id.txtRight:
                // The type is put as the String "1", so it is found with getStringExtra, not
                // getIntExtra.
                intent.putExtra("type","1");
                intent.setClass(mContext, LiftDemandActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void setSortData(List<DemandBean> datas, boolean isRefresh) {

    }
}
