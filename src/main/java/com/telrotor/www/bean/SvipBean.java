/*
 * Read-only id, title and price of the offer. The price is a String, so any arithmetic needs
 * parsing first.
 */
package com.telrotor.www.bean;

/**
 * One-year SVIP offer: the vip_membership record that /mobile/vip_membership/one_year_svip/
 * answers.
 */
public class SvipBean {

    private String id;

    private String title;

    private String price;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }
}
