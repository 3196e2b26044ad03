/*
 * Read-only tab data: MianMisicFrament sends id as the score category and shows name on each
 * button.
 */
package com.telrotor.www.bean;

/**
 * A category tab: id and name.
 */
public class SortBean {

    private String id;

    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
