/*
 * Holds an id and a position as two public strings, both set by the constructor.
 */
package com.telrotor.www.utils;

public class CourEvent {
    public String id;
    public String position;

    public CourEvent(String id, String position) {
        this.id = id;
        this.position = position;
    }
}
