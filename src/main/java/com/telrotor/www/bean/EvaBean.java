/*
 * Holds one evaluation record as a flat set of String fields plus one nested EvaPersionData
 * object, each read and written through plain accessors with no checks. Every value, including the
 * counts and the creation time, is kept as text. Callers that compare or add values must parse
 * them first and must cope with null, which every field holds until its setter runs.
 */
package com.telrotor.www.bean;

public class EvaBean {

    /**
     * A flag held as text; the class never interprets it, so comparing it against any particular
     * literal is up to the caller.
     */
    private String is_thumbuped;

    private String id;

    private String tier;

    private EvaPersionData  profile_obj;

    /**
     * Counts are kept as Strings, so a value like "12" must be parsed before arithmetic, and
     * parsing null or non-digit text fails in the caller, not here.
     */
    private String reply_count;

    private String thumbuped_count;

    private String content_type;

    private String entity_cate_display;

    /**
     * Stored exactly as received; no date parsing or format check happens here.
     */
    private String create_time;

    private String entity_id;

    private String entity_cate;

    private String content;


    public String getIs_thumbuped() {
        return is_thumbuped;
    }

    public void setIs_thumbuped(String is_thumbuped) {
        this.is_thumbuped = is_thumbuped;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTier() {
        return tier;
    }

    public void setTier(String tier) {
        this.tier = tier;
    }

    public EvaPersionData getProfile_obj() {
        return profile_obj;
    }

    public void setProfile_obj(EvaPersionData profile_obj) {
        this.profile_obj = profile_obj;
    }

    public String getReply_count() {
        return reply_count;
    }

    public void setReply_count(String reply_count) {
        this.reply_count = reply_count;
    }

    public String getThumbuped_count() {
        return thumbuped_count;
    }

    public void setThumbuped_count(String thumbuped_count) {
        this.thumbuped_count = thumbuped_count;
    }

    public String getContent_type() {
        return content_type;
    }

    public void setContent_type(String content_type) {
        this.content_type = content_type;
    }

    public String getEntity_cate_display() {
        return entity_cate_display;
    }

    public void setEntity_cate_display(String entity_cate_display) {
        this.entity_cate_display = entity_cate_display;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getEntity_id() {
        return entity_id;
    }

    public void setEntity_id(String entity_id) {
        this.entity_id = entity_id;
    }

    public String getEntity_cate() {
        return entity_cate;
    }

    public void setEntity_cate(String entity_cate) {
        this.entity_cate = entity_cate;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
