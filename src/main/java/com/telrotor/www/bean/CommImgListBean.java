/*
 * Mutable slot with setters for both fields; type is a string code, not a number.
 */
package com.telrotor.www.bean;

/**
 * Client-side picture slot on the help pages: type "0" is an uploaded image, "1" the add button.
 */
public class CommImgListBean {

    private String imgUrl;

    private String type;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
