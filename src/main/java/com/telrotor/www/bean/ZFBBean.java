/*
 * Read-only: the order string is only received here, never built or changed.
 */
package com.telrotor.www.bean;

/**
 * Alipay order string for PayTask.payV2.
 */
public class ZFBBean {

    private String order_string;

    public String getOrder_string() {
        return order_string;
    }
}
