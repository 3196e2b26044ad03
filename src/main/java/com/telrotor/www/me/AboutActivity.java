/*
 * Shows the installed version name in a text line, with a fixed title and a back row that closes
 * the screen. initView reads the version itself and passes it through setViewData, the same view
 * method AboutContract declares. So the text is set the same way whichever side supplies it.
 */
package com.telrotor.www.me;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.juzhe.www.common.mvp_senior.annotaions.CreatePresenterAnnotation;
import com.telrotor.www.R;
import com.telrotor.www.mvp.contract.AboutContract;
import com.telrotor.www.mvp.presenter.AboutPresenter;
import com.telrotor.www.pase.BaseMvpActivity;

/**
 * About the app: shows the installed version. Opened from SettingActivity.
 */
@CreatePresenterAnnotation(AboutPresenter.class)
public class AboutActivity extends BaseMvpActivity<AboutContract.View, AboutPresenter> implements AboutContract.View {

    @BindView(R.id.TextTitle)
    TextView TextTitle;
    @BindView(R.id.TextCode)
    TextView TextCode;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Marks the toolbar as the title bar and gives a white status bar with dark icons, so the
        // status text stays readable on the white background.
        mImmersionBar.titleBar(R.id.toolbar).statusBarColor(R.color.colorWhite).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_about;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The title text is set in code rather than from a string resource.
        TextTitle.setText("关于我们");
        // Read here rather than asked of the presenter, so the version shows as soon as the view
        // is built.
        setViewData(AppUtils.getAppVersionName());
    }

    @OnClick(R.id.RlFish)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.RlFish:
                // The back row only finishes the activity, returning to the screen that opened it.
                finish();
                break;
        }
    }

    @Override
    public void setViewData(String data) {
        // Puts the label and a V before the raw version name, so a version name of 1.2 shows as
        // V1.2 after the label.
        TextCode.setText("版本号 V" + data);
    }
}
