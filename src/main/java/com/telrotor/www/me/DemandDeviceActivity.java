/*
 * Lets the user pick an instrument from a list. initData sets up a linear RecyclerView with an
 * adapter over an initially empty list, then asks the presenter for the list; setViewData swaps in
 * the loaded items. Tapping a row copies six of that item's fields into an Intent, sets it as the
 * result with code 2000, and closes the screen. The data field is shared by the tap listener and
 * setViewData, so taps always read the latest loaded list.
 */
package com.telrotor.www.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.juzhe.www.common.mvp_senior.annotaions.CreatePresenterAnnotation;
import com.telrotor.www.R;
import com.telrotor.www.adapter.DemandDeviceListAdapter;
import com.telrotor.www.bean.SelectBean;
import com.telrotor.www.mvp.contract.DemandDeviceContract;
import com.telrotor.www.mvp.presenter.DemandDevicePresenter;
import com.telrotor.www.pase.BaseMvpActivity;
import com.telrotor.www.utils.RecyclerViewUtils;

import java.util.ArrayList;
import java.util.List;

@CreatePresenterAnnotation(DemandDevicePresenter.class)
public class DemandDeviceActivity extends BaseMvpActivity<DemandDeviceContract.View, DemandDevicePresenter> implements DemandDeviceContract.View{
    @BindView(R.id.TextTitle)
    TextView TextTitle;
    @BindView(R.id.mian_Recyclerview)
    RecyclerView mian_Recyclerview;

    private DemandDeviceListAdapter mAdapter;
    /**
     * The click listener reads this field at tap time rather than capturing a list, so after
     * setViewData the positions index the loaded items.
     */
    private List<SelectBean> data;
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(R.id.toolbar).statusBarColor(R.color.colorWhite).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initData();
    }

    private void initData() {
        TextTitle.setText("选择乐器");
        data = new ArrayList<>();
        data.clear();
        RecyclerViewUtils.initLinerLayoutRecyclerViewPadding(mian_Recyclerview, mContext);
        // The adapter starts on the same empty list; setNewData later gives it the loaded one.
        mAdapter = new DemandDeviceListAdapter(R.layout.item_demand, data);
        mian_Recyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // The six extras use these exact keys, and whoever receives the result must read
                // them with the same keys.
                intent.putExtra("id",data.get(position).getId());
                intent.putExtra("pic_url",data.get(position).getPic_url());
                intent.putExtra("midi_number",data.get(position).getMidi_number());
                intent.putExtra("ch_name",data.get(position).getCh_name());
                intent.putExtra("en_name",data.get(position).getEn_name());
                intent.putExtra("instrument_cate",data.get(position).getInstrument_cate());
                // A caller that started this screen for a result gets code 2000 with the chosen
                // item's extras.
                setResult(2000,intent);
               finish();
            }
        });

        // The request is made only after mAdapter is assigned, because setViewData calls
        // mAdapter.setNewData and needs the adapter to exist.
        getMvpPresenter().getList("100");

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
    protected int getLayout() {
        return R.layout.activity_demand_device;
    }


    @Override
    public void setViewData(List<SelectBean> data) {
        // Updating both the field and the adapter keeps the tap positions and the rows on the same
        // list.
        this.data=data;
        mAdapter.setNewData(data);

    }
}
