/*
 * Feeds banner slides. Each slide is a plain full-size ImageView built in code, and binding loads
 * the BannerList picture URL into it through GlideUtil using the context given at construction.
 */
package com.telrotor.www.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telrotor.www.bean.BannerList;
import com.telrotor.www.utils.GlideUtil;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ImageAdapter extends BannerAdapter<BannerList, ImageAdapter.BannerViewHolder> {

    // 构造方法中传入数据
    private Context mContext;
    public ImageAdapter(List<BannerList> datas,Context context) {
        super(datas);
        mContext = context;
    }

    //此方法用于初始化BannerViewHolder
    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // No layout is inflated. Match_parent on both axes and center crop fill the banner frame,
        // cropping the image edges instead of letterboxing.
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, BannerList data, int position, int size) {
        // The position and size arguments are not used; only the item's picture URL matters.
        GlideUtil.into(mContext,data.getPic_url(),holder.imageView);
    }

    /**
     * The holder keeps a direct reference to its ImageView, so binding needs no view lookup.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(@NonNull ImageView view) {
            super(view);
            this.imageView = view;
        }
    }
}
