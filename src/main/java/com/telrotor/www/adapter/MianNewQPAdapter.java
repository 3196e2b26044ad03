/*
 * Binds each MainListBean to a compact row with only its music name in TxtName and its author in
 * TxtTch. No images, badges or click children are set.
 */
package com.telrotor.www.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrotor.www.R;
import com.telrotor.www.bean.MainListBean;

import java.util.List;

public class MianNewQPAdapter extends BaseQuickAdapter<MainListBean, BaseViewHolder> {


    public MianNewQPAdapter(int layoutResId, @Nullable List<MainListBean> data) {

        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainListBean item) {
        helper.setText(R.id.TxtName,item.getMusic_name())
                .setText(R.id.TxtTch,item.getAuthor());

    }
}
