/*
 * Hands the intent's "URL" extra straight to a WebView, and its RlFish button finishes the
 * activity.
 */
package com.telrotor.www.webview;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.OnClick;

import com.juzhe.www.common.mvp_senior.annotaions.CreatePresenterAnnotation;
import com.telrotor.www.R;
import com.telrotor.www.bean.PayOrderBean;
import com.telrotor.www.bean.SvipBean;
import com.telrotor.www.bean.UserLoginBean;
import com.telrotor.www.bean.WXBean;
import com.telrotor.www.bean.ZFBBean;
import com.telrotor.www.mvp.contract.WebViewContract;
import com.telrotor.www.mvp.presenter.WebViewPresenter;
import com.telrotor.www.pase.BaseMvpActivity;

/**
 * Shows the web page whose address comes in the extra "URL" (agreements, privacy policy, pay
 * terms). Opening a page makes no request.
 */
@CreatePresenterAnnotation(WebViewPresenter.class)
public class WebViewActivity extends BaseMvpActivity<WebViewContract.View, WebViewPresenter> implements WebViewContract.View {

    @BindView(R.id.webView)
    WebView webView;

    /**
     * Makes the status bar white with dark icons and fits the toolbar under it.
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(R.id.toolbar).statusBarColor(R.color.colorWhite).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Loading starts as soon as the view is set up, with the WebView's default settings,
        // because none are changed here.
        webView.loadUrl(getIntent().getStringExtra("URL"));
    }

    /**
     * Bound only to RlFish, so any tap that reaches this method closes the screen.
     */
    @OnClick(R.id.RlFish)
    public void onViewClicked(View view) {
        finish();
    }

    // Nothing on this screen asks the presenter for the user, an offer or an order, so these stay
    // empty.
    @Override
    public void setUser(UserLoginBean data) {
    }

    @Override
    public void setSvipData(SvipBean data) {
    }

    @Override
    public void setOrderDetitle(PayOrderBean data) {
    }

    @Override
    public void setWXDetitle(WXBean data) {
    }

    @Override
    public void setZFBDetitle(ZFBBean data) {
    }
}
