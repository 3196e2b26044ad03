/*
 * Shows a messages screen that sets its title and closes when RlFish is tapped. It makes no
 * presenter request and has no callbacks of its own.
 */
package com.telrotor.www.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.juzhe.www.common.mvp_senior.annotaions.CreatePresenterAnnotation;
import com.telrotor.www.R;
import com.telrotor.www.mvp.contract.MeNewsContract;
import com.telrotor.www.mvp.presenter.MeNewsPresenter;
import com.telrotor.www.pase.BaseMvpActivity;

@CreatePresenterAnnotation(MeNewsPresenter.class)
public class MeNewsActivity extends BaseMvpActivity<MeNewsContract.View, MeNewsPresenter> implements MeNewsContract.View {

    @BindView(R.id.TextTitle)
    TextView TextTitle;


    @Override
    protected int getLayout() {
        return R.layout.activity_me_news;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // titleBar offsets the toolbar by the status bar height, with a white bar and dark
        // status-bar text.
        mImmersionBar
                .titleBar(R.id.toolbar)
                .statusBarColor(R.color.colorWhite)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // initView's only work is initData, which sets the title text.
        initData();
    }

    private void initData() {
        TextTitle.setText("消息");
    }

    /**
     * RlFish is the only bound click target, and tapping it finishes the activity.
     */
    @OnClick({R.id.RlFish})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.RlFish:
                finish();
                break;
        }
    }
}
