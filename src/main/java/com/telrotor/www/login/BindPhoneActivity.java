/*
 * Lets a logged-in user bind a phone number. One button requests an SMS code and another submits
 * the phone, the code and the device id to the presenter. After sendCodeSuccess the code button is
 * locked for a 60-second countdown held in mDisposable, which onDestroy disposes. When binding
 * succeeds, setViewData sends the user to InfoActivity or MainActivity based on the stored profile
 * and closes this screen. userModel is loaded in initView, and both the bind click and setViewData
 * rely on it.
 */
package com.telrotor.www.login;

import android.content.Intent;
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
import com.telrotor.www.MainActivity;
import com.telrotor.www.R;
import com.telrotor.www.bean.ModelBean;
import com.telrotor.www.mvp.contract.BindPhoneContract;
import com.telrotor.www.mvp.presenter.BindPhonePresenter;
import com.telrotor.www.pase.BaseMvpActivity;
import com.telrotor.www.utils.UniversalID;
import com.telrotor.www.utils.UserUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

@CreatePresenterAnnotation(BindPhonePresenter.class)
public class BindPhoneActivity extends BaseMvpActivity<BindPhoneContract.View, BindPhonePresenter> implements BindPhoneContract.View {

    @BindView(R.id.TextTitle)
    TextView TextTitle;
    @BindView(R.id.edtPhone)
    EditText edtPhone;
    @BindView(R.id.edtCode)
    EditText edtCode;
    @BindView(R.id.btnCode)
    Button btnCode;
    private ModelBean userModel;
    private Disposable mDisposable;

    @Override
    protected int getLayout() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Uses the toolbar as the title bar under a white status bar with dark icons.
        this.mImmersionBar.titleBar(R.id.toolbar).statusBarColor(R.color.colorWhite).statusBarDarkFont(true, 0.2F).init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only when registered. Disposing stops the countdown so no later tick touches
        // btnCode after the activity is gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (this.mDisposable != null) {
            this.mDisposable.dispose();
        }

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        this.userModel = UserUtils.getUser(this.mContext);
        TextTitle.setText("绑定手机");
    }


    @OnClick({R.id.RlFish, R.id.btnCode, R.id.phoneButton})
    public void onViewClicked(View view) {
        // Both inputs are read on every click, including the close action.
        String phone = edtPhone.getText().toString();
        String code = edtCode.getText().toString();

        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.RlFish:
                finish();
                break;
            case R.id.btnCode:
                // Only a number accepted by RegexUtils.isMobileExact triggers an SMS request.
                // Anything else shows a toast.
                if (RegexUtils.isMobileExact(phone)) {
                    getMvpPresenter().sendSmsCode(phone);
                } else {
                    Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.phoneButton:
                // An empty code shows one toast, and any other length than 6, such as "12345",
                // shows another. Exactly six characters sends the entered phone, the device id and
                // the stored token to the presenter.
                if(code.equals("")){
                    Toast.makeText(this, "请输入验证码", Toast.LENGTH_LONG).show();
                }else if(code.length()!=6){
                    Toast.makeText(this, "请输入正确验证码", Toast.LENGTH_LONG).show();
                }else {
                    getMvpPresenter().BindPhone(phone, code, UniversalID.getUniversalID(this.mContext), this.userModel.getToken());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void setViewData(BaseNoDataResponse data) {
        Intent intent = new Intent();
        // This is an exact string match: only "false" leads to InfoActivity, and any other value
        // goes to MainActivity. finish() keeps the bind screen off the back stack.
        if (this.userModel.getProfile().getIs_info_completed().equals("false")) {
            intent.setClass(this.mContext, InfoActivity.class);
        } else {
            intent.setClass(this.mContext, MainActivity.class);
        }
        startActivity(intent);
        finish();
    }


    @Override
    public void sendCodeSuccess(BaseNoDataResponse data) {
        countdown(60);
    }

    private void countdown(int time) {
        // intervalRange(0, time, 0, 1, SECONDS) emits 0 to time-1, the first at once and then one
        // per second. With 60 the label reads "60 s", "59 s" and so on down to "1 s", and
        // completion re-enables the button and restores its text. Ticks are observed on the main
        // thread because they change the button.
        mDisposable = Flowable.intervalRange(0, time, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        btnCode.setEnabled(false);
                        btnCode.setText(time - aLong + " s");
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        btnCode.setEnabled(true);
                        btnCode.setText("获取验证码");
                    }
                }).subscribe();
    }
}
