/*
 * Gson target for one province entry; its id is sent when asking for that province's cities.
 */
package com.telrotor.www.bean;

/**
 * One province from /public/province/.
 */
public class AddressShenBean {

    private String id;

    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
