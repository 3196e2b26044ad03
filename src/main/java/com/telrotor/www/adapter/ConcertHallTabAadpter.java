/*
 * Renders each HallBean as a checkable tab label whose checked state comes from its string flag.
 */
package com.telrotor.www.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrotor.www.R;
import com.telrotor.www.bean.HallBean;

import java.util.List;

public class ConcertHallTabAadpter extends BaseQuickAdapter<HallBean, BaseViewHolder> {

    public ConcertHallTabAadpter(int layoutResId, @Nullable List<HallBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HallBean item) {
        helper.setText(R.id.classTv, item.getData());
        // This uses endsWith, not equals, so any flag ending in "true" checks the tab. Both
        // branches set the state, so a recycled row never keeps an old check.
        if (item.getIsture().endsWith("true")) {
            helper.setChecked(R.id.classTv, true);
        } else {
            helper.setChecked(R.id.classTv, false);
        }

    }
}
