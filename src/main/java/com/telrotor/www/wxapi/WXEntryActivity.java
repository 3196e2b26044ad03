/*
 * A relay for WeChat's login result that shows nothing. onCreate lets the WeChat SDK parse the
 * launching intent, which dispatches to onResp or onReq, and then finishes the activity at once.
 */
package com.telrotor.www.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.telrotor.www.utils.WXloginEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat opens this screen with its answer to a SendAuth request; the code of a granted login is
 * posted as a WXloginEvent to the screen that asked for it.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", true).handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only a successful SendAuth answer is passed on. Refusals, cancellations and other
        // response types end here with no event.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            // The event carries only the authorisation code, not the rest of the response.
            EventBus.getDefault().post(new WXloginEvent(((SendAuth.Resp) resp).code));
        }
    }
}
