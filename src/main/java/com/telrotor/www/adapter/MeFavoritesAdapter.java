/*
 * Binds each MeFavoritesBean to a favorites row with a round-cornered cover, a name, a teacher
 * line, and an ImgType badge driven by is_bought.
 */
package com.telrotor.www.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrotor.www.R;
import com.telrotor.www.bean.MeFavoritesBean;
import com.telrotor.www.utils.GlideUtil;

import java.util.List;

public class MeFavoritesAdapter extends BaseQuickAdapter<MeFavoritesBean, BaseViewHolder> {


    public MeFavoritesAdapter(int layoutResId, @Nullable List<MeFavoritesBean> data) {

        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeFavoritesBean item) {
        ImageView cover = helper.getView(R.id.ImgMusic);
        ImageView boughtBadge = helper.getView(R.id.ImgType);
        // Only "true" shows the badge and other strings hide it. A null is_bought leaves the
        // badge's visibility unchanged by this method.
        if (item.getIs_bought() != null) {
            if (item.getIs_bought().equals("true")) {
                boughtBadge.setVisibility(View.VISIBLE);
            } else {
                boughtBadge.setVisibility(View.GONE);
            }
        }
        GlideUtil.circularButImgView3dp(mContext, item.getCover_url(),cover);
        // For teacher "T" with a learned_count of 5, the second line reads "T.5在学".
        helper.setText(R.id.MusinName, item.getName())
                .setText(R.id.TetTechNumber, item.getTeacher_obj().getName()+"."+item.getLearned_count()+"在学");

    }
}
