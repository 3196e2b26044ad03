package com.telrotor.www.bean;

import java.util.List;

/**
 * One course section in detail: video, score image, picture urls and score.
 */
public class ListDetitleBean {

    private String name;

    private String score_img_url;

    private String video_url;

    private List<String> picture_urls;

    private ScoreObj score_obj;

    public String getName() {
        return name;
    }

    public String getScore_img_url() {
        return score_img_url;
    }

    public String getVideo_url() {
        return video_url;
    }

    public List<String> getPicture_urls() {
        return picture_urls;
    }

    public ScoreObj getScore_obj() {
        return score_obj;
    }

    /**
     * The section's score.
     */
    public static class ScoreObj {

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
