/*
 * Validates the phone, asks the presenter to send an SMS code, and on sendCodeSuccess starts a
 * 60-second countdown that disables btnCode. phoneButton checks the phone and a six-character
 * code, then calls BindPhone with the device id from UniversalID and the stored token; setViewData
 * shows a toast and closes the screen. mDisposable holds the countdown and is disposed in
 * onDestroy.
 */
package com.telrotor.www.me;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.juzhe.www.common.https.BaseNoDataResponse;
import com.juzhe.www.common.mvp_senior.annotaions.CreatePresenterAnnotation;
import com.telrotor.www.R;
import com.telrotor.www.bean.ModelBean;
import com.telrotor.www.mvp.contract.SetPhoneContract;
import com.telrotor.www.mvp.presenter.SetPhonePresenter;
import com.telrotor.www.pase.BaseMvpActivity;
import com.telrotor.www.utils.UniversalID;
import com.telrotor.www.utils.UserUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * Changes the bound phone: an SMS code is sent to the new number, then the number and code are
 * submitted. BindUserActivity reloads the user when this screen closes.
 */
@CreatePresenterAnnotation(SetPhonePresenter.class)
public class SetPhoneActivity extends BaseMvpActivity<SetPhoneContract.View, SetPhonePresenter> implements SetPhoneContract.View {

    @BindView(R.id.TextTitle)
    TextView TextTitle;
    @BindView(R.id.edtPhone)
    EditText edtPhone;
    @BindView(R.id.edtCode)
    EditText edtCode;
    @BindView(R.id.btnCode)
    Button btnCode;
    /**
     * Read once in initView; its token is sent with BindPhone.
     */
    private ModelBean userModel;
    /**
     * The running countdown, if any; disposed in onDestroy so no tick touches btnCode after the
     * screen is gone.
     */
    private Disposable mDisposable;

    @Override
    protected int getLayout() {
        return R.layout.activity_set_phone;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(R.id.toolbar).statusBarColor(R.color.colorWhite).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        userModel = UserUtils.getUser(mContext);
        TextTitle.setText("更换手机号");
    }

    @OnClick({R.id.RlFish, R.id.btnCode, R.id.phoneButton})
    public void onViewClicked(View view) {
        String phone = edtPhone.getText().toString();
        String code = edtCode.getText().toString();
        switch (view.getId()) {
            case R.id.RlFish:
                finish();
                break;
            case R.id.btnCode:
                // The whole string must match the RegexUtils mobile-number pattern before a code
                // is requested.
                if (RegexUtils.isMobileExact(phone)) {
                    getMvpPresenter().sendSmsCode(phone);
                } else {
                    Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.phoneButton:
                // Checks run in order: phone format, empty code, then exactly 6 characters; only
                // the first failure is shown.
                if (!RegexUtils.isMobileExact(phone)) {
                    Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_LONG).show();
                } else if (code.equals("")) {
                    Toast.makeText(this, "请输入验证码", Toast.LENGTH_LONG).show();
                } else if (code.length() != 6) {
                    Toast.makeText(this, "请输入正确验证码", Toast.LENGTH_LONG).show();
                } else {
                    getMvpPresenter().BindPhone(phone, code, UniversalID.getUniversalID(mContext), userModel.getToken());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void setViewData(BaseNoDataResponse data) {
        Toast.makeText(this, "修改成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void sendCodeSuccess(BaseNoDataResponse data) {
        // The countdown starts only once the presenter reports the code as sent, so a failed send
        // leaves btnCode enabled.
        countdown(60);
    }

    private void countdown(int time) {
        // intervalRange(0, time, 0, 1, SECONDS) emits 0 to time - 1, the first at once and then
        // one a second; with time 60 the label runs from "60 s" down to "1 s".
        mDisposable = Flowable.intervalRange(0, time, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Disabling on every tick keeps the button off for the whole countdown, so
                        // no second code can be requested meanwhile.
                        btnCode.setEnabled(false);
                        btnCode.setText(time - aLong + " s");
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Completion follows the last value and restores the button for a new
                        // request.
                        btnCode.setEnabled(true);
                        btnCode.setText("获取验证码");
                    }
                }).subscribe();
    }
}
