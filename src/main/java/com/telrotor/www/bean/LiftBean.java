/*
 * Read-only detail of a score request and its reply. It has DemandBean's request fields without id
 * and status, plus reply and reply_time.
 */
package com.telrotor.www.bean;

/**
 * A score request in detail, with the reply. reply_time is an ISO time string.
 */
public class LiftBean {

    private String music_name;

    private String author;

    private String tonality;

    private String reply;

    private String reply_time;

    /**
     * The same instrument type that DemandBean and the user's profile use, so one renderer can
     * show any of them.
     */
    private SnstrumentBean instrument;

    public String getMusic_name() {
        return music_name;
    }

    public String getAuthor() {
        return author;
    }

    public String getTonality() {
        return tonality;
    }

    public String getReply() {
        return reply;
    }

    public String getReply_time() {
        return reply_time;
    }

    public SnstrumentBean getInstrument() {
        return instrument;
    }
}
