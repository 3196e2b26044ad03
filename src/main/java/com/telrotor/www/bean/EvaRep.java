/*
 * Mutable holder of a boolean flag and two strings.
 */
package com.telrotor.www.bean;

public class EvaRep {

    private boolean type;

    private String Content;

    private String complain_type;

    public String getComplain_type() {
        return complain_type;
    }

    public void setComplain_type(String complain_type) {
        this.complain_type = complain_type;
    }

    public String getContent() {
        return Content;
    }

    /**
     * Java names are case-sensitive, so lowercase content does not shadow the field Content, and
     * this line assigns the field.
     */
    public void setContent(String content) {
        Content = content;
    }

    public boolean isType() {
        return type;
    }

    public void setType(boolean type) {
        this.type = type;
    }
}
