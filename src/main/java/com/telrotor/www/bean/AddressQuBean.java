/*
 * Gson target for one county entry; AddressActivity sends its id back as the answer and joins its
 * name into the full name.
 */
package com.telrotor.www.bean;

/**
 * One county from /public/county/.
 */
public class AddressQuBean {

    private String id;

    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
