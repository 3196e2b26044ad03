/*
 * Stand-in for UMeng's ShareAction (UMeng's share SDK is a service not served here, and there is no
 * WeChat app to share to). It takes the platform, content and callback; share() sends nothing and
 * reports onStart, then onError, as for a share service that isn't there.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private SHARE_MEDIA mPlatform;
    private UMShareListener mListener;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        return this;
    }

    /**
     * The card is dropped here, whereas UMeng's ShareAction keeps it as the content that share()
     * sends.
     */
    public ShareAction withMedia(UMWeb web) {
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        mListener = listener;
        return this;
    }

    public void share() {
        Log.w("ShareAction", "No share service for " + mPlatform);
        if (mListener != null) {
            mListener.onStart(mPlatform);
            mListener.onError(mPlatform, new IllegalStateException("Share service not available: " + mPlatform));
        }
    }
}
