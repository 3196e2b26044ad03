/*
 * Shows a bottom sheet built from the dialog_bottom layout with two actions: one button just
 * closes the sheet, the other opens ReportEvaActivity carrying the EvaId given at construction and
 * then closes the sheet. The context and id are kept in fields so the click listener set up in
 * onCreate can read them when tapped.
 */
package com.telrotor.www.widget;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.telrotor.www.R;
import com.telrotor.www.sheet.ReportEvaActivity;

public class PagerBottomPopup extends BottomPopupView {
    private TextView TxtBtn,TxtClear;
    private String EvaId;
    private Context mContext;
    public PagerBottomPopup(Context context) {
        super(context);
    }
    /**
     * The report button reads mContext and EvaId, and only this constructor sets them.
     */
    public PagerBottomPopup(Context context, String EvaId) {
        super(context);
        this.mContext = context;
        this.EvaId = EvaId;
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
                Intent i=new Intent();
                // The id goes into the intent under the key "EvaId", so the opened screen reads it
                // with that same key.
                i.putExtra("EvaId",EvaId);
                i.setClass(mContext, ReportEvaActivity.class);
                mContext.startActivity(i);
                dismiss();
            }
        });
    }
    //可以执行多次，根据show()方法调用的次数，并且在dismiss后执行onDismiss如果你的布局中有EditText就在这里获取焦点和显示键盘
    @Override
    protected void onShow() {
        super.onShow();
    }
    //dismiss后调用，如果你在onShow中申请了什么资源，可以在这里释放
    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    //最大高度，超过这个高度，contentView的高度就处理固定值
    @Override
    protected int getMaxHeight() {
        // Caps the sheet at 85% of the app screen height, with the float product truncated to int;
        // a 2000-pixel screen gives 1700.
        return (int) (XPopupUtils.getAppScreenHeight(getContext()) * .85f);
    }
    // 设置内置的具体Popup布局，每个内置弹窗都有
    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_bottom;
    }
}
