/*
 * Holds an instrument, with a getter and setter for each field. MianMisicFrament reads the stored
 * one: a null ch_name counts as no saved instrument, while a named one supplies both the name to
 * compare in onResume and the id to list scores for.
 */
package com.telrotor.www.bean;

/**
 * An instrument, as held in the user's profile. Sent with fastjson, so the getters name the JSON keys.
 */
public class SnstrumentBean {

    /**
     * Sent as the instrument argument of the score list, in place of the fragment's default.
     */
    private String id;

    private String ch_name;

    private String en_name;

    private String instrument_cate;

    /**
     * Kept as text like every field here, so a numeric use must parse it.
     */
    private String midi_number;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCh_name() {
        return ch_name;
    }

    public void setCh_name(String ch_name) {
        this.ch_name = ch_name;
    }

    public String getEn_name() {
        return en_name;
    }

    public void setEn_name(String en_name) {
        this.en_name = en_name;
    }

    public String getInstrument_cate() {
        return instrument_cate;
    }

    public void setInstrument_cate(String instrument_cate) {
        this.instrument_cate = instrument_cate;
    }

    public String getMidi_number() {
        return midi_number;
    }

    public void setMidi_number(String midi_number) {
        this.midi_number = midi_number;
    }
}
