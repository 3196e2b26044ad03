/*
 * Binds each MeCourBean to a course row with its cover, name and teacher line. The ImgType badge
 * is shown or hidden by the item's is_bought flag, and the row layout is the one passed to the
 * constructor.
 */
package com.telrotor.www.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrotor.www.R;
import com.telrotor.www.bean.MeCourBean;
import com.telrotor.www.utils.GlideUtil;

import java.util.List;

public class MeCourseListAdapter extends BaseQuickAdapter<MeCourBean, BaseViewHolder> {


    public MeCourseListAdapter(int layoutResId, @Nullable List<MeCourBean> data) {

        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeCourBean item) {
        ImageView boughtBadge = helper.getView(R.id.ImgType);
        // The badge is shown only when is_bought is exactly "true" and is hidden for any other
        // string. When is_bought is null, this method does not touch the badge's visibility.
        if (item.getIs_bought() != null) {
            if (item.getIs_bought().equals("true")) {
                boughtBadge.setVisibility(View.VISIBLE);
            } else {
                boughtBadge.setVisibility(View.GONE);
            }
        }
        ImageView cover = helper.getView(R.id.ImgMusic);
        GlideUtil.circularButImgView3dp(mContext, item.getCover_url(),cover);
        // The teacher line joins the name, a dot and the count, so teacher "T" with 12 learners
        // reads "T.12在学".
        helper.setText(R.id.MusinName, item.getName())
                .setText(R.id.TetTechNumber, item.getTeacher_obj().getName()+"."+item.getLearned_count()+"在学");

    }
}
