/*
 * Stand-in for UMeng share's image (UMeng's share SDK is a service not served here): holds the
 * image's address.
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private final String mUrl;

    public UMImage(Context context, String url) {
        mUrl = url;
    }
}
