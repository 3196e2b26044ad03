/*
 * Binds each MainBookListBean to a tile showing its cover image and its book name in TxtData. No
 * child clicks are registered here, so any tap handling comes from listeners the caller sets on
 * the adapter.
 */
package com.telrotor.www.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrotor.www.R;
import com.telrotor.www.bean.MainBookListBean;
import com.telrotor.www.utils.GlideUtil;

import java.util.List;

public class MainBookListAdapter extends BaseQuickAdapter<MainBookListBean, BaseViewHolder> {
    public MainBookListAdapter(int layoutResId, @Nullable List<MainBookListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainBookListBean item) {
        // intoDefault is used for the cover; ImgData must be an ImageView.
        GlideUtil.intoDefault(mContext, item.getCover_url(), helper.getView(R.id.ImgData));
        helper.setText(R.id.TxtData, item.getBook_name());
    }
}
