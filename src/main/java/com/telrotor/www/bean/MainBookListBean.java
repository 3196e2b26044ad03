/*
 * Read-only id, name and cover url of one score book. All three are Strings and read null when
 * never set.
 */
package com.telrotor.www.bean;

/**
 * One score book in the book list.
 */
public class MainBookListBean {

    private String id;

    private String book_name;

    private String cover_url;

    public String getId() {
        return id;
    }

    public String getBook_name() {
        return book_name;
    }

    public String getCover_url() {
        return cover_url;
    }
}
