/*
 * Binds each ConBean course to a card with a rounded cover image, its name, its price prefixed
 * with ¥, a teacher line and a lesson-count caption.
 */
package com.telrotor.www.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrotor.www.R;
import com.telrotor.www.bean.ConBean;
import com.telrotor.www.utils.GlideUtil;

import java.util.List;

public class ConcertHallAdapter extends BaseQuickAdapter<ConBean, BaseViewHolder> {

    public ConcertHallAdapter(int layoutResId, @Nullable List<ConBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConBean item) {
        ImageView urlBg = helper.getView(R.id.ImgMusic);
        GlideUtil.circularButImgView3dp(mContext, item.getCover_url(), urlBg);
        helper.setText(R.id.TxtGoodsName, item.getName())
                .setText(R.id.TxtPrice, "¥" + item.getPrice());

        // The teacher line is written only when a teacher object exists; it reads nick name, a
        // dot, the learned count and 人在学.
        if (item.getTeacher_obj() != null) {
            helper.setText(R.id.TxtTch, item.getTeacher_obj().getNick_name() + "." + item.getLearned_count() + "人在学");
        }

        // The counts are compared as strings. Equal totals show 共N节课; otherwise, for example, real
        // 3 of total 10 gives 更新至3节/共10节课.
        if (item.getTotal_division_count().equals(item.getReal_division_count())) {
            helper.setText(R.id.MconNumber, "共" + item.getTotal_division_count() + "节课");
        } else {
            helper.setText(R.id.MconNumber, "更新至" + item.getReal_division_count() + "节/共" + item.getTotal_division_count() + "节课");
        }
    }

}
