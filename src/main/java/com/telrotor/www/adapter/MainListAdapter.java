/*
 * Binds each MainListBean to a row of a BaseQuickAdapter list. The library calls convert once per
 * bound row, and convert fills the text, loads the round head image, and sets the VIP badge, the
 * like star and up to three tag buttons. Only the LLType child is registered for clicks, so only
 * taps on it reach the adapter's item-child click listener. The star and tag visibilities are
 * reset first and then turned on from the item, so a recycled row shows nothing left over from its
 * previous item.
 */
package com.telrotor.www.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrotor.www.R;
import com.telrotor.www.bean.MainListBean;
import com.telrotor.www.utils.GlideUtil;

import java.util.List;

public class MainListAdapter extends BaseQuickAdapter<MainListBean, BaseViewHolder> {


    public MainListAdapter(int layoutResId, @Nullable List<MainListBean> data) {

        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainListBean item) {
        GlideUtil.circularImgView(mContext, item.getIcon_url(),helper.getView(R.id.ImgHead));
        helper.addOnClickListener(R.id.LLType);
        helper.setText(R.id.TxtName, item.getMusic_name())
                .setText(R.id.TxtNameDate, item.getAuthor())
                .setText(R.id.TxtNumber, item.getHit_counts());
        ImageView likeStar = helper.getView(R.id.ImgType);
        ImageView vipBadge = helper.getView(R.id.VipType);
        Button tag1=helper.getView(R.id.tag1);
        Button tag2=helper.getView(R.id.tag2);
        Button tag3=helper.getView(R.id.tag3);
        // The VIP badge is hidden only when is_free is exactly "true". Any other string, such as
        // "false" or "True", shows it.
        if (item.getIs_free().equals("true")) {
            vipBadge.setVisibility(View.GONE);
        }else{
            vipBadge.setVisibility(View.VISIBLE);
        }
        likeStar.setVisibility(View.GONE);
        // The star is drawn only when score_liked is present, else hidden. "false" gives the outline
        // star and any other value gives the filled star.
        if (item.getScore_liked() != null) {
            if (item.getScore_liked().equals("false")) {
                GlideUtil.intoDefault(mContext,R.mipmap.xing_line,likeStar);
                likeStar.setVisibility(View.VISIBLE);
            }   else{
                GlideUtil.intoDefault(mContext,R.mipmap.xing_block,likeStar);
                likeStar.setVisibility(View.VISIBLE);
            }
        }
        tag1.setVisibility(View.GONE);
        tag2.setVisibility(View.GONE);
        tag3.setVisibility(View.GONE);
        // tag1 shows the instrument's ch_name when an instrument is set. With no instrument, tag1
        // stays hidden from the reset above.
        if (item.getInstrument()!=null){
            helper.setText(R.id.tag1,item.getInstrument().getCh_name());
            tag1.setVisibility(View.VISIBLE);
            tag1.setText(item.getInstrument().getCh_name());
        }
        // Only lists of one or two categories fill tag2 and tag3. Other sizes leave both buttons
        // hidden.
        if (item.getAccompany_cates()!=null){
            // Example: a list of ["A"] shows tag2 "A" and keeps tag3 hidden, while ["A","B"] puts
            // "A" in tag2 and "B" in tag3.
            if (item.getAccompany_cates().size()==1){
                tag2.setVisibility(View.VISIBLE);
                tag2.setText(item.getAccompany_cates().get(0).getName());

            }else if (item.getAccompany_cates().size()==2){
                tag2.setVisibility(View.VISIBLE);
                tag2.setText(item.getAccompany_cates().get(0).getName());
                tag3.setVisibility(View.VISIBLE);
                tag3.setText(item.getAccompany_cates().get(1).getName());
            }
        }
    }
}
