package com.telrotor.www.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.telrotor.www.R;

/**
 * Popup telling the user that the free lessons of a scanned code were added to the account. Its
 * button only closes it.
 */
public class CommonRedemCon extends CenterPopupView {
    private TextView TxtBtn;
    public CommonRedemCon(Context context) {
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
                dismiss();
            }
        });
    }
    // 设置内置的具体Popup布局，每个内置弹窗都有
    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_redem_con;
    }
}
