/*
 * Builds a simple prompt in code. The chainable setters only store the title and button labels.
 * onCreate, which runs when the dialog is first shown, turns them into a white vertical layout:
 * title, message, then a row of buttons. The setters therefore have to be called before show(). A
 * label left null means that button is never added, and a null title or message is hidden. Both
 * buttons report to the one listener, with a flag saying which was pressed.
 */
package com.telrotor.www.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A prompt with a title, a message, a confirm and a cancel button; the listener hears which one
 * was pressed (cancel also closes the dialog).
 */
public class CommonDialog extends Dialog {
    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }

    private final String content;
    private final OnCloseListener listener;
    private String title;
    private String positiveName;
    private String negativeName;

    public CommonDialog(Context context, int themeResId, String content, OnCloseListener listener) {
        super(context, themeResId);
        this.content = content;
        this.listener = listener;
    }

    public CommonDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public CommonDialog setPositiveButton(String name) {
        positiveName = name;
        return this;
    }

    public CommonDialog setNegativeButton(String name) {
        negativeName = name;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        root.setPadding(40, 40, 40, 40);
        root.addView(text(title));
        root.addView(text(content));
        LinearLayout buttons = new LinearLayout(getContext());
        root.addView(buttons);
        if (positiveName != null) {
            TextView positive = text(positiveName);
            // Confirm does not dismiss, so closing the dialog after a confirm is up to the
            // listener.
            positive.setOnClickListener(v -> listener.onClick(this, true));
            // Width 0 with weight 1 splits the row evenly among the buttons present; with both
            // labels set, each takes half.
            buttons.addView(positive, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        if (negativeName != null) {
            TextView negative = text(negativeName);
            negative.setOnClickListener(v -> {
                // The dialog is dismissed before the listener is told, so the listener runs with
                // the dialog already closing.
                dismiss();
                listener.onClick(this, false);
            });
            buttons.addView(negative, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        setContentView(root);
    }

    private TextView text(String value) {
        TextView view = new TextView(getContext());
        view.setText(value);
        view.setTextColor(0xFF222222);
        view.setPadding(0, 16, 0, 16);
        // GONE rather than INVISIBLE, so a null title or message takes no space in the column.
        view.setVisibility(value == null ? View.GONE : View.VISIBLE);
        return view;
    }
}
