/*
 * Shows the detail of one request. initView reads the stored user and the "id" extra, then asks
 * the presenter for that record using the user's token. setViewData later fills the title and six
 * text views from the returned LiftBean. The title first shows a fixed placeholder and is replaced
 * by the music name once data arrives.
 */
package com.telrotor.www.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.juzhe.www.common.mvp_senior.annotaions.CreatePresenterAnnotation;
import com.telrotor.www.R;
import com.telrotor.www.bean.LiftBean;
import com.telrotor.www.bean.ModelBean;
import com.telrotor.www.mvp.contract.DemandDetitleContract;
import com.telrotor.www.mvp.presenter.DemandDetitlePresenter;
import com.telrotor.www.pase.BaseMvpActivity;
import com.telrotor.www.utils.UserUtils;

@CreatePresenterAnnotation(DemandDetitlePresenter.class)
public class DemandDetitleActivity extends BaseMvpActivity<DemandDetitleContract.View, DemandDetitlePresenter> implements DemandDetitleContract.View {

    @BindView(R.id.TextTitle)
    TextView TextTitle;
    @BindView(R.id.TxtMusicName)
    TextView TxtMusicName;
    @BindView(R.id.TxtMusicUserName)
    TextView TxtMusicUserName;
    @BindView(R.id.txtdata)
    TextView txtdata;
    @BindView(R.id.txtG)
    TextView txtG;
    @BindView(R.id.TxtData)
    TextView TxtData;
    @BindView(R.id.TxtTime)
    TextView TxtTime;
    private String id = "";
    private ModelBean userModel;


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(R.id.toolbar).statusBarColor(R.color.colorWhite).statusBarDarkFont(true, 0.2f).init();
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


    @Override
    protected void initView(Bundle savedInstanceState) {
        TextTitle.setText("需求详情");
        // getToken is called on the result directly, so a user must already be stored before this
        // screen opens.
        userModel = UserUtils.getUser(mContext);
        // If the launching Intent carries no "id" extra, null is passed to getData unchanged.
        id = getIntent().getStringExtra("id");
        getMvpPresenter().getData(userModel.getToken(),id);
    }



    @Override
    protected int getLayout() {
        return R.layout.activity_demand_detitle;
    }


    @Override
    public void setViewData(LiftBean bean) {
        // Replaces the placeholder title set in initView with the music name, which also appears
        // in TxtMusicName.
        TextTitle.setText(bean.getMusic_name());
        TxtMusicName.setText(bean.getMusic_name());
        TxtMusicUserName.setText(bean.getAuthor());

        // The instrument is a nested object; its Chinese name is shown.
        txtdata.setText(bean.getInstrument().getCh_name());
        txtG.setText(bean.getTonality());


        TxtData.setText(bean.getReply());
        // Shows only the part of reply_time before the first "T", e.g. "abcTxyz" gives "回复时间：abc".
        // reply_time must contain a "T", because indexOf would return -1 and substring(0, -1)
        // throws.
        TxtTime.setText("回复时间："+bean.getReply_time().substring(0,bean.getReply_time().indexOf("T")));

    }
}
