/*
 * Binds each EvaBean comment to a row with avatar, nick name, content, reply date, a reply link,
 * and a like checkbox with its count. Three child views report clicks to the adapter's child-click
 * listener, which tells them apart by id.
 */
package com.telrotor.www.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrotor.www.R;
import com.telrotor.www.bean.EvaBean;
import com.telrotor.www.utils.GlideUtil;

import java.util.List;

public class EvaAdapter extends BaseQuickAdapter<EvaBean, BaseViewHolder> {

    public EvaAdapter(int layoutResId, @Nullable List<EvaBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaBean item) {
        helper.addOnClickListener(R.id.TxtHatme, R.id.LLRvaHF, R.id.LLRvaZan);

        ImageView EvaImg = helper.getView(R.id.EvaImg);

        TextView TxtHatme = helper.getView(R.id.TxtHatme);
        TextView EvaTime = helper.getView(R.id.EvaTime);
        CheckBox CkZan = helper.getView(R.id.CkZan);
        TextView EvaZanNumber = helper.getView(R.id.EvaZanNumber);

        // Keeps only the text before the first "T", so an ISO-style timestamp yields just its date
        // part. A timestamp without "T" makes indexOf return -1, and substring then throws.
        EvaTime.setText("回复时间：" + item.getCreate_time().substring(0, item.getCreate_time().indexOf("T")));
        GlideUtil.loadCirclePic(mContext, item.getProfile_obj().getAvatar(), EvaImg);
        helper.setText(R.id.EvaName, item.getProfile_obj().getNick_name())
                .setText(R.id.EvaContent, item.getContent());

        // A reply count of "0" shows a plain 回复 prompt; otherwise, for example, "3" gives 查看3条回复>.
        if (item.getReply_count().equals("0")) {
            TxtHatme.setText("回复");
        } else {
            TxtHatme.setText("查看" + item.getReply_count() + "条回复>");
        }


        // A zero like count always unchecks the box regardless of is_thumbuped and shows 点赞
        // instead of a number. Otherwise the box is checked only when is_thumbuped is exactly
        // "true", and the count is shown.
        if (item.getThumbuped_count().equals("0")) {
            EvaZanNumber.setText("点赞");
            CkZan.setChecked(false);
        } else {
            if (item.getIs_thumbuped().equals("true")) {
                CkZan.setChecked(true);
            } else {
                CkZan.setChecked(false);
            }
            EvaZanNumber.setText(item.getThumbuped_count());
        }

    }
}
