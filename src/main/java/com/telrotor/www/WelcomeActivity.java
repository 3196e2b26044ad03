/*
 * Launcher screen that reads the is_login flag and either forwards to MainActivity or builds the
 * guide: one full-screen image and one dot per entry of PAGES, wired to a ViewPager whose page
 * changes call showPage. Both exits finish this screen, so back does not return to it.
 */
package com.telrotor.www;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.juzhe.www.common.mvp_senior.annotaions.CreatePresenterAnnotation;
import com.telrotor.www.adapter.GuidePageAdapter;
import com.telrotor.www.login.LoginActivity;
import com.telrotor.www.mvp.contract.WelcomeContract;
import com.telrotor.www.mvp.presenter.WelcomePresenter;
import com.telrotor.www.pase.BaseMvpActivity;
import com.telrotor.www.utils.SharePreUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher: a user who has logged in before goes straight on to MainActivity; anyone else
 * pages through the guide, whose last page's start button opens LoginActivity.
 */
@CreatePresenterAnnotation(WelcomePresenter.class)
public class WelcomeActivity extends BaseMvpActivity<WelcomeContract.View, WelcomePresenter> implements WelcomeContract.View {
    /**
     * Order here is guide order, and the last entry decides where the start button shows.
     */
    private static final int[] PAGES = {R.mipmap.guide_1, R.mipmap.guide_2, R.mipmap.guide_3};
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.guide_ll_point)
    ViewGroup vg;
    @BindView(R.id.guide_ib_start)
    Button ib_start;

    @Override
    protected int getLayout() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A missing flag defaults to false, so a fresh install sees the guide.
        if ((Boolean) SharePreUtils.get(mContext, "is_login", false)) {
            startActivity(new Intent(mContext, MainActivity.class));
            finish();
            // Returns before any views are built, since the screen is already closing.
            return;
        }
        List<View> pages = new ArrayList<>();
        for (int page : PAGES) {
            ImageView image = new ImageView(mContext);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setImageResource(page);
            pages.add(image);
            // Each dot is 20 by 20 with a margin of 10 on either side; LayoutParams takes raw
            // pixels here, not dp.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(20, 20);
            params.setMargins(10, 0, 10, 0);
            // Dot i stands for page i, which showPage relies on when it colours the dots by index.
            vg.addView(new View(mContext), params);
        }
        mViewPager.setAdapter(new GuidePageAdapter(pages));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });
        // Setting the adapter does not fire onPageSelected for the first page, so it is marked
        // here by hand.
        showPage(0);
        ib_start.setOnClickListener(view -> {
            startActivity(new Intent(mContext, LoginActivity.class));
            finish();
        });
    }

    /**
     * Marks the dot of the page shown, and shows the start button on the last page only.
     */
    private void showPage(int position) {
        for (int i = 0; i < vg.getChildCount(); i++) {
            // With three pages, position 2 whitens the third dot, greys the other two and shows
            // the start button.
            vg.getChildAt(i).setBackgroundColor(getColor(i == position ? R.color.colorWhite : R.color.colorGray));
        }
        ib_start.setVisibility(position == PAGES.length - 1 ? View.VISIBLE : View.GONE);
    }
}
