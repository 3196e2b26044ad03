/*
 * Shows each SelectBean as an instrument icon in IMGcom. The icon is chosen by comparing ch_name
 * with eight fixed names, each tied to its own xuanzeyueqi_ mipmap and loaded through
 * GlideUtil.intoDefault.
 */
package com.telrotor.www.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrotor.www.R;
import com.telrotor.www.bean.SelectBean;
import com.telrotor.www.utils.GlideUtil;

import java.util.List;

public class SelectAdapter extends BaseQuickAdapter<SelectBean, BaseViewHolder> {


    public SelectAdapter(int layoutResId, @Nullable List<SelectBean> data) {

        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectBean item) {
        ImageView icon = helper.getView(R.id.IMGcom);
        // These are separate ifs rather than an else-if chain, but the eight names all differ, so
        // at most one matches. Matching is exact String.equals, so a name with extra spaces or
        // different wording selects nothing. For a name outside the eight, this method loads no
        // image into the ImageView.
        if (item.getCh_name().equals("钢琴")) {
            GlideUtil.intoDefault(mContext,R.mipmap.xuanzeyueqi_gangqin,icon);
        }
        if (item.getCh_name().equals("小提琴")) {
            GlideUtil.intoDefault(mContext,R.mipmap.xuanzeyueqi_xiaotiqin,icon);
        }
        if (item.getCh_name().equals("大提琴")) {
            GlideUtil.intoDefault(mContext,R.mipmap.xuanzeyueqi_datiqin,icon);
        }
        if (item.getCh_name().equals("长笛")) {
            GlideUtil.intoDefault(mContext,R.mipmap.xuanzeyueqi_changdi,icon);
        }
        if (item.getCh_name().equals("单簧管")) {
            GlideUtil.intoDefault(mContext,R.mipmap.xuanzeyueqi_danhuangguan,icon);
        }
        if (item.getCh_name().equals("萨克斯")) {
            GlideUtil.intoDefault(mContext,R.mipmap.xuanzeyueqi_sakesi,icon);
        }
        if (item.getCh_name().equals("小号")) {
            GlideUtil.intoDefault(mContext,R.mipmap.xuanzeyueqi_xiaohao,icon);
        }
        if (item.getCh_name().equals("长号")) {
            GlideUtil.intoDefault(mContext,R.mipmap.xuanzeyueqi_changhao,icon);
        }


    }
}
