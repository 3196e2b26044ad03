/*
 * Holds the login result, with a setter on every field, so the client can build or change it as
 * well as read it. MianMisicFrament treats a null token as logged out and reads the vip and svip
 * flags from profile.
 */
package com.telrotor.www.bean;

/**
 * Login result: the token and the user's profile. The token is stored with its "jwt " prefix.
 */
public class ModelBean {

    /**
     * MianMisicFrament passes this value unchanged to the presenter, so the stored prefix goes
     * with every call.
     */
    private String token;

    private String expires_at;

    private String expires_in;

    /**
     * Holds the vip and svip flags that decide whether a paid score may open.
     */
    private UserLoginBean profile;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getExpires_at() {
        return expires_at;
    }

    public void setExpires_at(String expires_at) {
        this.expires_at = expires_at;
    }

    public String getExpires_in() {
        return expires_in;
    }

    public void setExpires_in(String expires_in) {
        this.expires_in = expires_in;
    }

    public UserLoginBean getProfile() {
        return profile;
    }

    public void setProfile(UserLoginBean profile) {
        this.profile = profile;
    }
}
