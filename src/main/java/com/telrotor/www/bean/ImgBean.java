/*
 * Groups six string settings (key id, key secret, token, endpoint, bucket name and expiration),
 * which are filled and read through setters and getters with no validation or derivation.
 */
package com.telrotor.www.bean;

public class ImgBean {

    private String AccessKeyId;

    private String AccessKeySecret;

    private String SecurityToken;

    private String EndPoint;

    private String BucketName;

    /**
     * Expiration is plain text; no code here parses it or compares it with the current time.
     */
    private String  Expiration;

    public String getAccessKeyId() {
        return AccessKeyId;
    }

    /**
     * Setter parameters are lowercase while the fields start uppercase, so the unqualified
     * assignment targets the field without needing this.
     */
    public void setAccessKeyId(String accessKeyId) {
        AccessKeyId = accessKeyId;
    }

    public String getAccessKeySecret() {
        return AccessKeySecret;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        AccessKeySecret = accessKeySecret;
    }

    public String getSecurityToken() {
        return SecurityToken;
    }

    public void setSecurityToken(String securityToken) {
        SecurityToken = securityToken;
    }

    public String getEndPoint() {
        return EndPoint;
    }

    public void setEndPoint(String endPoint) {
        EndPoint = endPoint;
    }

    public String getBucketName() {
        return BucketName;
    }

    public void setBucketName(String bucketName) {
        BucketName = bucketName;
    }

    public String getExpiration() {
        return Expiration;
    }

    public void setExpiration(String expiration) {
        Expiration = expiration;
    }
}
