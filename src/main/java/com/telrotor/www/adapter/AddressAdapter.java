/*
 * Fills each list row with one AddressShenBean by writing its name into the TxtName text view; the
 * row layout passed to the constructor must contain that id, and no clicks are registered.
 */
package com.telrotor.www.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrotor.www.R;
import com.telrotor.www.bean.AddressShenBean;

import java.util.List;

public class AddressAdapter extends BaseQuickAdapter<AddressShenBean, BaseViewHolder> {
    public AddressAdapter(int layoutResId, @Nullable List<AddressShenBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressShenBean item) {
        helper.setText(R.id.TxtName, item.getName());
    }
}
