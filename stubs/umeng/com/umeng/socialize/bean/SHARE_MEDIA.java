/*
 * Stand-in for UMeng share's platform list (UMeng's share SDK is a service not served here): only
 * the platform the app shares to.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN
}
