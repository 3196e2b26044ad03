/*
 * Pairs a book string with one NowDataBean score; both start null and are stored and returned as
 * the same references passed in.
 */
package com.telrotor.www.bean;

public class BookListbean {

    private String book;

    private NowDataBean score;

    public String getBook() {
        return book;
    }

    public void setBook(String book) {
        this.book = book;
    }

    public NowDataBean getScore() {
        return score;
    }

    public void setScore(NowDataBean score) {
        this.score = score;
    }
}
