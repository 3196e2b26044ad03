/*
 * Holds only the author's avatar and nick_name, both read-only and null when never set.
 */
package com.telrotor.www.bean;

/**
 * Comment author, held in EvaBean.profile_obj.
 */
public class EvaPersionData {

    private String avatar;

    private String nick_name;

    public String getAvatar() {
        return avatar;
    }

    public String getNick_name() {
        return nick_name;
    }
}
