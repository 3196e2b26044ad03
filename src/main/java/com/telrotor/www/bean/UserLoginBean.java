/*
 * Holds a user's login result: flags, contact and account ids, a device list, profile details, and
 * nested SnstrumentBean, QCcodeBean and AddresBean objects. Every flag, such as is_vip or
 * is_first_time_login, is a String rather than a boolean, so callers decide which text means true.
 * Two fields, curriculum_instrument and instrument, share the SnstrumentBean type and are set
 * separately.
 */
package com.telrotor.www.bean;

import java.util.List;

public class UserLoginBean {

    private String is_info_completed;


    private String is_first_time_login;

    /**
     * This field is separate from instrument below; setting one leaves the other unchanged, so
     * code that needs both must set both.
     */
    private SnstrumentBean curriculum_instrument;

    /**
     * is_vip and is_svip are independent strings, and nothing here enforces any relation between
     * them.
     */
    private String is_vip;

    private String is_svip;

    /**
     * Holds a QCcodeBean whose profile_id and qrcode_type are read through that object's own
     * getters; it is null until set.
     */
    private QCcodeBean promoter_qrcode_info;

    private String svip_recommend_code;


    private String is_promoter;


    private String id;

    private String phone;

    private String wechat_id;

    private String apple_uid;

    /**
     * The list is kept by reference, so adding a uuid to the list returned by getDevice_uuids
     * changes this object's list. It is null until a list is set, so callers must check it before
     * iterating.
     */
    private List<String> device_uuids ;

    /**
     * Stored as text; nothing here parses it or compares it with the current date.
     */
    private String vip_due_date;

    /**
     * gender and gender_display are set separately, and this class does not keep them in step.
     */
    private String gender_display;

    private String avatar;

    private String gender;

    /**
     * Kept as an unparsed string, so any age or date check must parse it in the caller.
     */
    private String birthday;

    private String nick_name;

    private AddresBean address;

    private SnstrumentBean instrument;

    public String getSvip_recommend_code() {
        return svip_recommend_code;
    }

    public void setSvip_recommend_code(String svip_recommend_code) {
        this.svip_recommend_code = svip_recommend_code;
    }

    public String getIs_info_completed() {
        return is_info_completed;
    }

    public void setIs_info_completed(String is_info_completed) {
        this.is_info_completed = is_info_completed;
    }

    public String getIs_first_time_login() {
        return is_first_time_login;
    }

    public void setIs_first_time_login(String is_first_time_login) {
        this.is_first_time_login = is_first_time_login;
    }

    public SnstrumentBean getCurriculum_instrument() {
        return curriculum_instrument;
    }

    public void setCurriculum_instrument(SnstrumentBean curriculum_instrument) {
        this.curriculum_instrument = curriculum_instrument;
    }

    public String getIs_svip() {
        return is_svip;
    }

    public void setIs_svip(String is_svip) {
        this.is_svip = is_svip;
    }

    public QCcodeBean getPromoter_qrcode_info() {
        return promoter_qrcode_info;
    }

    public void setPromoter_qrcode_info(QCcodeBean promoter_qrcode_info) {
        this.promoter_qrcode_info = promoter_qrcode_info;
    }

    public String getIs_promoter() {
        return is_promoter;
    }

    public void setIs_promoter(String is_promoter) {
        this.is_promoter = is_promoter;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getWechat_id() {
        return wechat_id;
    }

    public void setWechat_id(String wechat_id) {
        this.wechat_id = wechat_id;
    }

    public String getApple_uid() {
        return apple_uid;
    }

    public void setApple_uid(String apple_uid) {
        this.apple_uid = apple_uid;
    }

    public List<String> getDevice_uuids() {
        return device_uuids;
    }

    public void setDevice_uuids(List<String> device_uuids) {
        this.device_uuids = device_uuids;
    }

    public String getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(String is_vip) {
        this.is_vip = is_vip;
    }

    public String getVip_due_date() {
        return vip_due_date;
    }

    public void setVip_due_date(String vip_due_date) {
        this.vip_due_date = vip_due_date;
    }

    public String getGender_display() {
        return gender_display;
    }

    public void setGender_display(String gender_display) {
        this.gender_display = gender_display;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public AddresBean getAddress() {
        return address;
    }

    public void setAddress(AddresBean address) {
        this.address = address;
    }

    public SnstrumentBean getInstrument() {
        return instrument;
    }

    public void setInstrument(SnstrumentBean instrument) {
        this.instrument = instrument;
    }
}
