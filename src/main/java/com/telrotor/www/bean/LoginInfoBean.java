/*
 * Pairs a chip's label with its checked state. Both fields have setters, so the page can flip cke
 * in place.
 */
package com.telrotor.www.bean;

/**
 * Client-side choice chip on the info page: its text and whether it is checked.
 */
public class LoginInfoBean {

    private String str;

    /**
     * A primitive, so a new chip starts unchecked.
     */
    private boolean cke;

    public String getStr() {
        return str;
    }

    public void setStr(String str) {
        this.str = str;
    }

    public boolean isCke() {
        return cke;
    }

    public void setCke(boolean cke) {
        this.cke = cke;
    }
}
