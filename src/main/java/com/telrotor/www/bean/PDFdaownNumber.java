/*
 * Wraps one count, kept as a String, so a caller must parse it before comparing it with zero or
 * lowering it locally after a download.
 */
package com.telrotor.www.bean;

/**
 * Remaining PDF download count of the user.
 */
public class PDFdaownNumber {

    private String remaining_pdf_download_count;

    public String getRemaining_pdf_download_count() {
        return remaining_pdf_download_count;
    }

    public void setRemaining_pdf_download_count(String remaining_pdf_download_count) {
        this.remaining_pdf_download_count = remaining_pdf_download_count;
    }
}
