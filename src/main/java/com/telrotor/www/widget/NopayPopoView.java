/*
 * A centered XPopup on R.layout.popup_nopay. Its single TxtBtn, found in onCreate, starts
 * MemberBenefitActivity from the popup's context and then closes the popup.
 */
package com.telrotor.www.widget;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.telrotor.www.R;
import com.telrotor.www.me.MemberBenefitActivity;

/**
 * Pay wall shown when a user without VIP opens a paid score: its button opens the membership
 * screen.
 */
public class NopayPopoView extends CenterPopupView {
    private TextView TxtBtn;
    public NopayPopoView(Context context) {
        super(context);
    }
    //onCreate 中绑定数据和UI，只会执行一次，比如绑定数据和事件监听器
    @Override
    protected void onCreate() {
        super.onCreate();
        TxtBtn = findViewById(R.id.TxtBtn);
        TxtBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent carries no extras and no new-task flag, so the popup must have been
                // built with an Activity context for this start to work.
                Intent intent = new Intent();
                intent.setClass(getContext(), MemberBenefitActivity.class);
                getContext().startActivity(intent);
                dismiss();
            }
        });
    }
    // 设置内置的具体Popup布局，每个内置弹窗都有
    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_nopay;
    }
}
