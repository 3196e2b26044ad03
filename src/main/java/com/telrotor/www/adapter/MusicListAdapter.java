/*
 * Shows each SelectBean as a name next to a check box whose checked state mirrors the item's type
 * field.
 */
package com.telrotor.www.adapter;

import android.widget.CheckBox;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrotor.www.R;
import com.telrotor.www.bean.SelectBean;

import java.util.List;

public class MusicListAdapter extends BaseQuickAdapter<SelectBean, BaseViewHolder> {


    public MusicListAdapter(int layoutResId, @Nullable List<SelectBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, SelectBean item) {

        helper.setText(R.id.TxtMusicName,item.getCh_name());

        CheckBox checkBox=helper.getView(R.id.CkbNeed);
        // The box is made non-clickable so a tap cannot toggle it. Its state comes only from the
        // item each time the row is bound.
        checkBox.setClickable(false);


        // Only a type of exactly "true" checks the box, and every other string clears it.
        if (item.getType().equals("true")){
            checkBox.setChecked(true);
        }else{
            checkBox.setChecked(false);
        }

    }
}
