/*
 * Loads each string as an image address into the row's imgView through
 * GlideUtil.circularButImgView. Rows only display their image and register no clicks.
 */
package com.telrotor.www.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrotor.www.R;
import com.telrotor.www.utils.GlideUtil;

import java.util.List;

public class HelpImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public HelpImgAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imgView = helper.getView(R.id.imgView);
        GlideUtil.circularButImgView(mContext, item, imgView);
    }
}
