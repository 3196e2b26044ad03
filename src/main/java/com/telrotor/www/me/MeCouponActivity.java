/*
 * Shows a coupon screen: a ViewPager holding one MeCouponFrament per status title, with a
 * MagicIndicator tab strip above it. initView reads the stored user, sets the title text and calls
 * initTabs, which builds the title list and one fragment per title, then hands both lists to
 * initTabViewPager. That method backs the pager with a BasePagerAdapter and gives the indicator a
 * CommonNavigator whose adapter reads the same title list, so tab count and page count match.
 * ViewPagerHelper.bind then keeps the highlighted tab and the current page in step, and the RlFish
 * row closes the activity.
 */
package com.telrotor.www.me;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.juzhe.www.common.mvp_senior.annotaions.CreatePresenterAnnotation;
import com.telrotor.www.R;
import com.telrotor.www.bean.ModelBean;
import com.telrotor.www.frament.MeCouponFrament;
import com.telrotor.www.mvp.contract.MeCouponContract;
import com.telrotor.www.mvp.presenter.MeCouponPresenter;
import com.telrotor.www.pase.BaseMvpActivity;
import com.telrotor.www.utils.BasePagerAdapter;
import com.telrotor.www.utils.UserUtils;
import com.telrotor.www.widget.ScaleTransitionPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * The annotation names MeCouponPresenter as the presenter for this view; results come back through
 * the MeCouponContract.View methods.
 */
@CreatePresenterAnnotation(MeCouponPresenter.class)
public class MeCouponActivity extends BaseMvpActivity<MeCouponContract.View, MeCouponPresenter> implements MeCouponContract.View {

    /**
     * These bound fields are filled by MeCouponActivity_ViewBinding from the annotated ids; they
     * are null before that binding runs and again after its unbind.
     */
    @BindView(R.id.TextTitle)
    TextView TextTitle;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.magic_indicator6)
    MagicIndicator magicIndicator;
    private ModelBean userModel;
    /**
     * Held in a field so the adapter, which owns the fragment and title lists, outlives
     * initTabViewPager.
     */
    private BasePagerAdapter myAdapter;
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Pads the toolbar below the status bar, makes the status bar white and asks for dark
        // status icons so they stay visible on white.
        mImmersionBar.titleBar(R.id.toolbar).statusBarColor(R.color.colorWhite).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_me_coupon;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        userModel = UserUtils.getUser(mContext);
        TextTitle.setText("优惠券");
        // Tabs are built last because initTabViewPager uses the bound viewpager and
        // magicIndicator, which must already be set.
        initTabs();
    }
    /**
     * Only RlFish is wired to this handler, so the switch has a single case, which finishes the
     * activity to go back.
     */
    @OnClick(R.id.RlFish)
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.RlFish:
                finish();
                break;

        }
    }
    /**
     * The order of mTitleList fixes both tab order and page order: each fragment gets its own
     * title through newInstance and is added in the same loop, so fragment i always matches title
     * i, for example index 2 is the third title's page.
     */
    private void initTabs() {
        List<Fragment> mList = new ArrayList<>();
        final List<String> mTitleList = new ArrayList<>();
        mTitleList.add("待使用");
        mTitleList.add("已使用");
        mTitleList.add("已过期");
        for (String s : mTitleList) {
            MeCouponFrament fm = new MeCouponFrament().newInstance(s);
            mList.add(fm);
        }
        initTabViewPager(mList, mTitleList);
    }

    /**
     * Both lists must have the same length and order, because the pager takes its pages from mList
     * while the navigator counts tabs from mTitleList; a mismatch would leave a tab with no page
     * or a page with no tab.
     */
    private void initTabViewPager(final List<Fragment> mList, final List<String> mTitleList) {
        FragmentManager fm = getSupportFragmentManager();
        myAdapter = new BasePagerAdapter(fm, mList, mTitleList);
        viewpager.setAdapter(myAdapter);

        magicIndicator.setBackgroundColor(mContext.getColor(R.color.colorWhite));

        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        // Adjust mode spreads the tabs over the full indicator width instead of letting them
        // scroll, which suits this short fixed list of three.
        commonNavigator.setAdjustMode(true);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The list passed from initTabs is not null, so this returns its size, 3.
                return mTitleList == null ? 0 : mTitleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // index is final so the click listener created below can capture it.
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mTitleList.get(index));
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setNormalColor(mContext.getColor(R.color.colorBlack));
                // The selected title is drawn in white so it reads on top of the filled shape that
                // getIndicator draws behind the current tab.
                simplePagerTitleView.setSelectedColor(mContext.getColor(R.color.colorWhite));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a tab moves the pager; the other direction, swiping pages,
                        // reaches the tabs through ViewPagerHelper.bind below.
                        viewpager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // WrapPagerIndicator fills a shape wrapped around the selected title rather than
                // drawing an underline.
                WrapPagerIndicator indicator = new WrapPagerIndicator(context);
                indicator.setFillColor(Color.parseColor("#FF2445"));
                return indicator;
            }

        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator so the highlighted tab
        // follows swipes.
        ViewPagerHelper.bind(magicIndicator, viewpager);

    }
}
