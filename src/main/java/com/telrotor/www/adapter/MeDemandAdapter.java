/*
 * Binds each DemandBean to a request row. The row holds the music name, an instrument line built
 * from instrument name, tonality and author, and one status button chosen by the status string.
 * Only Btn_type1 and Btn_type3 are registered for item-child clicks.
 */
package com.telrotor.www.adapter;

import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrotor.www.R;
import com.telrotor.www.bean.DemandBean;

import java.util.List;

public class MeDemandAdapter extends BaseQuickAdapter<DemandBean, BaseViewHolder> {


    public MeDemandAdapter(int layoutResId, @Nullable List<DemandBean> data) {

        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DemandBean item) {
        Button unprocessedButton = helper.getView(R.id.Btn_type1);
        Button processingButton = helper.getView(R.id.Btn_type2);
        Button processedButton = helper.getView(R.id.Btn_type3);
        helper.setText(R.id.TxtName, item.getMusic_name());
        // With both an instrument and an author (name "X", tonality "C", author "Y"), TxtMusic
        // reads "X C|Y". Without an author, the name and tonality are joined with no space, giving
        // "XC". Without an instrument, TxtMusic is not set here.
        if (item.getInstrument()!=null){
            if(item.getAuthor()!=null){
                helper.setText(R.id.TxtMusic, item.getInstrument().getCh_name() + " " + item.getTonality() + "|"+item.getAuthor());
            }else{
                helper.setText(R.id.TxtMusic, item.getInstrument().getCh_name() + item.getTonality());
            }
        }



        // Each of "unprocessed", "processing" and "processed" shows its own button and hides the
        // other two.
        if (item.getStatus().equals("unprocessed")){
            unprocessedButton.setVisibility(View.VISIBLE);
            processingButton.setVisibility(View.GONE);
            processedButton.setVisibility(View.GONE);
        }
        if (item.getStatus().equals("processing")){
            processingButton.setVisibility(View.VISIBLE);
            unprocessedButton.setVisibility(View.GONE);
            processedButton.setVisibility(View.GONE);
        }
        if (item.getStatus().equals("processed")){
            processedButton.setVisibility(View.VISIBLE);
            processingButton.setVisibility(View.GONE);
            unprocessedButton.setVisibility(View.GONE);
        }
        helper.addOnClickListener(R.id.Btn_type1,R.id.Btn_type3);
    }
}
