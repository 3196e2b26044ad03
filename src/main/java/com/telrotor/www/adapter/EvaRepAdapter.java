/*
 * Shows each EvaRep as a selectable chip with its content as text, with taps on LLType reported to
 * the adapter's child-click listener.
 */
package com.telrotor.www.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrotor.www.R;
import com.telrotor.www.bean.EvaRep;

import java.util.List;

public class EvaRepAdapter extends BaseQuickAdapter<EvaRep, BaseViewHolder> {
    public EvaRepAdapter(int layoutResId, @Nullable List<EvaRep> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaRep item) {
        LinearLayout LLType = helper.getView(R.id.LLType);
        TextView TxtName = helper.getView(R.id.TxtName);

        helper.addOnClickListener(R.id.LLType);
        helper.setText(R.id.TxtName, item.getContent());
        // A selected item gets the filled background with white text, and an unselected one the
        // outlined background with black text. Context.getDrawable needs API 21 and
        // Context.getColor API 23.
        if (item.isType()) {
            LLType.setBackground(mContext.getDrawable(R.drawable.bg_back_r_4dip));
            TxtName.setTextColor(mContext.getColor(R.color.colorWhite));
        } else {
            LLType.setBackground(mContext.getDrawable(R.drawable.bg_back_r_4dip_line));
            TxtName.setTextColor(mContext.getColor(R.color.colorBlack));
        }
    }
}
