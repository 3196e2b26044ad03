/*
 * Binds each PayBean to a payment option row. Recommended options get a different pair of
 * backgrounds, and every row shows its title, remarks and price.
 */
package com.telrotor.www.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrotor.www.R;
import com.telrotor.www.bean.PayBean;

import java.util.List;

public class MemberBenefitAdapter extends BaseQuickAdapter<PayBean, BaseViewHolder> {

    public MemberBenefitAdapter(int layoutResId, @Nullable List<PayBean> data) {

        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayBean item) {

        // Only an is_recommend of exactly "true" picks color_FCF6E8 with the pay_false drawable.
        // Anything else picks white with pay_true.
        if (item.getIs_recommend().equals("true")) {
            helper.setBackgroundRes(R.id.LLviese, R.color.color_FCF6E8);
            helper.setBackgroundRes(R.id.LLview, R.drawable.pay_false);
        } else {
            helper.setBackgroundRes(R.id.LLviese, R.color.colorWhite);
            helper.setBackgroundRes(R.id.LLview, R.drawable.pay_true);
        }
        // The price is prefixed with "¥", so a price of "30" shows "¥30".
        helper.setText(R.id.TxtPayTitle, item.getTitle())
                .setText(R.id.TxtPaySea, item.getRemarks())
                .setText(R.id.TxtPayNumber, "¥" + item.getPrice());
    }
}
