/*
 * Adds android_newest_app, a VersionNewBean, to the same six string fields that MeberDean holds,
 * so one object carries both. The nested object is stored by reference and is null until set. On a
 * fresh instance, getAndroid_newest_app().getVersion() throws NullPointerException.
 */
package com.telrotor.www.bean;

public class VersionBean {

    private String id;

    private String discount_rate;

    private String  discount_rate_display;

    private String  vip_score_download_count;

    /**
     * The three count fields are text, so parse them before comparing; as strings, "10" orders
     * before "9".
     */
    private String non_vip_score_view_count;

    private String non_vip_score_download_count;

    /**
     * Only this field distinguishes the class from MeberDean, and data set on one of the two is
     * not visible through the other.
     */
    private VersionNewBean android_newest_app;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDiscount_rate() {
        return discount_rate;
    }

    public void setDiscount_rate(String discount_rate) {
        this.discount_rate = discount_rate;
    }

    public String getDiscount_rate_display() {
        return discount_rate_display;
    }

    public void setDiscount_rate_display(String discount_rate_display) {
        this.discount_rate_display = discount_rate_display;
    }

    public String getVip_score_download_count() {
        return vip_score_download_count;
    }

    public void setVip_score_download_count(String vip_score_download_count) {
        this.vip_score_download_count = vip_score_download_count;
    }

    public String getNon_vip_score_view_count() {
        return non_vip_score_view_count;
    }

    public void setNon_vip_score_view_count(String non_vip_score_view_count) {
        this.non_vip_score_view_count = non_vip_score_view_count;
    }

    public String getNon_vip_score_download_count() {
        return non_vip_score_download_count;
    }

    public void setNon_vip_score_download_count(String non_vip_score_download_count) {
        this.non_vip_score_download_count = non_vip_score_download_count;
    }

    public VersionNewBean getAndroid_newest_app() {
        return android_newest_app;
    }

    public void setAndroid_newest_app(VersionNewBean android_newest_app) {
        this.android_newest_app = android_newest_app;
    }
}
