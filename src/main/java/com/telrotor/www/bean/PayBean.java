/*
 * One plan as read-only fields, except is_recommend, whose setter lets the client change the
 * recommended mark after loading.
 */
package com.telrotor.www.bean;

/**
 * One membership plan with its price.
 */
public class PayBean {

    private String id;

    private String title;

    private String remarks;

    /**
     * Kept as text, so totals or comparisons need parsing first.
     */
    private String price;

    private String is_recommend;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getPrice() {
        return price;
    }

    public String getIs_recommend() {
        return is_recommend;
    }

    public void setIs_recommend(String is_recommend) {
        this.is_recommend = is_recommend;
    }
}
