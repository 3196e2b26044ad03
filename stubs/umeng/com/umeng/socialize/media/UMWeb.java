/*
 * Stand-in for UMeng share's web card (UMeng's share SDK is a service not served here): takes the
 * link, title, description and thumbnail to share; with no share service, nothing reads them.
 */
package com.umeng.socialize.media;

public class UMWeb {

    public UMWeb(String url) {
    }

    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }

    public void setThumb(UMImage thumb) {
    }
}
