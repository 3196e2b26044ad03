/*
 * Describes one list entry as strings plus a MusicFort list and a MusicName object, exposed
 * through matching getters and setters. Its string fields are a subset of NowDataBean's. However,
 * accompany_cates is typed as a MusicFort list here but as a NowCates list there, so that list
 * cannot be assigned from one class to the other.
 */
package com.telrotor.www.bean;

import java.util.List;

public class MainListBean {

    private String is_free;

    private String score_liked;

    /**
     * The list reference is kept as passed, so later changes to that list are visible through the
     * getter; it is null until set.
     */
    private List<MusicFort> accompany_cates;

    private MusicName instrument;

    private String id;

    private String author;

    private String music_name;

    /**
     * Counts are text, so a value like "1200" must be parsed before numeric sorting; in string
     * order "1200" comes before "300".
     */
    private String hit_counts;

    private String liked_counts;

    private String icon_url;

    public String getIs_free() {
        return is_free;
    }

    public void setIs_free(String is_free) {
        this.is_free = is_free;
    }

    public String getScore_liked() {
        return score_liked;
    }

    public void setScore_liked(String score_liked) {
        this.score_liked = score_liked;
    }

    public List<MusicFort> getAccompany_cates() {
        return accompany_cates;
    }

    public void setAccompany_cates(List<MusicFort> accompany_cates) {
        this.accompany_cates = accompany_cates;
    }

    public MusicName getInstrument() {
        return instrument;
    }

    public void setInstrument(MusicName instrument) {
        this.instrument = instrument;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getMusic_name() {
        return music_name;
    }

    public void setMusic_name(String music_name) {
        this.music_name = music_name;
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

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }
}
