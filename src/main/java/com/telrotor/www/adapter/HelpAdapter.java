/*
 * Shows a grid of attached images in which an item of type "1" acts as the add tile. Every other
 * item shows its image with a delete badge whose clicks go to the child-click listener.
 */
package com.telrotor.www.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrotor.www.R;
import com.telrotor.www.bean.CommImgListBean;
import com.telrotor.www.utils.GlideUtil;

import java.util.List;

public class HelpAdapter extends BaseQuickAdapter<CommImgListBean, BaseViewHolder> {
    public HelpAdapter(int layoutResId, @Nullable List<CommImgListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommImgListBean item) {
        ImageView imgView = helper.getView(R.id.ImgView);
        ImageView detele = helper.getView(R.id.detele);
        helper.addOnClickListener(R.id.detele);
        // Type "1" hides the delete badge and shows the add icon; any other type shows the badge
        // and loads imgUrl, both rounded.
        if (item.getType().equals("1")) {
            detele.setVisibility(View.GONE);
            GlideUtil.circularImgView(mContext, R.mipmap.icon_add, imgView);
        } else {
            detele.setVisibility(View.VISIBLE);
            GlideUtil.circularImgView(mContext, item.getImgUrl(), imgView);
        }

    }
}
