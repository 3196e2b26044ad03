/*
 * A relay for WeChat payment results that shows nothing. onCreate hands the launching intent to
 * the WeChat SDK, which dispatches to onResp, then finishes the activity immediately.
 */
package com.telrotor.www.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.telrotor.www.utils.PayEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat opens this screen with the outcome of a PayReq; its code ("0" paid, "-1" failed, "-2"
 * cancelled) is posted as a PayEvent's payType to the screen that started the payment.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true).handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses of any type other than a payment are ignored.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // errCode goes in as text in the first field; the other three fields are always empty
            // strings here.
            EventBus.getDefault().post(new PayEvent(String.valueOf(resp.errCode), "", "", ""));
        }
    }
}
