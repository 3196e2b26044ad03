/*
 * Event payload carrying one string value, isTrue.
 */
package com.telrotor.www.utils;

public class HeleEvent {
    public String isTrue;

    public HeleEvent(String isTrue) {
        this.isTrue = isTrue;
    }
}
