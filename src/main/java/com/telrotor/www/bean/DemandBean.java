package com.telrotor.www.bean;

/**
 * One of the user's score requests. status is "unprocessed", "processing" or "processed".
 */
public class DemandBean {

    private String id;

    private String music_name;

    private String author;

    private String tonality;

    private String status;

    private Instr instrument;

    public String getId() {
        return id;
    }

    public String getMusic_name() {
        return music_name;
    }

    public String getAuthor() {
        return author;
    }

    public String getTonality() {
        return tonality;
    }

    public String getStatus() {
        return status;
    }

    public Instr getInstrument() {
        return instrument;
    }

    /**
     * The requested instrument.
     */
    public static class Instr {

        private String id;

        private String ch_name;

        public String getId() {
            return id;
        }

        public String getCh_name() {
            return ch_name;
        }
    }
}
