/*
 * Wraps the single url of a download answer, with a getter and a setter.
 */
package com.telrotor.www.bean;

/**
 * Download link for a score's PDF.
 */
public class DownUrlBean {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
