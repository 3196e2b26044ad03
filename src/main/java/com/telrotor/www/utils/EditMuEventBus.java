/*
 * Carries a single public string, set by the constructor.
 */
package com.telrotor.www.utils;

public class EditMuEventBus {
    public String data;

    public EditMuEventBus(String data) {
        this.data = data;
    }
}
