/*
 * An event object holding one WeChat login code in a public field.
 */
package com.telrotor.www.utils;

/**
 * Carries the code of a WeChat login, posted by WXEntryActivity.
 */
public class WXloginEvent {
    public String loginCode;

    public WXloginEvent(String code) {
        loginCode = code;
    }
}
