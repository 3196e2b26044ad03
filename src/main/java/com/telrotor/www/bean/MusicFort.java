/*
 * Only the category's name is kept, with no id and no setter.
 */
package com.telrotor.www.bean;

/**
 * A category of a score, element of MainListBean.accompany_cates and NowDataBean.score_cates.
 */
public class MusicFort {

    private String name;

    public String getName() {
        return name;
    }
}
