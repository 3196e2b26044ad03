/*
 * Lets the user file a complaint about one evaluation, whose id comes from the "EvaId" intent
 * extra. initView builds six fixed complaint types in a three-column grid and asks the presenter
 * for the evaluation's details, which come back through setViewData. Tapping a type makes it the
 * only selected one and stores its code. The submit button checks that a type was chosen, and for
 * code "100" it also needs a typed reason of at most 100 characters. Only then does it call the
 * presenter. When the submit response arrives in setPutEva, the activity opens
 * ReportResultActivity and closes itself.
 */
package com.telrotor.www.sheet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.juzhe.www.common.https.BaseNoDataResponse;
import com.juzhe.www.common.mvp_senior.annotaions.CreatePresenterAnnotation;
import com.telrotor.www.R;
import com.telrotor.www.adapter.EvaRepAdapter;
import com.telrotor.www.bean.EvaBean;
import com.telrotor.www.bean.EvaRep;
import com.telrotor.www.bean.ModelBean;
import com.telrotor.www.mvp.contract.ReportEvaContract;
import com.telrotor.www.mvp.presenter.ReportEvaPresenter;
import com.telrotor.www.pase.BaseMvpActivity;
import com.telrotor.www.utils.GlideUtil;
import com.telrotor.www.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description:评价投诉
 */
@CreatePresenterAnnotation(ReportEvaPresenter.class)
public class ReportEvaActivity extends BaseMvpActivity<ReportEvaContract.View, ReportEvaPresenter>
        implements ReportEvaContract.View {


    /**
     * Evaluation id from the intent; both the detail request and the complaint submission send it.
     */
    private String EvaId;
    private ModelBean userModel;

    @BindView(R.id.TextTitle)
    TextView TextTitle;
    @BindView(R.id.RckRep)
    RecyclerView RckRep;
    @BindView(R.id.ImgRevHeade)
    ImageView ImgRevHeade;
    @BindView(R.id.RevName)
    TextView RevName;
    @BindView(R.id.RevTime)
    TextView RevTime;
    @BindView(R.id.ReaContent)
    TextView ReaContent;
    @BindView(R.id.EdtContent)
    EditText EdtContent;


    private List<EvaRep> mList;
    private EvaRepAdapter mAdapter;

    /**
     * Sent only with code "100", and cleared on every submit so an older value is never reused.
     */
    private String other_reason = "";
    /**
     * Stays empty until a type is tapped; the submit check uses that empty value to mean "nothing
     * chosen".
     */
    private String complain_type = "";

    @Override
    protected int getLayout() {
        return R.layout.activity_report_eva;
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
        TextTitle.setText("投诉");

        EvaId = getIntent().getStringExtra("EvaId");

        mList = new ArrayList<>();
        mList.clear();
        userModel = UserUtils.getUser(mContext);


        // Each option pairs a label with the code that is sent, and all start unselected; only
        // code "100" (the last) needs a typed reason when the form is submitted.
        EvaRep evaRep = new EvaRep();
        evaRep.setContent("虚假信息");
        evaRep.setComplain_type("10");
        evaRep.setType(false);
        mList.add(evaRep);

        evaRep = new EvaRep();
        evaRep.setContent("垃圾广告");
        evaRep.setComplain_type("20");
        evaRep.setType(false);
        mList.add(evaRep);

        evaRep = new EvaRep();
        evaRep.setContent("辱骂广告");
        evaRep.setComplain_type("30");
        evaRep.setType(false);
        mList.add(evaRep);

        evaRep = new EvaRep();
        evaRep.setContent("低俗色情");
        evaRep.setComplain_type("40");
        evaRep.setType(false);
        mList.add(evaRep);

        evaRep = new EvaRep();
        evaRep.setContent("暴力反动");
        evaRep.setComplain_type("50");
        evaRep.setType(false);
        mList.add(evaRep);

        evaRep = new EvaRep();
        evaRep.setContent("其他");
        evaRep.setComplain_type("100");
        evaRep.setType(false);
        mList.add(evaRep);

        mAdapter = new EvaRepAdapter(R.layout.item_rep, mList);
        // With three columns, the six options fill two rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        RckRep.setLayoutManager(gridLayoutManager);
        RckRep.setAdapter(mAdapter);

        // Single choice: tapping item 2 marks only index 2 as selected, clears the flag on the
        // other five items and sets complain_type to "30", then setNewData redraws the grid.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.LLType) {
                    for (int i = 0; i < mList.size(); i++) {
                        if (i == position) {
                            mList.get(i).setType(true);
                            complain_type = mList.get(position).getComplain_type();
                        } else {
                            mList.get(i).setType(false);
                        }
                    }
                    mAdapter.setNewData(mList);
                }
            }
        });

        // userModel comes from UserUtils, and its token goes with both presenter requests.
        getMvpPresenter().getEvaDetitle(EvaId, userModel.getToken());
    }


    @Override
    public void setViewData(EvaBean bean) {
        // Shows the author's avatar, nickname, reply date and text from the loaded evaluation.
        GlideUtil.loadCirclePic(mContext, bean.getProfile_obj().getAvatar(), ImgRevHeade);
        RevName.setText(bean.getProfile_obj().getNick_name());
        // Shows only the part of create_time before its first 'T', so the value must contain a
        // 'T'.
        RevTime.setText("回复时间：" + bean.getCreate_time().substring(0, bean.getCreate_time().indexOf("T")));
        ReaContent.setText(bean.getContent());
    }

    @Override
    public void setPutEva(BaseNoDataResponse noDataResponse) {
        Intent intent = new Intent();
        intent.setClass(mContext, ReportResultActivity.class);
        startActivity(intent);
        finish();
    }

    @OnClick({R.id.RlFish,R.id.BtnGo})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.RlFish:
                finish();
                break;
            case R.id.BtnGo:
                // The grid's listener is the only place that sets complain_type, so this rejects a
                // submit before any tap.
                if (complain_type.equals("")) {
                    ToastUtils.showShort("请选择投诉类型");
                    return;
                }
                // A reason typed for type 100 is not sent, nor checked, with another type.
                other_reason = "";
                if (complain_type.equals("100")) {
                    other_reason = EdtContent.getText().toString().trim();
                    if (other_reason.equals("")) {
                        ToastUtils.showShort("请填写投诉理由");
                        return;
                    }
                }
                // other_reason is non-empty only for code "100", so in practice the limit applies
                // to that reason; a trimmed 101-character text is refused.
                if (other_reason.length() > 100) {
                    ToastUtils.showShort("投诉理由不能超过100个字哦");
                    return;
                }
                // The presenter replies through setPutEva, which moves on to the result screen.
                getMvpPresenter().getPutEva(EvaId, complain_type, other_reason, userModel.getToken());
                break;
        }
    }
}
