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

/**
 * Binds a MainListBean to a score row: cover, name, author, hit count, VIP badge, like star and up
 * to three tag buttons.
 */
public class MainListAdapter extends BaseQuickAdapter<MainListBean, BaseViewHolder> {


    public MainListAdapter(int layoutResId, @Nullable List<MainListBean> data) {

        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainListBean item) {
        GlideUtil.circularImgView(mContext, item.getIcon_url(),helper.getView(R.id.ImgHead));
        // Taps on LLType go to the adapter's child-click listener, not the row click listener.
        helper.addOnClickListener(R.id.LLType);
        helper.setText(R.id.TxtName, item.getMusic_name())
                .setText(R.id.TxtNameDate, item.getAuthor())
                .setText(R.id.TxtNumber, item.getHit_counts());
        ImageView imageView = helper.getView(R.id.ImgType);
        ImageView imageView2 = helper.getView(R.id.VipType);
        Button button=helper.getView(R.id.tag1);
        Button button2=helper.getView(R.id.tag2);
        Button button3=helper.getView(R.id.tag3);
        // Flags arrive as strings. The VIP badge is hidden only for the exact text "true".
        if (item.getIs_free().equals("true")) {
            imageView2.setVisibility(View.GONE);
        }else{
            imageView2.setVisibility(View.VISIBLE);
        }
        imageView.setVisibility(View.GONE);
        // The star is drawn only when score_liked is present, else hidden. "false" gives the outline
        // star and any other value gives the filled star.
        if (item.getScore_liked() != null) {
            if (item.getScore_liked().equals("false")) {
                GlideUtil.intoDefault(mContext,R.mipmap.xing_line,imageView);
                imageView.setVisibility(View.VISIBLE);
            }   else{
                GlideUtil.intoDefault(mContext,R.mipmap.xing_block,imageView);
                imageView.setVisibility(View.VISIBLE);
            }
        }
        button.setVisibility(View.GONE);
        button2.setVisibility(View.GONE);
        button3.setVisibility(View.GONE);
        if (item.getInstrument()!=null){
            helper.setText(R.id.tag1,item.getInstrument().getCh_name());
            button.setVisibility(View.VISIBLE);
            button.setText(item.getInstrument().getCh_name());
        }
        // Only lists of one or two categories fill tag2 and tag3. Other sizes leave both buttons
        // hidden.
        if (item.getAccompany_cates()!=null){
            if (item.getAccompany_cates().size()==1){
                button2.setVisibility(View.VISIBLE);
                button2.setText(item.getAccompany_cates().get(0).getName());

            }else if (item.getAccompany_cates().size()==2){
                button2.setVisibility(View.VISIBLE);
                button2.setText(item.getAccompany_cates().get(0).getName());
                button3.setVisibility(View.VISIBLE);
                button3.setText(item.getAccompany_cates().get(1).getName());
            }
        }
    }
}
