/*
 * A name-only, read-only category with the same shape as MusicFort.
 */
package com.telrotor.www.bean;

/**
 * An accompaniment category, element of NowDataBean.accompany_cates.
 */
public class NowCates {

    private String name;

    public String getName() {
        return name;
    }
}
