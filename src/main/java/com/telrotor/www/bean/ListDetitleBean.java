/*
 * Read-only detail of one course section. CourresBean.first_division uses this type, and its score
 * uses MusicDetitleBean, the same type as a section row's score.
 */
package com.telrotor.www.bean;

import java.util.List;

/**
 * One course section in detail: video, score image, picture urls and score.
 */
public class ListDetitleBean {

    private String name;

    private String score_img_url;

    private String video_url;

    /**
     * The getter returns the held list, not a copy, and it is null when the field was never set.
     */
    private List<String> picture_urls;

    private MusicDetitleBean score_obj;

    public String getName() {
        return name;
    }

    public String getScore_img_url() {
        return score_img_url;
    }

    public String getVideo_url() {
        return video_url;
    }

    public List<String> getPicture_urls() {
        return picture_urls;
    }

    public MusicDetitleBean getScore_obj() {
        return score_obj;
    }
}
