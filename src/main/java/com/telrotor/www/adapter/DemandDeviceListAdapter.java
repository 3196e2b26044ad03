/*
 * Fills each list row's TxtName view with the getCh_name value of one SelectBean; nothing else in
 * the row is bound and no clicks are registered here.
 */
package com.telrotor.www.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrotor.www.R;
import com.telrotor.www.bean.SelectBean;

import java.util.List;

public class DemandDeviceListAdapter extends BaseQuickAdapter<SelectBean, BaseViewHolder> {
    public DemandDeviceListAdapter(int layoutResId, @Nullable List<SelectBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectBean item) {
        helper.setText(R.id.TxtName, item.getCh_name());

    }
}
