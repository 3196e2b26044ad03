/*
 * Carries a course's detail with getters only, so the fields can only be filled by code that
 * writes private fields directly, such as a JSON deserializer. The purchase and favourite flags
 * and most counts are Strings, so the caller parses or compares them as text.
 */
package com.telrotor.www.bean;

/**
 * Course detail: price, purchase and favourite flags, section counts and the first section.
 */
public class CourresBean {

    private String id;

    private String name;

    private String cover_url;

    private String price;

    private String learned_count;

    private String is_bought;

    private String is_collected;

    private String real_division_count;

    private String total_division_count;

    private String image_desc_url;

    /**
     * The only numeric field: a primitive int, so it reads 0 rather than null when it was never
     * set.
     */
    private int free_division_count;

    /**
     * Uses the section-detail type rather than the row type CouresDeBean, so it carries the first
     * section's video, score image and picture urls.
     */
    private ListDetitleBean first_division;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCover_url() {
        return cover_url;
    }

    public String getPrice() {
        return price;
    }

    public String getLearned_count() {
        return learned_count;
    }

    public String getIs_bought() {
        return is_bought;
    }

    public String getIs_collected() {
        return is_collected;
    }

    public String getReal_division_count() {
        return real_division_count;
    }

    public String getTotal_division_count() {
        return total_division_count;
    }

    public String getImage_desc_url() {
        return image_desc_url;
    }

    public int getFree_division_count() {
        return free_division_count;
    }

    public ListDetitleBean getFirst_division() {
        return first_division;
    }
}
