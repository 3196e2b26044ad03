/*
 * Shows the pictures whose addresses arrive in the "img" string list extra, one per pager page,
 * with a position counter and a back control that finishes the activity. PhotoPagerAdapter
 * receives the list and the fragment manager, and the page listener keeps the counter in step with
 * the pager.
 */
package com.telrotor.www.me;

import android.os.Bundle;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.juzhe.www.common.mvp_senior.annotaions.CreatePresenterAnnotation;
import com.telrotor.www.R;
import com.telrotor.www.adapter.PhotoPagerAdapter;
import com.telrotor.www.mvp.contract.ImgContract;
import com.telrotor.www.mvp.presenter.ImgPresenter;
import com.telrotor.www.pase.BaseMvpActivity;

import java.util.ArrayList;

/**
 * The pictures of the extra "img", full screen, one page each.
 */
@CreatePresenterAnnotation(ImgPresenter.class)
public class ImgActivity extends BaseMvpActivity<ImgContract.View, ImgPresenter> implements ImgContract.View {

    @Override
    protected int getLayout() {
        return R.layout.activity_img;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ArrayList<String> urls = getIntent().getStringArrayListExtra("img");
        ViewPager pager = findViewById(R.id.img_pager);
        TextView number = findViewById(R.id.img_number);
        pager.setAdapter(new PhotoPagerAdapter(getSupportFragmentManager(), urls));
        // Set here for the first page because the listener only reports later page changes; with 4
        // pictures this reads "1/4".
        number.setText("1/" + urls.size());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // position is zero-based, so the third of 4 pages gives "3/4".
                number.setText((position + 1) + "/" + urls.size());
            }
        });
        findViewById(R.id.img_back).setOnClickListener(v -> finish());
    }
}
