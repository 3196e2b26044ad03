/*
 * Stand-in for XPopup (not served by a registry): the one helper the app's popups call.
 */
package com.lxj.xpopup.util;

import android.content.Context;

public class XPopupUtils {
    private XPopupUtils() {
    }

    /**
     * The height in pixels of the screen area the app draws in.
     */
    public static int getAppScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
