/*
 * Binds each LikeListBean from its wrapped score object, reading every field through getScore().
 * Each row gets a round head image, music name, author and hit count, a like star, a VIP badge and
 * up to three tag buttons. LLType is the only child registered for clicks. The star and the tags
 * are hidden first and turned on only from the score, so a reused row never keeps a star or tag
 * from its previous item.
 */
package com.telrotor.www.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrotor.www.R;
import com.telrotor.www.bean.LikeListBean;
import com.telrotor.www.utils.GlideUtil;

import java.util.List;

public class Sparring3Adapter extends BaseQuickAdapter<LikeListBean, BaseViewHolder> {

    public Sparring3Adapter(int layoutResId, @Nullable List<LikeListBean> data) {

        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LikeListBean item) {
        // A non-null score is required for every row, since each binding step goes through
        // getScore().
        GlideUtil.circularImgView(mContext, item.getScore().getIcon_url(), helper.getView(R.id.ImgHead));
        helper.addOnClickListener(R.id.LLType);
        helper.setText(R.id.TxtName, item.getScore().getMusic_name())
                .setText(R.id.TxtNameDate, item.getScore().getAuthor())
                .setText(R.id.TxtNumber, item.getScore().getHit_counts());
        ImageView likeStar = helper.getView(R.id.ImgType);
        Button tag1=helper.getView(R.id.tag1);
        Button tag2=helper.getView(R.id.tag2);
        Button tag3=helper.getView(R.id.tag3);
        ImageView vipBadge = helper.getView(R.id.VipType);
        likeStar.setVisibility(View.GONE);
        // The star is drawn only when score_liked is present, else hidden. "false" gives the outline
        // star and any other value gives the filled star.
        if (item.getScore().getScore_liked() != null) {
            if (item.getScore().getScore_liked().equals("false")) {
                GlideUtil.intoDefault(mContext,R.mipmap.xing_line, likeStar);
                likeStar.setVisibility(View.VISIBLE);
            }   else{
                GlideUtil.intoDefault(mContext,R.mipmap.xing_block, likeStar);
                likeStar.setVisibility(View.VISIBLE);
            }
        }
        // The badge is hidden only when the score's is_free is exactly "true". Any other string
        // shows it.
        if (item.getScore().getIs_free().equals("true")) {
            vipBadge.setVisibility(View.GONE);
        }else{
            vipBadge.setVisibility(View.VISIBLE);
        }

        tag1.setVisibility(View.GONE);
        tag2.setVisibility(View.GONE);
        tag3.setVisibility(View.GONE);
        // The instrument's ch_name goes into tag1. With no instrument, tag1 stays hidden.
        if (item.getScore().getInstrument()!=null){
            helper.setText(R.id.tag1,item.getScore().getInstrument().getCh_name());
            tag1.setVisibility(View.VISIBLE);
            tag1.setText(item.getScore().getInstrument().getCh_name());
        }
        // Category tags appear only for lists of one or two. ["A"] fills tag2, ["A","B"] fills
        // tag2 and tag3, and an empty list or a longer one leaves both hidden.
        if (item.getScore().getAccompany_cates()!=null){
            if(item.getScore().getAccompany_cates().size()==1){
                tag2.setVisibility(View.VISIBLE);
                tag2.setText(item.getScore().getAccompany_cates().get(0).getName());

            }else if(item.getScore().getAccompany_cates().size()==2){
                tag2.setVisibility(View.VISIBLE);
                tag2.setText(item.getScore().getAccompany_cates().get(0).getName());
                tag3.setVisibility(View.VISIBLE);
                tag3.setText(item.getScore().getAccompany_cates().get(1).getName());
            }
        }
    }
}
