/*
 * Offer screen: initView requests the SVIP offer with the stored token, and setSvipData fills the
 * name and price and records the offer id. BtnPay forwards only that id; three payment callbacks
 * are left empty, and setUser writes a newer profile back to storage.
 */
package com.telrotor.www.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.juzhe.www.common.mvp_senior.annotaions.CreatePresenterAnnotation;
import com.telrotor.www.R;
import com.telrotor.www.bean.ModelBean;
import com.telrotor.www.bean.PayOrderBean;
import com.telrotor.www.bean.SvipBean;
import com.telrotor.www.bean.UserLoginBean;
import com.telrotor.www.bean.WXBean;
import com.telrotor.www.bean.ZFBBean;
import com.telrotor.www.mvp.contract.SoloMenberContract;
import com.telrotor.www.mvp.presenter.SoloMenberPersenter;
import com.telrotor.www.pase.BaseMvpActivity;
import com.telrotor.www.utils.UserUtils;

/**
 * One-year SVIP offer. Its button goes on to BigMemberPayActivity with the offer's id as
 * "object_id"; the instruments are picked and the order is paid there.
 */
@CreatePresenterAnnotation(SoloMenberPersenter.class)
public class SoloMenberActivity extends BaseMvpActivity<SoloMenberContract.View, SoloMenberPersenter> implements SoloMenberContract.View {

    @BindView(R.id.TextTitle)
    TextView TextTitle;
    @BindView(R.id.TxtName)
    TextView TxtName;
    @BindView(R.id.TxtPrice)
    TextView TxtPrice;
    /**
     * Loaded once in initView; it supplies the token and is the copy that setUser updates and
     * saves.
     */
    private ModelBean userModel;
    /**
     * Stays null until setSvipData; BtnPay refuses to go on before that.
     */
    private String object_id;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(R.id.toolbar).statusBarColor(R.color.colorWhite).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_solo_menber;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        TextTitle.setText("年度SVIP");
        userModel = UserUtils.getUser(mContext);
        // The reply comes in setSvipData.
        getMvpPresenter().getSvipData(userModel.getToken());
    }

    @OnClick({R.id.RlFish, R.id.BtnPay})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.RlFish:
                finish();
                break;
            case R.id.BtnPay:
                // Tapping before the offer loads shows a wait toast and opens nothing.
                if (object_id == null) {
                    Toast.makeText(this, "正在获取会员信息", Toast.LENGTH_LONG).show();
                    return;
                }
                intent.putExtra("object_id", object_id);
                intent.setClass(mContext, BigMemberPayActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void setSvipData(SvipBean data) {
        // Setting object_id here is what lets BtnPay go on.
        object_id = data.getId();
        TxtName.setText(data.getTitle());
        // The price is shown as sent, after a yen sign: "298" becomes "¥298".
        TxtPrice.setText("¥" + data.getPrice());
    }

    /**
     * Keeps the cached profile current; nothing calls getUser here yet.
     */
    @Override
    public void setUser(UserLoginBean data) {
        // The in-memory model is updated first and then persisted, so later UserUtils.getUser
        // reads see the new profile.
        userModel.setProfile(data);
        UserUtils.saveUserInfo(mContext, userModel);
    }

    // The order and its payment are made in BigMemberPayActivity, so these stay empty.
    @Override
    public void setOrderDetitle(PayOrderBean data) {
    }

    @Override
    public void setZFBDetitle(ZFBBean data) {
    }

    @Override
    public void setWXDetitle(WXBean data) {
    }
}
