/*
 * Binds each MainListBean to a sheet row like the main list, but without a like star. Each row
 * gets a round head image, name, author and hit count text, a VIP badge and up to three tag
 * buttons. TxtQupu is the child registered for clicks, so its taps go to the adapter's item-child
 * click listener.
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

public class SheetDetitleAdapter extends BaseQuickAdapter<MainListBean, BaseViewHolder> {


    public SheetDetitleAdapter(int layoutResId, @Nullable List<MainListBean> data) {

        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainListBean item) {
        GlideUtil.circularImgView(mContext, item.getIcon_url(),helper.getView(R.id.ImgHead));
        helper.addOnClickListener(R.id.TxtQupu);
        helper.setText(R.id.TxtName, item.getMusic_name())
                .setText(R.id.TxtNameDate, item.getAuthor())
                .setText(R.id.TxtNumber, item.getHit_counts());
        ImageView vipBadge = helper.getView(R.id.VipType);
        Button tag1=helper.getView(R.id.tag1);
        Button tag2=helper.getView(R.id.tag2);
        Button tag3=helper.getView(R.id.tag3);
        // The badge is hidden only when is_free is exactly "true", and any other value shows it.
        if (item.getIs_free().equals("true")) {
            vipBadge.setVisibility(View.GONE);
        }else{
            vipBadge.setVisibility(View.VISIBLE);
        }

        // All three tags are hidden before being shown from the item, because rows are recycled
        // and would otherwise keep tags from an earlier item.
        tag1.setVisibility(View.GONE);
        tag2.setVisibility(View.GONE);
        tag3.setVisibility(View.GONE);
        if (item.getInstrument()!=null){
            helper.setText(R.id.tag1,item.getInstrument().getCh_name());
            tag1.setVisibility(View.VISIBLE);
            tag1.setText(item.getInstrument().getCh_name());
        }
        // Category tags are filled only for one or two entries. Other sizes leave tag2 and tag3
        // hidden.
        if (item.getAccompany_cates()!=null){
            // Example: ["A"] fills tag2 only, while ["A","B"] puts "A" in tag2 and "B" in tag3.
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
