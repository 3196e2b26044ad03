/*
 * A bottom sheet with one text field. The send button sets a flag before closing the popup.
 * getComment reads the field only when that flag is set, so a popup closed by any other means
 * yields null.
 */
package com.telrotor.www.widget;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.telrotor.www.R;

/**
 * Bottom sheet with one comment field. Send only closes it: the screen that showed it reads
 * getComment() in its onDismiss callback.
 */
public class CustomEditTextBottomPopup extends BottomPopupView {
    private EditText EdtContent;
    private TextView TxtBtn;
    /**
     * Stays false until the send button is pressed; nothing in this class sets it back.
     */
    private boolean sent;
    public CustomEditTextBottomPopup(Context context) {
        super(context);
    }
    //onCreate 中绑定数据和UI，只会执行一次，比如绑定数据和事件监听器
    @Override
    protected void onCreate() {
        super.onCreate();
        EdtContent = findViewById(R.id.EdtContent);
        TxtBtn = findViewById(R.id.TxtBtn);
        TxtBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before dismiss, so the flag is already true when dismiss callbacks call
                // getComment.
                sent = true;
                dismiss();
            }
        });
    }
    // 设置内置的具体Popup布局，每个内置弹窗都有
    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_edit_comment;
    }

    /**
     * The text sent with Send; null when the popup closed any other way.
     */
    public String getComment() {
        if (EdtContent == null || !sent) {
            return null;
        }
        return EdtContent.getText().toString();
    }
}
