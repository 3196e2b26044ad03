/*
 * Stand-in for XPopup (not served by a registry): a popup whose content sits in the middle of the
 * screen at its own size.
 */
package com.lxj.xpopup.core;

import android.content.Context;

public class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
    }
}
