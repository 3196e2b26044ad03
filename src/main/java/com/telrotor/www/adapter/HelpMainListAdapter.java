/*
 * Binds each HelpLisrBean request to a row with its content, a date, and one of two buttons chosen
 * by whether the request has been handled.
 */
package com.telrotor.www.adapter;

import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrotor.www.R;
import com.telrotor.www.bean.HelpLisrBean;

import java.util.List;

public class HelpMainListAdapter extends BaseQuickAdapter<HelpLisrBean, BaseViewHolder> {
    public HelpMainListAdapter(int layoutResId, @Nullable List<HelpLisrBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HelpLisrBean item) {
        helper.setText(R.id.TxtName, item.getContent());
        // Handled requests show 回复时间: with the reply date, and others show the creation date. Both
        // keep only the text before the first "T", and a timestamp without "T" makes substring
        // throw.
        if (item.getIs_handled().equals("true")) {
            helper.setText(R.id.TxtMusic, "回复时间:" + item.getReply_time().substring(0, item.getReply_time().indexOf("T")));
        } else {
            helper.setText(R.id.TxtMusic, item.getCreate_time().substring(0, item.getCreate_time().indexOf("T")));
        }

        Button Btn_type1 = helper.getView(R.id.Btn_type1);
        Button Btn_type3 = helper.getView(R.id.Btn_type3);

        // Exactly one of Btn_type1 or Btn_type3 is visible. Both ids are registered for clicks, so
        // the listener sees whichever is shown.
        if (item.getIs_handled().equals("true")) {
            Btn_type3.setVisibility(View.VISIBLE);
            Btn_type1.setVisibility(View.GONE);
        } else {
            Btn_type1.setVisibility(View.VISIBLE);
            Btn_type3.setVisibility(View.GONE);
        }

        helper.addOnClickListener(R.id.Btn_type1);
        helper.addOnClickListener(R.id.Btn_type3);
    }
}
