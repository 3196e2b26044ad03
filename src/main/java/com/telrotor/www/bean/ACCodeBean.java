/*
 * Gson target holding two string ids; it has no setters, so only deserialization fills it.
 */
package com.telrotor.www.bean;

/**
 * Course reached by a scanned code: its id and its teacher's id.
 */
public class ACCodeBean {

    private String id;

    private String teacher;

    public String getId() {
        return id;
    }

    public String getTeacher() {
        return teacher;
    }
}
