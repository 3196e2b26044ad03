/*
 * Event payload of four strings describing a payment: pay type, id, position and type.
 */
package com.telrotor.www.utils;

public class PayEvent {
    public String payType;
    public String id;
    public String position;
    public String type;

    public PayEvent(String payType, String id, String position, String type) {
        this.payType = payType;
        this.id = id;
        this.position = position;
        this.type = type;
    }
}
