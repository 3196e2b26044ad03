/*
 * Narrows the return type of the title and confirm setters, so a chain of calls keeps the
 * WithdrawDialog type. Everything else, including the layout built in onCreate, comes from
 * CommonDialog.
 */
package com.telrotor.www.widget;

import android.content.Context;

/**
 * CommonDialog with a single confirm button.
 */
public class WithdrawDialog extends CommonDialog {

    public WithdrawDialog(Context context, int themeResId, String content, OnCloseListener listener) {
        super(context, themeResId, content, listener);
    }

    @Override
    public WithdrawDialog setTitle(String title) {
        super.setTitle(title);
        return this;
    }

    @Override
    public WithdrawDialog setPositiveButton(String name) {
        super.setPositiveButton(name);
        return this;
    }
}
