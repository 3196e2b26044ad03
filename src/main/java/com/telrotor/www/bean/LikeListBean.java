/*
 * Links an id string to one NowDataBean score; both references are stored as given and start out
 * null.
 */
package com.telrotor.www.bean;

public class LikeListBean {

    private String id;
    private NowDataBean score;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public NowDataBean getScore() {
        return score;
    }

    public void setScore(NowDataBean score) {
        this.score = score;
    }
}
