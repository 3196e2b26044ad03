/*
 * Shows the account's bound phone number and WeChat link, and lets the user bind or change WeChat.
 * onResume reloads the user through the presenter every time the screen appears, and setUser fills
 * both rows from that result. Tapping BindWx sends a WeChat authorisation request. refresh takes a
 * login code from a WXloginEvent on the EventBus and passes it to the presenter with device
 * details, and setWXloginDate then reloads the user so the rows show the new binding.
 */
package com.telrotor.www.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.juzhe.www.common.mvp_senior.annotaions.CreatePresenterAnnotation;
import com.telrotor.www.R;
import com.telrotor.www.bean.ModelBean;
import com.telrotor.www.bean.UserLoginBean;
import com.telrotor.www.mvp.contract.BindUserContract;
import com.telrotor.www.mvp.presenter.BindUserPresenter;
import com.telrotor.www.pase.BaseMvpActivity;
import com.telrotor.www.utils.SystemUtil;
import com.telrotor.www.utils.UniversalID;
import com.telrotor.www.utils.UserUtils;
import com.telrotor.www.utils.WXloginEvent;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@CreatePresenterAnnotation(BindUserPresenter.class)
public class BindUserActivity extends BaseMvpActivity<BindUserContract.View, BindUserPresenter>
        implements BindUserContract.View {
    @BindView(R.id.TextTitle)
    TextView TextTitle;
    @BindView(R.id.TxtPhone)
    TextView TxtPhone;
    @BindView(R.id.TxtWXname)
    TextView TxtWXname;
    @BindView(R.id.BindWx)
    TextView BindWx;
    private ModelBean userModel;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar
                .titleBar(R.id.toolbar)
                .statusBarColor(R.color.colorWhite)
                .statusBarDarkFont(true, 0.2f)//状态栏字体是深色，不写默认为亮色
                .init();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_bind_user;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        TextTitle.setText("账号与安全");
        // Registered here and released in onDestroy, so WXloginEvent still arrives while the
        // screen is paused.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume, so returning from SetPhoneActivity fetches the user again and
        // refreshes the phone row.
        userModel = UserUtils.getUser(mContext);
        getMvpPresenter().getUser(userModel.getToken());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(WXloginEvent event) {
        // Relies on userModel from onResume for the token. The code comes from the event, and the
        // other arguments identify the device and the app version.
        getMvpPresenter().WXLogin("qq", UniversalID.getUniversalID(mContext), event.loginCode, SystemUtil.getDeviceBrand(), SystemUtil.getSystemVersion(), SystemUtil.getVersionCode(mContext), userModel.getToken());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @OnClick({R.id.RlFish, R.id.RlPhone, R.id.BindWx})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.RlFish:
                finish();
                break;
            case R.id.RlPhone:
                intent.setClass(mContext, SetPhoneActivity.class);
                startActivity(intent);
                break;
            case R.id.BindWx:
                // Only opens WeChat's authorisation screen with scope snsapi_userinfo, and no
                // result comes back through this call.
                IWXAPI wxapi = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", true);
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wx_login_chiyuan";
                wxapi.sendReq(req);
                break;
        }
    }

    @Override
    public void setUser(UserLoginBean bean) {
        // A null or empty phone shows "未绑定". The WeChat row depends on wechat_id, not on the nick
        // name, so a bound account without a nick name shows an empty name but still offers
        // "更换绑定".
        if (bean.getPhone() != null && !bean.getPhone().equals("")) {
            TxtPhone.setText(bean.getPhone());
        } else {
            TxtPhone.setText("未绑定");
        }
        if (bean.getWechat_id() != null && !bean.getWechat_id().equals("")) {
            TxtWXname.setText(bean.getNick_name());
            BindWx.setText("更换绑定");
            BindWx.setBackground(getDrawable(R.drawable.bg_red_r_4dip));
        } else {
            TxtWXname.setText("未绑定");
            BindWx.setText("绑定微信");
            BindWx.setBackground(getDrawable(R.drawable.bg_bule_r_4dip));
        }
    }

    @Override
    public void setWXloginDate(ModelBean model) {
        ToastUtils.showShort("微信绑定成功");
        // Fetches the user again so setUser redraws both rows with the new binding.
        getMvpPresenter().getUser(userModel.getToken());
    }


}
