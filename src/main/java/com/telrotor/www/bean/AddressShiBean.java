/*
 * Gson target for one city entry; its id is sent when asking for that city's counties.
 */
package com.telrotor.www.bean;

/**
 * One city from /public/city/.
 */
public class AddressShiBean {

    private String id;

    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
