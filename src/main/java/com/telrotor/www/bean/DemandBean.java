/*
 * Read-only record of one score request, with the instrument nested as a SnstrumentBean.
 */
package com.telrotor.www.bean;

/**
 * One of the user's score requests. status is "unprocessed", "processing" or "processed".
 */
public class DemandBean {

    private String id;

    private String music_name;

    private String author;

    private String tonality;

    /**
     * A plain String, so any value other than the three listed passes through unchanged, and a
     * missing one reads null.
     */
    private String status;

    private SnstrumentBean instrument;

    public String getId() {
        return id;
    }

    public String getMusic_name() {
        return music_name;
    }

    public String getAuthor() {
        return author;
    }

    public String getTonality() {
        return tonality;
    }

    public String getStatus() {
        return status;
    }

    public SnstrumentBean getInstrument() {
        return instrument;
    }
}
