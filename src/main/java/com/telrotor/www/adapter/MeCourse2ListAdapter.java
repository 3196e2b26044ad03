/*
 * Binds each MeCourBean to a course row. The cover goes to ImgMusic through
 * GlideUtil.circularButImgView3dp, the name goes to MusinName, and the teacher name plus learned
 * count go to TetTechNumber.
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

public class MeCourse2ListAdapter extends BaseQuickAdapter<MeCourBean, BaseViewHolder> {

    public MeCourse2ListAdapter(int layoutResId, @Nullable List<MeCourBean> data) {

        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeCourBean item) {
        ImageView boughtBadge = helper.getView(R.id.ImgType);
        // The ImgType badge is hidden for every row, whatever is_bought holds.
        boughtBadge.setVisibility(View.GONE);
        ImageView cover = helper.getView(R.id.ImgMusic);
        GlideUtil.circularButImgView3dp(mContext, item.getCover_url(),cover);
        // The teacher name, a dot, the count and the suffix are joined, so teacher "T" with a
        // count of 12 gives "T.12在学".
        helper.setText(R.id.MusinName, item.getName())
                .setText(R.id.TetTechNumber, item.getTeacher_obj().getName()+"."+item.getLearned_count()+"在学");

    }
}
