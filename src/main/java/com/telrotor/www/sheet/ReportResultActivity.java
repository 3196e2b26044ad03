/*
 * A complaint confirmation screen that ReportEvaActivity opens after a submit. It sets its title
 * and status bar, and the back control RlFish only closes it. setViewData, which the contract
 * requires, leaves the screen as it is.
 */
package com.telrotor.www.sheet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.juzhe.www.common.mvp_senior.annotaions.CreatePresenterAnnotation;
import com.telrotor.www.R;
import com.telrotor.www.mvp.contract.ReportResultContract;
import com.telrotor.www.mvp.presenter.ReportResultPresenter;
import com.telrotor.www.pase.BaseMvpActivity;

/**
 * @Description:投诉结果
 */
@CreatePresenterAnnotation(ReportResultPresenter.class)
public class ReportResultActivity extends BaseMvpActivity<ReportResultContract.View, ReportResultPresenter>
        implements ReportResultContract.View {


    @BindView(R.id.TextTitle)
    TextView TextTitle;



    @Override
    protected int getLayout() {
        return R.layout.activity_report_result;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar
                .titleBar(R.id.toolbar)
                .statusBarColor(R.color.color_2B3136)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        // Uses the same title as the complaint form, so the two screens read as one flow.
        TextTitle.setText("投诉");

    }

    @Override
    public void setViewData(String data) {

    }

    @OnClick(R.id.RlFish)
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.RlFish:
                finish();
                break;
        }
    }
}
