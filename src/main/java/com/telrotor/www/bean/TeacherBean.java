/*
 * Read-only text fields for a course page's teacher card. Unlike MeCourBean.TeacherObj, it has no
 * id.
 */
package com.telrotor.www.bean;

/**
 * Teacher profile shown on a course page.
 */
public class TeacherBean {

    private String avatar_url;

    private String nick_name;

    private String position;

    private String introduction;

    public String getAvatar_url() {
        return avatar_url;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getPosition() {
        return position;
    }

    public String getIntroduction() {
        return introduction;
    }
}
