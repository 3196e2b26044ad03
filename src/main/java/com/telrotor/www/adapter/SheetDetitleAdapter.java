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
 * Score row like MainListAdapter but without the like star. Child clicks come from TxtQupu instead
 * of LLType.
 */
public class SheetDetitleAdapter extends BaseQuickAdapter<MainListBean, BaseViewHolder> {


    public SheetDetitleAdapter(int layoutResId, @Nullable List<MainListBean> data) {

        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainListBean item) {
        GlideUtil.circularImgView(mContext, item.getIcon_url(),helper.getView(R.id.ImgHead));
        // Only TxtQupu is registered for child clicks in this row.
        helper.addOnClickListener(R.id.TxtQupu);
        helper.setText(R.id.TxtName, item.getMusic_name())
                .setText(R.id.TxtNameDate, item.getAuthor())
                .setText(R.id.TxtNumber, item.getHit_counts());
        ImageView imageView2 = helper.getView(R.id.VipType);
        Button button=helper.getView(R.id.tag1);
        Button button2=helper.getView(R.id.tag2);
        Button button3=helper.getView(R.id.tag3);
        // The VIP badge is hidden only when is_free is exactly "true". Any other text shows it.
        if (item.getIs_free().equals("true")) {
            imageView2.setVisibility(View.GONE);
        }else{
            imageView2.setVisibility(View.VISIBLE);
        }

        button.setVisibility(View.GONE);
        button2.setVisibility(View.GONE);
        button3.setVisibility(View.GONE);
        if (item.getInstrument()!=null){
            // The instrument name goes into tag1 twice, once through the helper and once on the
            // button. Both writes set the same value.
            helper.setText(R.id.tag1,item.getInstrument().getCh_name());
            button.setVisibility(View.VISIBLE);
            button.setText(item.getInstrument().getCh_name());
        }
        // Category tags are filled only for one or two entries. Other sizes leave tag2 and tag3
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
