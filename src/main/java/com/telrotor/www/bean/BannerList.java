/*
 * Read-only Gson target for one banner entry; each of the three fields stays null when the answer
 * lacks it.
 */
package com.telrotor.www.bean;

/**
 * One banner: its picture and, for in-app links, the target page.
 */
public class BannerList {

    private String pic_url;

    private String action_type;

    private String app_page_name;

    public String getPic_url() {
        return pic_url;
    }

    public String getAction_type() {
        return action_type;
    }

    public String getApp_page_name() {
        return app_page_name;
    }
}
