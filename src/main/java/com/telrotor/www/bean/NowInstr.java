/*
 * A read-only instrument holding only ch_name, with the same shape as MusicName.
 */
package com.telrotor.www.bean;

/**
 * An instrument in NowDataBean.instrument and other_instruments.
 */
public class NowInstr {

    private String ch_name;

    public String getCh_name() {
        return ch_name;
    }
}
