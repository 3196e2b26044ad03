package com.telrotor.www.bean;

/**
 * One city from /public/city/.
 */
public class AddressShiBean {

    private String name;

    public String getName() {
        return name;
    }
}
