/*
 * Holds version, must_update, update_date and download_url as strings; VersionBean nests it as
 * android_newest_app.
 */
package com.telrotor.www.bean;

public class VersionNewBean {

    /**
     * version is text, so a string comparison puts "1.10" before "1.9"; ordering versions needs a
     * part-by-part numeric comparison.
     */
    private String version;

    private String must_update;

    private String update_date;

    private String download_url;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getMust_update() {
        return must_update;
    }

    public void setMust_update(String must_update) {
        this.must_update = must_update;
    }

    public String getUpdate_date() {
        return update_date;
    }

    public void setUpdate_date(String update_date) {
        this.update_date = update_date;
    }

    public String getDownload_url() {
        return download_url;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }
}
