/*
 * Stand-in for XPopup (not served by a registry): the confirm button of a confirm popup.
 */
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
