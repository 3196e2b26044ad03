/*
 * Adapter for FasltListBean rows whose convert binds nothing, so each row shows its layout exactly
 * as inflated from the resource id given to the constructor.
 */
package com.telrotor.www.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrotor.www.bean.FasltListBean;

import java.util.List;

public class Sparring4Adapter extends BaseQuickAdapter<FasltListBean, BaseViewHolder> {

    public Sparring4Adapter(int layoutResId, @Nullable List<FasltListBean> data) {

        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FasltListBean item) {
    }
}
