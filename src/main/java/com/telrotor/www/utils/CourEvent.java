package com.telrotor.www.utils;

public class CourEvent {
    public String id;
    public String position;

    public CourEvent(String ids, String positions) {
        this.id = ids;
        this.position = positions;
    }
}
