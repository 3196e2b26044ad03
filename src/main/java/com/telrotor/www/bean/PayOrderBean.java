/*
 * Read-only wrapper around the one field of a created order, its id.
 */
package com.telrotor.www.bean;

/**
 * A created order; only its id is read.
 */
public class PayOrderBean {

    private String id;

    public String getId() {
        return id;
    }
}
