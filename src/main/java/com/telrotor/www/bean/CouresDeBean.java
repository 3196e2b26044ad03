/*
 * Holds one section row of a course as plain fields, each with a getter and a setter, so the
 * client can fill or change any of them. Every field is a String except istype and score_obj, so
 * durations, ordering and flags arrive as text and a caller must compare or parse them itself.
 */
package com.telrotor.www.bean;

/**
 * One section row of a course. number ("1" = free) and istype (expanded) are set by the client.
 */
public class CouresDeBean {

    private String id;

    private String name;

    private String duration;

    private String duration_display;

    /**
     * Kept as text, so sorting rows by it needs parsing first; as Strings, "10" sorts before "9".
     */
    private String ordering;

    private String has_picture_urls;

    private String number;

    /**
     * A primitive, so it reads false until the client sets it, and a new row starts collapsed.
     */
    private boolean istype;

    /**
     * The same score type as ListDetitleBean holds; it stays null unless it is set or filled in.
     */
    private MusicDetitleBean score_obj;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getDuration_display() {
        return duration_display;
    }

    public void setDuration_display(String duration_display) {
        this.duration_display = duration_display;
    }

    public String getOrdering() {
        return ordering;
    }

    public void setOrdering(String ordering) {
        this.ordering = ordering;
    }

    public String getHas_picture_urls() {
        return has_picture_urls;
    }

    public void setHas_picture_urls(String has_picture_urls) {
        this.has_picture_urls = has_picture_urls;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public boolean isIstype() {
        return istype;
    }

    public void setIstype(boolean istype) {
        this.istype = istype;
    }

    public MusicDetitleBean getScore_obj() {
        return score_obj;
    }

    public void setScore_obj(MusicDetitleBean score_obj) {
        this.score_obj = score_obj;
    }
}
