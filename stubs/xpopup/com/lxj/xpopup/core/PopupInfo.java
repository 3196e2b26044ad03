/*
 * Stand-in for XPopup (not served by a registry): the options XPopup.Builder sets on a popup.
 */
package com.lxj.xpopup.core;

import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public boolean hasShadowBg = true;
    public boolean dismissOnBackPressed = true;
    public boolean dismissOnTouchOutside = true;
    public boolean autoOpenSoftInput = false;
    public boolean isDestroyOnDismiss = false;
    /**
     * Nothing in this stub reads this option, while XPopup moves the popup up when the keyboard
     * opens.
     */
    public boolean moveUpToKeyboard = true;
    public XPopupCallback xPopupCallback;
}
