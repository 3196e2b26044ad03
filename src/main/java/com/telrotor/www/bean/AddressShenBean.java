package com.telrotor.www.bean;

/**
 * One province from /public/province/.
 */
public class AddressShenBean {

    private String name;

    public String getName() {
        return name;
    }
}
