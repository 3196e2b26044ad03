/*
 * Holds only the instrument's ch_name, read-only, unlike SnstrumentBean's full record.
 */
package com.telrotor.www.bean;

/**
 * A score's instrument, held in MainListBean.instrument.
 */
public class MusicName {

    private String ch_name;

    public String getCh_name() {
        return ch_name;
    }
}
