/*
 * Pairs an id with a NowDataBean score, the same shape as LikeListBean but a separate type.
 */
package com.telrotor.www.bean;

public class ZJListBean {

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
