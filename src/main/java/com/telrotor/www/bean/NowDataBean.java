/*
 * Holds one score entry: text fields for names, counts and several URLs, plus MusicFort and
 * NowCates lists, a primary NowInstr and a list of further NowInstr values. It is the type nested
 * under score in BookListbean, LikeListBean and ZJListBean, so a change here changes what all
 * three expose. Lists and nested objects are stored and returned by reference, and every field
 * stays null until its setter runs.
 */
package com.telrotor.www.bean;

import java.util.List;

public class NowDataBean {


    private String is_free;

    private String liked_counts;

    private String id;

    private String music_name;

    private String author;

    private String en_name;

    /**
     * score_cates and accompany_cates have different element types, MusicFort and NowCates, so one
     * list cannot be assigned to the other.
     */
    private List<MusicFort> score_cates;

    private List<NowCates> accompany_cates;

    /**
     * instrument is a single NowInstr while other_instruments holds more; nothing here stops the
     * same value appearing in both.
     */
    private NowInstr instrument;

    private List<NowInstr> other_instruments;

    /**
     * URL fields are unchecked strings; the getter returns exactly what was set, including null or
     * an empty string.
     */
    private String xml_url;

    private String icon_url;

    private String pdf_thumbnail_url;

    private String score_liked;

    /**
     * Counts are text, so "9" sorts after "10" unless the values are parsed first.
     */
    private String hit_counts;

    public String getIs_free() {
        return is_free;
    }

    public void setIs_free(String is_free) {
        this.is_free = is_free;
    }

    public String getLiked_counts() {
        return liked_counts;
    }

    public void setLiked_counts(String liked_counts) {
        this.liked_counts = liked_counts;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMusic_name() {
        return music_name;
    }

    public void setMusic_name(String music_name) {
        this.music_name = music_name;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getEn_name() {
        return en_name;
    }

    public void setEn_name(String en_name) {
        this.en_name = en_name;
    }

    public List<MusicFort> getScore_cates() {
        return score_cates;
    }

    public void setScore_cates(List<MusicFort> score_cates) {
        this.score_cates = score_cates;
    }

    public List<NowCates> getAccompany_cates() {
        return accompany_cates;
    }

    public void setAccompany_cates(List<NowCates> accompany_cates) {
        this.accompany_cates = accompany_cates;
    }

    public NowInstr getInstrument() {
        return instrument;
    }

    public void setInstrument(NowInstr instrument) {
        this.instrument = instrument;
    }

    public List<NowInstr> getOther_instruments() {
        return other_instruments;
    }

    public void setOther_instruments(List<NowInstr> other_instruments) {
        this.other_instruments = other_instruments;
    }

    public String getXml_url() {
        return xml_url;
    }

    public void setXml_url(String xml_url) {
        this.xml_url = xml_url;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public String getPdf_thumbnail_url() {
        return pdf_thumbnail_url;
    }

    public void setPdf_thumbnail_url(String pdf_thumbnail_url) {
        this.pdf_thumbnail_url = pdf_thumbnail_url;
    }

    public String getScore_liked() {
        return score_liked;
    }

    public void setScore_liked(String score_liked) {
        this.score_liked = score_liked;
    }

    public String getHit_counts() {
        return hit_counts;
    }

    public void setHit_counts(String hit_counts) {
        this.hit_counts = hit_counts;
    }
}
