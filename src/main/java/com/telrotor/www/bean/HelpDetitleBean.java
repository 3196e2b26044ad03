/*
 * Read-only view of one help request and its reply. Content and pictures sit next to the reply
 * text and its time.
 */
package com.telrotor.www.bean;

import java.util.List;

/**
 * A help request in detail: text, pictures and the reply.
 */
public class HelpDetitleBean {

    private String content;

    private String reply;

    private String reply_time;

    /**
     * The getter returns this list itself, not a copy, so a change made through it reaches this
     * bean.
     */
    private List<String> pic_url_list;

    public String getContent() {
        return content;
    }

    public String getReply() {
        return reply;
    }

    public String getReply_time() {
        return reply_time;
    }

    public List<String> getPic_url_list() {
        return pic_url_list;
    }
}
