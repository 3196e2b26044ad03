/*
 * Hosts a two-tab course screen. initView sets the title, builds two titles and the matching
 * MeCourseFrament and MeCourse2Frament pages in that order, and passes them to initTabViewPager.
 * That method backs the ViewPager with a BasePagerAdapter, keeps both pages alive and links a
 * SlidingTabLayout to the pager, which takes its titles from the adapter. The RlFish row finishes
 * the activity, and the course lists themselves are loaded by each fragment.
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
import com.telrotor.www.bean.MeCourBean;
import com.telrotor.www.mvp.contract.MeCourseListContract;
import com.telrotor.www.mvp.presenter.MeCourseListPresenter;
import com.telrotor.www.pase.BaseMvpActivity;
import com.telrotor.www.utils.BasePagerAdapter;

import java.util.ArrayList;
import java.util.List;

@CreatePresenterAnnotation(MeCourseListPresenter.class)
public class MeCourseListActivity extends BaseMvpActivity<MeCourseListContract.View, MeCourseListPresenter> implements MeCourseListContract.View {
    @BindView(R.id.TextTitle)
    TextView TextTitle;
    @BindView(R.id.tabs)
    SlidingTabLayout tabs;
    @BindView(R.id.viewpager)
    ViewPager viewpager2;

    /**
     * Tab titles; title i labels page i of the fragment list.
     */
    private List<String> mTitleList;
    /**
     * Held in a field so the pager adapter stays referenced by the activity after initTabViewPager
     * returns.
     */
    private BasePagerAdapter myAdapter;    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(R.id.toolbar).statusBarColor(R.color.colorWhite).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_me_course_list;
    }

    @OnClick(R.id.RlFish)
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
        TextTitle.setText("课程");
        mTitleList = new ArrayList<>();
        mTitleList.clear();
        mTitleList.add("已购买");
        mTitleList.add("体验课");
        // Fragment order must match mTitleList: the first title goes with MeCourseFrament, the
        // second with MeCourse2Frament.
        List<Fragment> mFragments = new ArrayList<>();
        mFragments.add(new MeCourseFrament());
        mFragments.add(new MeCourse2Frament());
        initTabViewPager(mFragments, mTitleList);
    }

    private void initTabViewPager(List<Fragment> mList, List<String> mTitleList) {
        Log.i("mFragments", mList.size() + "====");
        FragmentManager fm = getSupportFragmentManager();
        myAdapter = new BasePagerAdapter(fm, mList, mTitleList);
        viewpager2.setAdapter(myAdapter);
        // The offscreen limit equals the page count, 2, so both fragments are kept once created
        // and neither rebuilds its list when tabs switch.
        viewpager2.setOffscreenPageLimit(mList.size());
        // setViewPager must follow setAdapter, because the tab strip reads its titles and count
        // from the pager's adapter.
        tabs.setViewPager(viewpager2);
        // Opens on the first tab, the one holding MeCourseFrament.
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

    @Override
    public void setSortData(List<MeCourBean> data, boolean isRefresh) {

    }
}
