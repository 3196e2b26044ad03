/*
 * One row of the help list as read-only Strings, so a caller must parse the times and the handled
 * flag itself.
 */
package com.telrotor.www.bean;

/**
 * One help request in the list. Times are ISO strings; is_handled is "true"/"false".
 */
public class HelpLisrBean {

    private String id;

    private String content;

    private String create_time;

    private String reply_time;

    /**
     * A String, not a boolean: test it with equals("true"), because a missing value reads null
     * rather than false.
     */
    private String is_handled;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getReply_time() {
        return reply_time;
    }

    public String getIs_handled() {
        return is_handled;
    }
}
