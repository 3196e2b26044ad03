/*
 * Read-only Gson target for a score book; hit_counts is kept as a string, so it is shown as sent
 * rather than parsed.
 */
package com.telrotor.www.bean;

/**
 * Score book detail.
 */
public class BookDetilteBean {

    private String book_name;

    private String introduce;

    private String hit_counts;

    private String cover_url;

    public String getBook_name() {
        return book_name;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getHit_counts() {
        return hit_counts;
    }

    public String getCover_url() {
        return cover_url;
    }
}
