/*
 * Sends a typed code to the presenter's getConcer together with the user's token. On success,
 * setQcCode opens CourseDetileActivity for the course in the answer and closes this screen. The
 * contract's coupon and VIP callbacks only show a toast here.
 */
package com.telrotor.www.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.juzhe.www.common.mvp_senior.annotaions.CreatePresenterAnnotation;
import com.telrotor.www.R;
import com.telrotor.www.bean.ACCodeBean;
import com.telrotor.www.bean.UserLoginBean;
import com.telrotor.www.concerthall.CourseDetileActivity;
import com.telrotor.www.mvp.contract.RedemptionCodeContract;
import com.telrotor.www.mvp.presenter.RedemptionCodePresenter;
import com.telrotor.www.pase.BaseMvpActivity;
import com.telrotor.www.utils.UserUtils;

/**
 * Redeems a typed free-course code, as a scanned one is redeemed from the Me tab: the course it
 * gives opens. A refused code gets the presenter's toast.
 */
@CreatePresenterAnnotation(RedemptionCodePresenter.class)
public class RedemptionCodeActivity extends BaseMvpActivity<RedemptionCodeContract.View, RedemptionCodePresenter> implements RedemptionCodeContract.View {

    @BindView(R.id.TextTitle)
    TextView TextTitle;
    @BindView(R.id.EdtCode)
    EditText EdtCode;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(R.id.toolbar).statusBarColor(R.color.colorWhite).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_redemption_code;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        TextTitle.setText("兑换码");
    }

    @OnClick({R.id.RlFish, R.id.BtnPut})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.RlFish:
                finish();
                break;
            case R.id.BtnPut:
                // Trimmed first, so a code of only spaces is refused with a toast and never sent.
                String code = EdtCode.getText().toString().trim();
                if (code.equals("")) {
                    ToastUtils.showShort("请输入兑换码");
                } else {
                    // The presenter's getConcer takes the token first, then the code.
                    getMvpPresenter().getConcer(UserUtils.getUser(mContext).getToken(), code);
                }
                break;
        }
    }

    @Override
    public void setQcCode(ACCodeBean data) {
        ToastUtils.showShort("兑换成功");
        Intent intent = new Intent();
        // CourseDetileActivity receives the course id as "id" and the answer's teacher as
        // "TeacherId".
        intent.putExtra("id", data.getId());
        intent.putExtra("TeacherId", data.getTeacher());
        intent.setClass(mContext, CourseDetileActivity.class);
        startActivity(intent);
        // Finishing here means going back from the course skips past this screen.
        finish();
    }

    /**
     * Part of the shared contract; this screen only shows a toast and changes nothing.
     */
    @Override
    public void setCouPon() {
        ToastUtils.showShort("领卷成功");
    }

    /**
     * The returned UserLoginBean is not read; only a toast is shown.
     */
    @Override
    public void setVip30(UserLoginBean data) {
        ToastUtils.showShort("领取成功");
    }
}
