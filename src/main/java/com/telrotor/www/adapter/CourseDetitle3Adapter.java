/*
 * Binds each CouresDeBean lesson row. The row has two 查看/暂无 badges for the score file and the
 * pictures, a button shown only for item number 1, an expandable panel tied to a checkbox, the
 * name and duration, and five click targets. Every branch sets both states of each view, so a
 * recycled row carries nothing over from its previous item. Clicks reach the adapter's child-click
 * listener, which must tell the views apart by id.
 */
package com.telrotor.www.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrotor.www.R;
import com.telrotor.www.bean.CouresDeBean;

import java.util.List;

public class CourseDetitle3Adapter extends BaseQuickAdapter<CouresDeBean, BaseViewHolder> {
    public CourseDetitle3Adapter(int layoutResId, @Nullable List<CouresDeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouresDeBean item) {
        TextView TxType1 = helper.getView(R.id.TxType1);
        TextView TxType2 = helper.getView(R.id.TxType2);

        ImageView icon1 = helper.getView(R.id.icon1);
        ImageView icon2 = helper.getView(R.id.icon2);

        // For the picture badge, only the exact string "true" shows icon2 and 查看 on the active
        // background; anything else hides the icon and shows 暂无.
        if (item.getHas_picture_urls().equals("true")) {
            icon2.setVisibility(View.VISIBLE);
            TxType2.setText("查看");
            TxType2.setBackgroundResource(R.drawable.bg_new_text);
        } else {
            icon2.setVisibility(View.GONE);
            TxType2.setText("暂无");
            TxType2.setBackgroundResource(R.drawable.bg_new_text2);
        }

        TextView Btn = helper.getView(R.id.Btn);
        // Only the number "1" reveals Btn, and it is compared as a string, so "01" hides it.
        if (item.getNumber().equals("1")) {
            Btn.setVisibility(View.VISIBLE);
        } else {
            Btn.setVisibility(View.GONE);
        }

        LinearLayout LLView = helper.getView(R.id.LLView);
        CheckBox ckb = helper.getView(R.id.ckb);
        // istype drives both the panel and the checkbox so they stay in step. The open state lives
        // in the bean, so the click handler has to update it and refresh the row for the change to
        // survive scrolling.
        if (item.isIstype()) {
            LLView.setVisibility(View.VISIBLE);
            ckb.setChecked(true);
        } else {
            LLView.setVisibility(View.GONE);
            ckb.setChecked(false);
        }
        helper.setText(R.id.txtNewName, item.getName())
                .setText(R.id.TxtTime, item.getDuration_display() + "分钟");

        // The score badge needs both a score object and a non-null xml_url. Without a score
        // object, TxtListMusic is also left untouched.
        if (item.getScore_obj() != null) {
            helper.setText(R.id.TxtListMusic, item.getScore_obj().getMusic_name());
            if (item.getScore_obj().getXml_url() != null) {
                icon1.setVisibility(View.VISIBLE);
                TxType1.setText("查看");
                TxType1.setBackgroundResource(R.drawable.bg_new_text);
            } else {
                icon1.setVisibility(View.GONE);
                TxType1.setText("暂无");
                TxType1.setBackgroundResource(R.drawable.bg_new_text2);
            }
        } else {
            icon1.setVisibility(View.GONE);
            TxType1.setText("暂无");
            TxType1.setBackgroundResource(R.drawable.bg_new_text2);
        }

        helper.addOnClickListener(R.id.RlData);
        helper.addOnClickListener(R.id.ckb);
        helper.addOnClickListener(R.id.LLViewtype);
        helper.addOnClickListener(R.id.LLMusic);
        helper.addOnClickListener(R.id.LLTxt);
    }
}
