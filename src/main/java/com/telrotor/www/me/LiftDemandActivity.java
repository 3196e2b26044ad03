/*
 * Collects a score request and sends it through the presenter: getDataList creates one, and
 * getBJDataList edits one using the request id. initView fixes the mode from the "type" extra and,
 * for editing, fills the fields and a SelectBean from the extras. Tapping the instrument opens
 * DemandDeviceActivity, whose answer replaces selectBean in onActivityResult. Submitting checks
 * the name and instrument, then calls the presenter with the user's token; setViewData shows a
 * toast and closes the screen.
 */
package com.telrotor.www.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.juzhe.www.common.mvp_senior.annotaions.CreatePresenterAnnotation;
import com.telrotor.www.R;
import com.telrotor.www.bean.LiftBean;
import com.telrotor.www.bean.SelectBean;
import com.telrotor.www.mvp.contract.LiftDemandContract;
import com.telrotor.www.mvp.presenter.LiftDemandPrsenter;
import com.telrotor.www.pase.BaseMvpActivity;
import com.telrotor.www.utils.UserUtils;

/**
 * A score request (创作需求): name, author, tonality and instrument. "type" "1" creates one,
 * "2" edits the one named by "id", its fields coming in the Music* extras.
 */
@CreatePresenterAnnotation(LiftDemandPrsenter.class)
public class LiftDemandActivity extends BaseMvpActivity<LiftDemandContract.View, LiftDemandPrsenter> implements LiftDemandContract.View {
    /**
     * DemandDeviceActivity answers the chosen instrument with result code 2000.
     */
    private static final int REQUEST_CODE_DEVICE = 2000;

    @BindView(R.id.TextTitle)
    TextView TextTitle;
    @BindView(R.id.EdtName)
    EditText EdtName;
    @BindView(R.id.EdtAuthor)
    EditText EdtAuthor;
    @BindView(R.id.EdtTonality)
    EditText EdtTonality;
    @BindView(R.id.Txtinstrument)
    TextView Txtinstrument;
    /**
     * Only "2" means edit; any other value, null included, means create.
     */
    private String type;
    private String id;
    /**
     * The chosen instrument; null until one is picked or prefilled, and submit is refused while it
     * is null.
     */
    private SelectBean selectBean;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(R.id.toolbar).statusBarColor(R.color.colorWhite).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_lift_demand;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        if ("2".equals(type)) {
            TextTitle.setText("编辑需求");
            id = intent.getStringExtra("id");
            EdtName.setText(intent.getStringExtra("MusicName"));
            EdtAuthor.setText(intent.getStringExtra("MusicSec"));
            EdtTonality.setText(intent.getStringExtra("MusicG"));
            // The prefilled instrument carries only id and ch_name; its other fields stay unset
            // unless the user picks again.
            selectBean = new SelectBean();
            selectBean.setId(intent.getStringExtra("MusicID"));
            selectBean.setCh_name(intent.getStringExtra("MusicYuequ"));
            Txtinstrument.setText(selectBean.getCh_name());
        } else {
            TextTitle.setText("创作需求");
        }
    }

    @OnClick({R.id.RlFish, R.id.Txtinstrument, R.id.BtnPut})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.RlFish:
                finish();
                break;
            case R.id.Txtinstrument:
                startActivityForResult(new Intent(mContext, DemandDeviceActivity.class), REQUEST_CODE_DEVICE);
                break;
            case R.id.BtnPut:
                // Fields are trimmed, so a name of only spaces counts as empty; author and
                // tonality may be empty.
                String name = EdtName.getText().toString().trim();
                String author = EdtAuthor.getText().toString().trim();
                String tonality = EdtTonality.getText().toString().trim();
                if (name.equals("")) {
                    Toast.makeText(this, "请输入曲谱名称", Toast.LENGTH_SHORT).show();
                } else if (selectBean == null) {
                    Toast.makeText(this, "请选择乐器", Toast.LENGTH_SHORT).show();
                } else if ("2".equals(type)) {
                    // Edit passes the id read in initView as the last argument; the token is read
                    // from the stored user at submit time.
                    getMvpPresenter().getBJDataList(name, author, selectBean, tonality, UserUtils.getUser(mContext).getToken(), id);
                } else {
                    getMvpPresenter().getDataList(name, author, selectBean, tonality, UserUtils.getUser(mContext).getToken());
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code and a non-null intent are checked, not the request code. A
        // cancelled pick leaves the previous selectBean and its label unchanged.
        if (resultCode == 2000 && data != null) {
            // A fresh bean replaces any prefilled one, carrying every field the device screen
            // returned.
            selectBean = new SelectBean();
            selectBean.setId(data.getStringExtra("id"));
            selectBean.setPic_url(data.getStringExtra("pic_url"));
            selectBean.setMidi_number(data.getStringExtra("midi_number"));
            selectBean.setCh_name(data.getStringExtra("ch_name"));
            selectBean.setEn_name(data.getStringExtra("en_name"));
            selectBean.setInstrument_cate(data.getStringExtra("instrument_cate"));
            Txtinstrument.setText(selectBean.getCh_name());
        }
    }

    @Override
    public void setViewData(LiftBean data) {
        // The returned LiftBean is not read; a success toast is shown and the screen closes.
        Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
        finish();
    }
}
