/*
 * Stand-in for XPopup (not served by a registry): the centred confirm popup of
 * XPopup.Builder.asConfirm, a title, a message and cancel/confirm buttons. A button calls its
 * listener, if any, and closes the popup. Its views are built in code, as the stand-in brings no
 * layouts.
 */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * Builds a white vertical box padded by 16 dp (32 px at density 2.0) holding a centred title, the
 * message with that padding above and below, and an end-aligned cancel/confirm row, with cancel
 * taken out of layout when isHideCancel is set, then adds the box to popupContainer.
 */
public class ConfirmPopupView extends CenterPopupView {
    public final TextView tv_title;
    public final TextView tv_content;
    public final TextView tv_cancel;
    public final TextView tv_confirm;

    public ConfirmPopupView(Context context, CharSequence title, CharSequence content, CharSequence cancelBtnText,
                            CharSequence confirmBtnText, final OnConfirmListener confirmListener,
                            final OnCancelListener cancelListener, boolean isHideCancel) {
        super(context);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(padding, padding, padding, padding);
        box.setBackgroundColor(Color.WHITE);
        tv_title = new TextView(context);
        tv_title.setText(title);
        tv_title.setGravity(Gravity.CENTER);
        box.addView(tv_title);
        tv_content = new TextView(context);
        tv_content.setText(content);
        tv_content.setPadding(0, padding, 0, padding);
        box.addView(tv_content);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        tv_cancel = new TextView(context);
        tv_cancel.setText(cancelBtnText);
        tv_cancel.setPadding(padding, 0, padding, 0);
        tv_cancel.setVisibility(isHideCancel ? GONE : VISIBLE);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
                dismiss();
            }
        });
        buttons.addView(tv_cancel);
        tv_confirm = new TextView(context);
        tv_confirm.setText(confirmBtnText);
        tv_confirm.setPadding(padding, 0, padding, 0);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
                dismiss();
            }
        });
        buttons.addView(tv_confirm);
        box.addView(buttons);
        popupContainer.addView(box);
    }
}
