/*
 * Shows a customer-service screen. initView sets the title. The click handler either closes the
 * screen (RlFish) or copies a fixed support string to the clipboard and shows a long confirmation
 * toast (TxtCode). AboutPresenter is named by the class annotation, and setViewData is empty, so
 * presenter results never change this screen.
 */
package com.telrotor.www.me;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.juzhe.www.common.mvp_senior.annotaions.CreatePresenterAnnotation;
import com.telrotor.www.R;
import com.telrotor.www.mvp.contract.AboutContract;
import com.telrotor.www.mvp.presenter.AboutPresenter;
import com.telrotor.www.pase.BaseMvpActivity;

@CreatePresenterAnnotation(AboutPresenter.class)
public class CustomerActivity extends BaseMvpActivity<AboutContract.View, AboutPresenter> implements AboutContract.View {

    @BindView(R.id.TextTitle)
    TextView TextTitle;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Treats the toolbar as the title bar and sets a white status bar with dark status-bar
        // text.
        mImmersionBar.titleBar(R.id.toolbar).statusBarColor(R.color.colorWhite).statusBarDarkFont(true, 0.2f).init();
    }


    /**
     * Both ids reach here through the binding class; the switch picks the action by view id, and
     * any other id does nothing.
     */
    @OnClick({R.id.RlFish, R.id.TxtCode})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.RlFish:
                finish();
                break;

            case R.id.TxtCode:
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // The copied text is a fixed literal, the same on every tap.
                clipboard.setText("example_support01");
                Toast.makeText(this, "复制成功", Toast.LENGTH_LONG).show();
                break;
        }
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        TextTitle.setText("专属客服");
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_customer;
    }


    /**
     * Left empty: this screen displays nothing from the presenter.
     */
    @Override
    public void setViewData(String bean) {
    }


}
