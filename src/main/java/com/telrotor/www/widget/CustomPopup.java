/*
 * A centered XPopup on R.layout.popup_custom with two buttons found in onCreate. TxtClear only
 * dismisses. TxtBtn starts LoginActivity from the popup's context and then dismisses.
 */
package com.telrotor.www.widget;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.telrotor.www.R;
import com.telrotor.www.login.LoginActivity;

/**
 * Prompt shown to a guest wherever a screen needs a token: login opens LoginActivity, cancel only
 * closes the popup.
 */
public class CustomPopup extends CenterPopupView {
    private TextView TxtBtn,TxtClear;
    public CustomPopup(Context context) {
        super(context);
    }
    //onCreate 中绑定数据和UI，只会执行一次，比如绑定数据和事件监听器
    @Override
    protected void onCreate() {
        super.onCreate();
        TxtBtn = findViewById(R.id.TxtBtn);
        TxtClear = findViewById(R.id.TxtClear);
        TxtClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TxtBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No FLAG_ACTIVITY_NEW_TASK is added, so this start works when the popup was built
                // with an Activity context; Android requires that flag for starts from other
                // contexts.
                Intent intent = new Intent();
                intent.setClass(getContext(), LoginActivity.class);
                getContext().startActivity(intent);
                // Dismissed after the start call, so the popup closes while the login screen opens
                // over it.
                dismiss();
            }
        });
    }
    // 设置内置的具体Popup布局，每个内置弹窗都有
    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_custom;
    }
}
