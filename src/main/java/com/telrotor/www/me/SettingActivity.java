/*
 * Settings screen whose one click handler tells its targets apart by view id. The back row
 * finishes, two rows open other screens, and the logout button wipes the local session before it
 * starts login. The base class creates its presenter, but nothing here calls it.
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
import com.telrotor.www.login.LoginActivity;
import com.telrotor.www.mvp.contract.SettingContract;
import com.telrotor.www.mvp.presenter.SettingPresenter;
import com.telrotor.www.pase.BaseMvpActivity;
import com.telrotor.www.utils.SharePreUtils;
import com.telrotor.www.utils.UserUtils;

/**
 * Settings: account and security, about, and log out. Logging out is local only (the server has
 * no logout): the stored user and the is_login flag are cleared and login opens as a new task.
 */
@CreatePresenterAnnotation(SettingPresenter.class)
public class SettingActivity extends BaseMvpActivity<SettingContract.View, SettingPresenter> implements SettingContract.View {

    @BindView(R.id.TextTitle)
    TextView TextTitle;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Pins the status bar above the toolbar with a white background and dark icons, as the
        // app's other settings-style screens do.
        mImmersionBar.titleBar(R.id.toolbar).statusBarColor(R.color.colorWhite).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        TextTitle.setText("设置");
    }

    @OnClick({R.id.RlFish, R.id.RlUser, R.id.RlAbout, R.id.BtnLogout})
    public void onViewClicked(View view) {
        // One Intent is built up front; only the cases that navigate fill it in.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.RlFish:
                finish();
                break;
            case R.id.RlUser:
                intent.setClass(mContext, BindUserActivity.class);
                startActivity(intent);
                break;
            case R.id.RlAbout:
                intent.setClass(mContext, AboutActivity.class);
                startActivity(intent);
                break;
            case R.id.BtnLogout:
                // Session data is cleared first, so LoginActivity already sees a logged-out user
                // when it starts.
                UserUtils.clear(mContext);
                SharePreUtils.put(mContext, "is_login", false);
                intent.setClass(mContext, LoginActivity.class);
                // CLEAR_TASK works only together with NEW_TASK; together they finish every
                // activity in the task, so Back from login cannot return to signed-in screens.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                break;
        }
    }
}
