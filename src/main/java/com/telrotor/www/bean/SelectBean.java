/*
 * Adds a picture url and a selection flag to the profile instrument. So an instrument from this
 * list can be stored wherever a SnstrumentBean is expected.
 */
package com.telrotor.www.bean;

/**
 * One instrument in the instrument list. type ("true"/"false") is the client's selection flag.
 * Sent with fastjson, so the getters name the JSON keys.
 */
public class SelectBean extends SnstrumentBean {

    private String pic_url;

    /**
     * A String flag: test it with equals("true"), since a null value is neither selected nor
     * unselected.
     */
    private String type;

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
