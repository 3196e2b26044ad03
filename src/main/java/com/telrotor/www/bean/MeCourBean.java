/*
 * Read-only course row for the user's lists, with the teacher nested as TeacherObj.
 * MeFavoritesBean extends it, so a field added here also appears in favourites rows.
 */
package com.telrotor.www.bean;

/**
 * A course in the user's course lists.
 */
public class MeCourBean {

    private String id;

    private String name;

    private String cover_url;

    /**
     * String flags, so an absent value reads null rather than false.
     */
    private String is_bought;

    private String learned_count;

    private TeacherObj teacher_obj;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCover_url() {
        return cover_url;
    }

    public String getIs_bought() {
        return is_bought;
    }

    public String getLearned_count() {
        return learned_count;
    }

    public TeacherObj getTeacher_obj() {
        return teacher_obj;
    }

    /**
     * The course's teacher.
     */
    public static class TeacherObj {

        /**
         * Only the teacher's id and name are held here; TeacherBean carries the wider profile
         * shown on a course page.
         */
        private String id;

        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
