/*
 * Shows one submitted feedback item: its text, the reply, the reply date and the attached images.
 * initView reads the item's id from the intent, sets up an empty three-column image grid, and asks
 * the presenter for the details. The presenter then calls setView, which fills the text fields and
 * hands the image URLs to the adapter.
 */
package com.telrotor.www.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.juzhe.www.common.mvp_senior.annotaions.CreatePresenterAnnotation;
import com.telrotor.www.R;
import com.telrotor.www.adapter.HelpImgAdapter;
import com.telrotor.www.bean.HelpDetitleBean;
import com.telrotor.www.bean.ModelBean;
import com.telrotor.www.mvp.contract.HelpDetitleContract;
import com.telrotor.www.mvp.presenter.HelpDetitlePresenter;
import com.telrotor.www.pase.BaseMvpActivity;
import com.telrotor.www.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

@CreatePresenterAnnotation(HelpDetitlePresenter.class)
public class HelpDetitleActivity extends BaseMvpActivity<HelpDetitleContract.View, HelpDetitlePresenter> implements HelpDetitleContract.View {

    @BindView(R.id.TextTitle)
    TextView TextTitle;
    @BindView(R.id.txtContect)
    TextView txtContect;
    @BindView(R.id.ReckImg)
    RecyclerView ReckImg;
    @BindView(R.id.TxtData)
    TextView TxtData;
    @BindView(R.id.TxtTime)
    TextView TxtTime;
    /**
     * Item id taken from the "id" intent extra and sent with the user's token in the detail
     * request.
     */
    private String id = "";
    private ModelBean userModel;
    private List<String> imgList;
    private HelpImgAdapter mAdapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_help_detitle;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(R.id.toolbar)
                .statusBarColor(R.color.colorWhite)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        TextTitle.setText("反馈详情");
        userModel = UserUtils.getUser(mContext);
        id = getIntent().getStringExtra("id");

        imgList = new ArrayList<>();
        imgList.clear();

        // The adapter gets an empty list first, so the grid can be drawn before the reply arrives.
        GridLayoutManager mLayoutManager = new GridLayoutManager(mContext, 3);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mAdapter = new HelpImgAdapter(R.layout.item_help_img, imgList);
        ReckImg.setLayoutManager(mLayoutManager);
        ReckImg.setAdapter(mAdapter);
        //请求数据
        getMvpPresenter().getHelpDetitle(userModel.getToken(), id);

    }

    @OnClick({R.id.RlFish})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.RlFish:
                finish();
                break;
        }
    }

    /**
     * Presenter callback with the loaded item; it fills the text fields and the image grid.
     */
    @Override
    public void setView(HelpDetitleBean infobean) {
        txtContect.setText(infobean.getContent());
        TxtData.setText(infobean.getReply());
        // Shows only the text before the first "T" of the reply time, which for a timestamp in ISO
        // form is its date part.
        TxtTime.setText("回复时间:" + infobean.getReply_time().substring(0, infobean.getReply_time().indexOf("T")));
        // Replaces the list reference, and setNewData gives the adapter the new list.
        imgList = infobean.getPic_url_list();
        mAdapter.setNewData(imgList);
    }
}
