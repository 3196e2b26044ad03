/*
 * Holds an id, a discount rate with its display text, and three download or view counts, all as
 * strings. VersionBean declares the same six fields with the same names and adds
 * android_newest_app. The two classes share no type, so filling one does not fill the other.
 */
package com.telrotor.www.bean;

public class MeberDean {

    private String id;
    /**
     * discount_rate and discount_rate_display are set independently; nothing here keeps the
     * display text in step with the rate.
     */
    private String discount_rate;
    private String  discount_rate_display;
    private String  vip_score_download_count;
    private String non_vip_score_view_count;

    private String non_vip_score_download_count;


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
}
