package com.telrotor.www.bean;

/**
 * Score detail: name, MusicXML url and instrument.
 */
public class MusicDetitleBean {

    private String id;

    private String music_name;

    private String xml_url;

    private Instr instrument;

    public String getId() {
        return id;
    }

    public String getMusic_name() {
        return music_name;
    }

    public String getXml_url() {
        return xml_url;
    }

    public Instr getInstrument() {
        return instrument;
    }

    /**
     * The score's instrument.
     */
    public static class Instr {

        private String midi_number;

        public String getMidi_number() {
            return midi_number;
        }
    }
}
