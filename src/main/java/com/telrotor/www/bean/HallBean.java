/*
 * Holds two strings, data and isture; isture is text rather than a boolean, so callers interpret
 * its content themselves.
 */
package com.telrotor.www.bean;

public class HallBean {

    private String data;
    private String  isture;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getIsture() {
        return isture;
    }

    public void setIsture(String isture) {
        this.isture = isture;
    }
}
