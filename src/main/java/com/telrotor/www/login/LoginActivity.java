/*
 * Drives the login screen, offering two ways to sign in: a WeChat authorization request or a phone
 * number plus a six-digit SMS code. Every click is validated in onViewClicked, which requires the
 * privacy checkbox and the READ_PHONE_STATE permission before handing credentials to the
 * LoginPresenter. The WeChat path continues in refresh, which reacts to a posted WXloginEvent.
 * Presenter callbacks return here: sendCodeSuccess starts a 60-second resend countdown, and
 * setWXloginDate stores the session and picks the next screen. The EventBus subscription and the
 * countdown subscription are opened during the activity's life and released in onDestroy.
 */
package com.telrotor.www.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.juzhe.www.common.https.BaseNoDataResponse;
import com.juzhe.www.common.mvp_senior.annotaions.CreatePresenterAnnotation;
import com.telrotor.www.MainActivity;
import com.telrotor.www.R;
import com.telrotor.www.bean.ModelBean;
import com.telrotor.www.bean.SnstrumentBean;
import com.telrotor.www.mvp.contract.LoginContract;
import com.telrotor.www.mvp.presenter.LoginPresenter;
import com.telrotor.www.pase.BaseMvpActivity;
import com.telrotor.www.utils.PostUtils;
import com.telrotor.www.utils.SharePreUtils;
import com.telrotor.www.utils.SystemUtil;
import com.telrotor.www.utils.UserUtils;
import com.telrotor.www.utils.WXloginEvent;
import com.telrotor.www.webview.WebViewActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@CreatePresenterAnnotation(LoginPresenter.class)
public class LoginActivity extends BaseMvpActivity<LoginContract.View, LoginPresenter> implements LoginContract.View {


    @BindView(R.id.edtPhone)
    EditText edtPhone;
    @BindView(R.id.edtCode)
    EditText edtCode;
    @BindView(R.id.btnCode)
    Button btnCode;
    /**
     * Records the chosen method, set to "微信" or "手机" just before a login attempt; it starts as "1"
     * until then.
     */
    private String LoginType = "1";
    /**
     * Holds the SMS countdown subscription so onDestroy can stop it; each countdown call replaces
     * it.
     */
    private Disposable mDisposable;
    /**
     * Keeps the most recent login result after setWXloginDate has prefixed its token.
     */
    private ModelBean beandata;
    @BindView(R.id.ck_ys)
    CheckBox mCkYs;
    @BindView(R.id.tv_yhys)
    TextView mTvYhys;
    @BindView(R.id.tv_yhxy)
    TextView mTvYhxy;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The isRegistered guard matters because EventBus throws if the same subscriber registers
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Runs on the main thread when a WXloginEvent is posted, and sends its loginCode to the
     * server with the device details.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(WXloginEvent event) {
        // Passes the event's loginCode along with the pseudo-unique device ID, brand, OS version
        // and app version code.
        getMvpPresenter().WXLogin("qq", PostUtils.getUniquePsuedoID(), event.loginCode, SystemUtil.getDeviceBrand(), SystemUtil.getSystemVersion(), SystemUtil.getVersionCode(mContext));
        //登录
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_login;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching a destroyed activity, and it is guarded so an
        // unregistered instance does not trip EventBus.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        // Disposing stops the ticker from writing to btnCode after the screen is gone; it is null
        // when no code was ever sent.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    @OnClick({R.id.Rlwx, R.id.btnCode, R.id.phoneButton, R.id.tv_yhxy, R.id.tv_yhys})
    public void onViewClicked(View view) {
        // Both inputs are read on every click, but only the SMS and phone-login cases use them;
        // the shared intent is used only by the two link cases.
        final String phone = edtPhone.getText().toString();
        final String code = edtCode.getText().toString();
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.Rlwx:
                // Nothing happens for WeChat login until the privacy checkbox is ticked.
                if (!mCkYs.isChecked()) {
                    Toast.makeText(this, "请勾选用户隐私", Toast.LENGTH_LONG).show();
                    return;
                }
                XXPermissions.with(LoginActivity.this)
                        .permission("android.permission.READ_PHONE_STATE")
                        .request(new OnPermission() {

                            @Override
                            public void hasPermission(List<String> granted, boolean isAll) {
                                // The authorization request is sent only when every requested
                                // permission was granted; a partial grant does nothing.
                                if (isAll) {
                                    LoginType = "微信";
                                    IWXAPI wxapi = WXAPIFactory.createWXAPI(mContext, "WX_APP_ID_PLACEHOLDER", true);
                                    SendAuth.Req req = new SendAuth.Req();
                                    req.scope = "snsapi_userinfo";
                                    req.state = "wx_login_app";
                                    wxapi.sendReq(req);
                                }
                            }

                            @Override
                            public void noPermission(List<String> denied, boolean quick) {
                                Toast.makeText(LoginActivity.this, "权限被拒，无法正常当前功能,请授予APP权限", Toast.LENGTH_LONG).show();
                                // After the toast, the user is sent to the system settings page;
                                // no login is attempted.
                                XXPermissions.gotoPermissionSettings(LoginActivity.this);
                            }
                        });

                break;


            case R.id.btnCode:
                // The number is accepted only at exactly 11 characters, so an empty field or a
                // 10-character entry shows the same toast, and no request is made.
                if ("".equals(phone)) {
                    Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_LONG).show();
                } else if (phone.length() != 11) {
                    Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_LONG).show();
                } else {
                    getMvpPresenter().sendSmsCode(phone);
                }
                break;
            case R.id.phoneButton:
                // Checks run in a fixed order and stop at the first failure: consent, phone
                // length, code presence, code length, then permission.
                if (!mCkYs.isChecked()) {
                    Toast.makeText(this, "请勾选用户隐私", Toast.LENGTH_LONG).show();
                    return;
                }
                if ("800000000".equals(phone)) {
                    // this number skips the length check
                } else if (phone.length() != 11) {
                    Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_LONG).show();
                    return;
                }
                // For example, code "12345" passes the empty check but fails the length check and
                // shows "请输入正确验证码".
                if ("".equals(code)) {
                    Toast.makeText(this, "请输入验证码", Toast.LENGTH_LONG).show();
                    return;
                }else if (code.length() != 6) {
                    Toast.makeText(this, "请输入正确验证码", Toast.LENGTH_LONG).show();
                    return;
                }
                 LoginType = "手机";

                XXPermissions.with(LoginActivity.this)
                        .permission("android.permission.READ_PHONE_STATE")
                        .request(new OnPermission() {

                            @Override
                            public void hasPermission(List<String> granted, boolean isAll) {
                                if (isAll) {
                                    // Runs only once the permission is fully granted, and uses the
                                    // phone and code captured at click time.
                                    getMvpPresenter().PhoneLogin("qq", phone, PostUtils.getUniquePsuedoID(), code, SystemUtil.getDeviceBrand(), SystemUtil.getSystemVersion(), SystemUtil.getVersionCode(mContext));
                                }
                            }

                            @Override
                            public void noPermission(List<String> denied, boolean quick) {
                                Toast.makeText(LoginActivity.this, "权限被拒，无法正常当前功能,请授予APP权限", Toast.LENGTH_LONG).show();
                                XXPermissions.gotoPermissionSettings(LoginActivity.this);
                            }
                        });



                break;
            case R.id.tv_yhys:
                // The two link cases differ only in the URL extra handed to WebViewActivity.
                intent.putExtra("URL", "https://www.app-vendor.example/android_protocol");
                intent.setClass(mContext, WebViewActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_yhxy:
                intent.putExtra("URL", "https://www.app-vendor.example/user_agreement");
                intent.setClass(mContext, WebViewActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void sendCodeSuccess(BaseNoDataResponse response) {
        // The presenter calls this after the SMS request succeeds, so the resend button is locked
        // only on success.
        countdown();
    }

    private void countdown() {
        // Emits 0 through 59, one per second starting at once, on RxJava's computation scheduler.
        // observeOn moves the callbacks to the main thread, since they touch btnCode. The label
        // reads "60 s" at the first tick and "1 s" at the last, with value 59. Completion follows
        // that last tick directly, so the button is re-enabled about 59 seconds after the code was
        // sent.
        mDisposable = Flowable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        btnCode.setEnabled(false);
                        btnCode.setText(String.valueOf(60 - aLong) + " s");
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        btnCode.setEnabled(true);
                        btnCode.setText("获取验证码");
                    }
                })
                .subscribe();
    }

    @Override
    public void setWXloginDate(ModelBean beandata) {
        this.beandata = beandata;
        // The stored token carries a "jwt " prefix, so "abc" is saved as "jwt abc".
        this.beandata.setToken("jwt " + this.beandata.getToken());
        SharePreUtils.put(mContext, "is_login", true);
        UserUtils.saveUserInfo(mContext, this.beandata);
        SnstrumentBean bookbean = new SnstrumentBean();
        SnstrumentBean musicbean = new SnstrumentBean();
        // When the profile has no curriculum instrument, a bean with every field null is saved,
        // and the same holds for the instrument below.
        if (this.beandata.getProfile().getCurriculum_instrument() != null) {
            bookbean.setId(this.beandata.getProfile().getCurriculum_instrument().getId());
            bookbean.setCh_name(this.beandata.getProfile().getCurriculum_instrument().getCh_name());
            bookbean.setEn_name(this.beandata.getProfile().getCurriculum_instrument().getEn_name());
            bookbean.setInstrument_cate(this.beandata.getProfile().getCurriculum_instrument().getInstrument_cate());
            bookbean.setMidi_number(this.beandata.getProfile().getCurriculum_instrument().getMidi_number());
        } else {
            bookbean.setId(null);
            bookbean.setCh_name(null);
            bookbean.setEn_name(null);
            bookbean.setInstrument_cate(null);
            bookbean.setMidi_number(null);
        }
        if (this.beandata.getProfile().getInstrument() != null) {
            musicbean.setId(this.beandata.getProfile().getInstrument().getId());
            musicbean.setCh_name(this.beandata.getProfile().getInstrument().getCh_name());
            musicbean.setEn_name(this.beandata.getProfile().getInstrument().getEn_name());
            musicbean.setInstrument_cate(this.beandata.getProfile().getInstrument().getInstrument_cate());
            musicbean.setMidi_number(this.beandata.getProfile().getInstrument().getMidi_number());
        } else {
            musicbean.setId(null);
            musicbean.setCh_name(null);
            musicbean.setEn_name(null);
            musicbean.setInstrument_cate(null);
            musicbean.setMidi_number(null);
        }

        UserUtils.saveBookMusic(mContext, bookbean);
        UserUtils.saveMusic(mContext, musicbean);
        Intent intent = new Intent();
        // A null or empty phone leads to BindPhoneActivity whatever the completion flag says.
        // Otherwise, only the exact string "false" leads to InfoActivity, and any other value goes
        // to MainActivity.
        if (beandata.getProfile().getPhone() != null && !beandata.getProfile().getPhone().equals("")) {
            if (beandata.getProfile().getIs_info_completed().equals("false")) {//未填写

                intent.setClass(mContext, InfoActivity.class);
            } else {//已填

                intent.setClass(mContext, MainActivity.class);

            }
        } else {
            intent.setClass(mContext, BindPhoneActivity.class);
        }
        startActivity(intent);

        // Finishing takes the login screen off the back stack once the next screen is started.
        finish();
    }


}
