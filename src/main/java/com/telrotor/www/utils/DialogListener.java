/*
 * A callback that receives true when a dialog is confirmed and false otherwise.
 */
package com.telrotor.www.utils;

public interface DialogListener {
    public void onClick(boolean confirm);
}
