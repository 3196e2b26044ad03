/*
 * Holds a qrcode string, its type and a timeout, all as text.
 */
package com.telrotor.www.bean;

public class QcodeBean {

    private String qrcode;

    private String qrcode_type;

    /**
     * timeout is a String, so a value like "300" must be parsed before use; its unit is not
     * defined here.
     */
    private String timeout;

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public String getQrcode_type() {
        return qrcode_type;
    }

    public void setQrcode_type(String qrcode_type) {
        this.qrcode_type = qrcode_type;
    }

    public String getTimeout() {
        return timeout;
    }

    public void setTimeout(String timeout) {
        this.timeout = timeout;
    }
}
