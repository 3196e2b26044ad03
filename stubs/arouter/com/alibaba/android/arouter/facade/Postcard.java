/*
 * Stand-in for ARouter's Postcard (the served ARouter 1.5.2 finds routes by scanning the APK's dex
 * files, which can't work under Robolectric): a route path; navigation() hands it to the stand-in
 * router.
 */
package com.alibaba.android.arouter.facade;

import com.alibaba.android.arouter.launcher.ARouter;

public class Postcard {
    private final String mPath;

    public Postcard(String path) {
        mPath = path;
    }

    public String getPath() {
        return mPath;
    }

    public Object navigation() {
        return ARouter.getInstance().navigation(this);
    }
}
