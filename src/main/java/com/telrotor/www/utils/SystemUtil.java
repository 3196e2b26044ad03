/*
 * Wraps Build fields and PackageManager to give the device brand, the Android release and the
 * app's version code, all as strings.
 */
package com.telrotor.www.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * The device and app details sent with a login.
 */
public class SystemUtil {
    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * The app's version code, as text.
     */
    public static String getVersionCode(Context context) {
        try {
            return String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode());
        } catch (PackageManager.NameNotFoundException e) {
            // If the package cannot be found, "0" is returned instead of an exception.
            return "0";
        }
    }
}
