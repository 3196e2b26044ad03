/*
 * Shows feedback records in three tabs, each tab a HelpMainListFrament created with its title.
 * initView builds the titles and fragments, then initTabViewPager attaches them to a ViewPager and
 * links the sliding tab bar to it. The right-hand title button opens HelpActivity to write new
 * feedback.
 */
package com.telrotor.www.me;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.juzhe.www.common.mvp_senior.annotaions.CreatePresenterAnnotation;
import com.telrotor.www.R;
import com.telrotor.www.frament.HelpMainListFrament;
import com.telrotor.www.mvp.contract.HelpMainListContract;
import com.telrotor.www.mvp.presenter.HelpMainListPresenter;
import com.telrotor.www.pase.BaseMvpActivity;
import com.telrotor.www.utils.BasePagerAdapter;

import java.util.ArrayList;
import java.util.List;

@CreatePresenterAnnotation(HelpMainListPresenter.class)
public class HelpMainListActivity extends BaseMvpActivity<HelpMainListContract.View, HelpMainListPresenter> implements HelpMainListContract.View {
    @BindView(R.id.TextTitle)
    TextView TextTitle;
    @BindView(R.id.txtRight)
    TextView txtRight;
    @BindView(R.id.tabs)
    SlidingTabLayout tabs;
    @BindView(R.id.viewpager2)
    ViewPager viewpager2;
    /**
     * Pager adapter over the fragment list, with titleList providing the tab labels.
     */
    private BasePagerAdapter myAdapter;
    /**
     * Tab labels, in page order; each one is also passed to its fragment.
     */
    private List<String> mTitleList;//标题集合

    @Override
    protected int getLayout() {
        return R.layout.activity_help_main_list;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(R.id.toolbar)
                .statusBarColor(R.color.colorWhite)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initData();
        //初始化tablayout
        mTitleList = new ArrayList<>();
        mTitleList.clear();
        mTitleList.add("未处理");
        mTitleList.add("已处理");
        mTitleList.add("全部");
        List<Fragment> mFragment = new ArrayList<>();
        // Creates one fragment per title, so pages and tabs stay in the same order and count.
        for (String title : mTitleList) {
            mFragment.add(new HelpMainListFrament().newInstance(title));
        }
        initTabViewPager(mFragment, mTitleList);//初始化多个fregment
    }

    /**
     * The adapter must be attached before setViewPager, since the tab bar builds its tabs from the
     * pager's pages.
     */
    private void initTabViewPager(List<Fragment> mList, List<String> titleList) {
        //初始化适配器
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        myAdapter = new BasePagerAdapter(supportFragmentManager, mList, titleList);
        viewpager2.setAdapter(myAdapter);
        // The limit equals the page count, three here, so every tab's fragment stays alive while
        // the user switches tabs.
        viewpager2.setOffscreenPageLimit(mList.size());
        tabs.setViewPager(viewpager2);
        // Starts on the first tab, the one whose title was added first.
        tabs.setCurrentTab(0);
        // Tab selection only logs; the page change itself is handled by the link between the tab
        // bar and the pager.
        tabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                Log.e("====", "=11111=====");
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        viewpager2.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initData() {
        TextTitle.setText("帮助反馈");
        txtRight.setText("去反馈");
    }

    /**
     * Back finishes the screen; the right-hand text opens the feedback form.
     */
    @OnClick({R.id.RlFish, R.id.txtRight})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.RlFish:
                finish();
                break;
            case R.id.txtRight:
                // HelpActivity reads this extra into its type field in initView.
                intent.putExtra("type", "1");
                intent.setClass(mContext, HelpActivity.class);
                startActivity(intent);
                break;
        }
    }
}
