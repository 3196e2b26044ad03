/*
 * Stand-in for UMeng share's image (UMeng's share SDK is a service not served here): takes the
 * image's address; with no share service, nothing reads it.
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    public UMImage(Context context, String url) {
    }
}
