/*
 * Score detail in two parts: id, music_name, xml_url and instrument are read-only, while author,
 * cover, counts and liked state have setters. So a page can update the display fields in place
 * after an action, such as a like, without reloading the whole score.
 */
package com.telrotor.www.bean;

/**
 * Score detail: name, MusicXML url and instrument, and the author, cover, hit and like counts and
 * the user's liked state ("true"/"false") that the detail page shows.
 */
public class MusicDetitleBean {

    private String id;

    private String music_name;

    private String xml_url;

    /**
     * The same instrument type that the user's profile and score requests use.
     */
    private SnstrumentBean instrument;

    private String author;

    private String icon_url;

    /**
     * Counts are Strings, so adding one after a hit or like means parsing first and writing the
     * text back.
     */
    private String hit_counts;

    private String liked_counts;

    /**
     * Kept as text: a like toggle must test equals("true") or equals("false"), and a null value
     * matches neither.
     */
    private String score_liked;

    public String getId() {
        return id;
    }

    public String getMusic_name() {
        return music_name;
    }

    public String getXml_url() {
        return xml_url;
    }

    public SnstrumentBean getInstrument() {
        return instrument;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public String getHit_counts() {
        return hit_counts;
    }

    public void setHit_counts(String hit_counts) {
        this.hit_counts = hit_counts;
    }

    public String getLiked_counts() {
        return liked_counts;
    }

    public void setLiked_counts(String liked_counts) {
        this.liked_counts = liked_counts;
    }

    public String getScore_liked() {
        return score_liked;
    }

    public void setScore_liked(String score_liked) {
        this.score_liked = score_liked;
    }
}
