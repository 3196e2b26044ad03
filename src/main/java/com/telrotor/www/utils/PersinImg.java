/*
 * Event payload holding a single image URL string.
 */
package com.telrotor.www.utils;

public class PersinImg {
    public String imgUrl;

    public PersinImg(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
