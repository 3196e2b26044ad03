/*
 * Read-only Gson target for a course card; counts and price arrive as strings, and the teacher and
 * first division are nested objects that Gson fills only when present.
 */
package com.telrotor.www.bean;

/**
 * Course card in course lists: name, cover, price, progress counts and teacher.
 */
public class ConBean {

    private String id;

    private String name;

    private String cover_url;

    private String price;

    /**
     * Progress counts stay strings, so any arithmetic on them needs parsing first.
     */
    private String learned_count;

    private String real_division_count;

    private String total_division_count;

    private TeacherObj teacher_obj;

    /**
     * Nested ListDetitleBean filled the same way; it stays null when the answer lacks it.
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

    public String getReal_division_count() {
        return real_division_count;
    }

    public String getTotal_division_count() {
        return total_division_count;
    }

    public TeacherObj getTeacher_obj() {
        return teacher_obj;
    }

    public ListDetitleBean getFirst_division() {
        return first_division;
    }

    /**
     * The course's teacher; may be null.
     */
    public static class TeacherObj {

        private String id;

        private String nick_name;

        public String getId() {
            return id;
        }

        public String getNick_name() {
            return nick_name;
        }
    }
}
