package com.telrotor.www.bean;

/**
 * Score detail: name, MusicXML url and instrument.
 */
public class MusicDetitleBean {

    private String id;

    private String music_name;

    private String xml_url;

    private SnstrumentBean instrument;

    public String getId() {
        return id;
    }

    public String getMusic_name() {
        return music_name;
    }

    public String getXml_url() {
        return xml_url;
    }

    public SnstrumentBean getInstrument() {
        return instrument;
    }
}
