package com.telrotor.www.webview;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.juzhe.www.common.mvp_senior.annotaions.CreatePresenterAnnotation;
import com.telrotor.www.R;
import com.telrotor.www.api.PayResult;
import com.telrotor.www.bean.ModelBean;
import com.telrotor.www.bean.PayOrderBean;
import com.telrotor.www.bean.SvipBean;
import com.telrotor.www.bean.UserLoginBean;
import com.telrotor.www.bean.WXBean;
import com.telrotor.www.bean.ZFBBean;
import com.telrotor.www.mvp.contract.WebViewContract;
import com.telrotor.www.mvp.presenter.WebViewPresenter;
import com.telrotor.www.pase.BaseMvpActivity;
import com.telrotor.www.utils.UserUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * Shows the web page whose address comes in the extra "URL" (agreements, privacy policy, pay
 * terms). As WebViewPresenter's view it also takes an order on to WeChat Pay or Alipay; nothing on
 * this screen asks the presenter for one yet, and opening a page makes no request.
 */
@CreatePresenterAnnotation(WebViewPresenter.class)
public class WebViewActivity extends BaseMvpActivity<WebViewContract.View, WebViewPresenter> implements WebViewContract.View {

    @BindView(R.id.webView)
    WebView webView;
    private ModelBean userModel;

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
        userModel = UserUtils.getUser(mContext);
        webView.loadUrl(getIntent().getStringExtra("URL"));
    }

    @OnClick(R.id.RlFish)
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    public void setUser(UserLoginBean data) {
        userModel.setProfile(data);
        UserUtils.saveUserInfo(mContext, userModel);
    }

    /**
     * The page itself shows the offer, so the screen keeps nothing of it.
     */
    @Override
    public void setSvipData(SvipBean data) {
    }

    /**
     * The order is paid by WeChat, the default channel of the app's other pay screens.
     */
    @Override
    public void setOrderDetitle(PayOrderBean data) {
        getMvpPresenter().getWX(data.getId(), userModel.getToken());
    }

    @Override
    public void setWXDetitle(WXBean data) {
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        PayReq req = new PayReq();
        req.appId = data.getAppid();
        req.nonceStr = data.getNoncestr();
        req.packageValue = "Sign=WXPay";
        req.partnerId = data.getPartnerid();
        req.prepayId = data.getPrepayid();
        req.timeStamp = data.getTimestamp();
        req.sign = data.getSign();
        api.sendReq(req);
    }

    @Override
    public void setZFBDetitle(final ZFBBean data) {
        // payV2 blocks until the Alipay flow ends, so it runs on a worker thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> result = new PayTask(WebViewActivity.this).payV2(data.getOrder_string(), true);
                final String resultStatus = new PayResult(result).getResultStatus();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (TextUtils.equals(resultStatus, "9000")) {
                            Toast.makeText(WebViewActivity.this, "支付成功", Toast.LENGTH_LONG).show();
                        } else if (TextUtils.equals(resultStatus, "6001")) {
                            Toast.makeText(WebViewActivity.this, "支付取消", Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(WebViewActivity.this, "支付失败", Toast.LENGTH_LONG).show();
                        }
                    }
                });
            }
        }).start();
    }
}
