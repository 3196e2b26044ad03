/*
 * Shows two kinds of dialog, both built with the common_dialog style and a result callback. A
 * dialog closes itself only when confirmed. On the other button it stays open and the caller's
 * listener must handle it. The listener is told the result in both cases and must be non-null.
 */
package com.telrotor.www.utils;

import android.content.Context;

import com.telrotor.www.R;
import com.telrotor.www.widget.CommonDialog;
import com.telrotor.www.widget.WithdrawDialog;

public class DialogUtils {

    /**
     * @param context
     * @param msg           弹出文本框提示消息文本内容
     * @param title         文本框标题
     * @param leftBtnValue  左边
     * @param rightBtnValue 右边
     * @param dialogListener 点击回调，确认时为true
     */
    public static void showPromptDialog(Context context, String msg, String title, String leftBtnValue, String rightBtnValue, DialogListener dialogListener) {
        new CommonDialog(context, R.style.common_dialog, msg, (dialog, confirm) -> {
            if (confirm) {
                dialog.dismiss();
            }
            dialogListener.onClick(confirm);
        }).setTitle(title)
                .setPositiveButton(leftBtnValue)
                .setNegativeButton(rightBtnValue)
                .show();
    }

    /**
     * Same flow as showPromptDialog but with a single button; wasIncome is passed to
     * WithdrawDialog's constructor as its content.
     */
    public static void showDialogWithDrawInfo(Context context, String wasIncome, String title, String leftBtnValue, DialogListener dialogListener) {
        new WithdrawDialog(context, R.style.common_dialog, wasIncome, (dialog, confirm) -> {
            if (confirm) {
                dialog.dismiss();
            }
            dialogListener.onClick(confirm);
        }).setTitle(title)
                .setPositiveButton(leftBtnValue)
                .show();
    }

}
