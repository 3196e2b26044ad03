/*
 * Shows each LoginInfoBean as a selectable pill whose text is getStr, with taps on TxtData
 * reported to the adapter's child-click listener.
 */
package com.telrotor.www.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrotor.www.R;
import com.telrotor.www.bean.LoginInfoBean;

import java.util.List;

public class InfoAdapter extends BaseQuickAdapter<LoginInfoBean, BaseViewHolder> {
    public InfoAdapter(int layoutResId, @Nullable List<LoginInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LoginInfoBean item) {
        TextView TxtData = helper.getView(R.id.TxtData);

        TxtData.setText(item.getStr());
        helper.addOnClickListener(R.id.TxtData);
        // Selected items are white on a blue pill, and others black on a gray outlined pill. Both
        // branches set the color and the background, so recycled rows reset.
        if (item.isCke()) {
            TxtData.setTextColor(mContext.getColor(R.color.colorWhite));
            TxtData.setBackground(mContext.getDrawable(R.drawable.bg_btn_bule_r_20dip));
        } else {
            TxtData.setTextColor(mContext.getColor(R.color.colorBlack));
            TxtData.setBackground(mContext.getDrawable(R.drawable.bg_btn_gray_r_20dip_lin));
        }


    }
}
