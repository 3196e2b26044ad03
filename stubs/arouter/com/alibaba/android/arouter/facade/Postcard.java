/*
 * Stand-in for ARouter's Postcard (the served ARouter 1.5.2 finds routes by scanning the APK's dex
 * files, which can't work under Robolectric): a route path plus the extras for the activity it
 * opens; navigation() hands it to the stand-in router.
 */
package com.alibaba.android.arouter.facade;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;

public class Postcard {
    private final String mPath;
    private final Bundle mExtras = new Bundle();

    public Postcard(String path) {
        mPath = path;
    }

    public String getPath() {
        return mPath;
    }

    public Bundle getExtras() {
        return mExtras;
    }

    public Postcard withString(String key, String value) {
        mExtras.putString(key, value);
        return this;
    }

    public Postcard withInt(String key, int value) {
        mExtras.putInt(key, value);
        return this;
    }

    public Postcard withBoolean(String key, boolean value) {
        mExtras.putBoolean(key, value);
        return this;
    }

    public Object navigation() {
        return navigation(null);
    }

    public Object navigation(Context context) {
        return ARouter.getInstance().navigation(context, this, -1);
    }

    public void navigation(Activity activity, int requestCode) {
        ARouter.getInstance().navigation(activity, this, requestCode);
    }
}
