/*
 * Holds a profile id and a qrcode type as strings, and is the type of UserLoginBean's
 * promoter_qrcode_info field. The qrcode_type name also appears in QcodeBean, an unrelated class.
 */
package com.telrotor.www.bean;

public class QCcodeBean {

    private String profile_id;

    private String qrcode_type;

    public String getProfile_id() {
        return profile_id;
    }

    public void setProfile_id(String profile_id) {
        this.profile_id = profile_id;
    }

    public String getQrcode_type() {
        return qrcode_type;
    }

    public void setQrcode_type(String qrcode_type) {
        this.qrcode_type = qrcode_type;
    }
}
