/*
 * Builds a device id from Build fields alone, so two devices with identical build values get the
 * same id.
 */
package com.telrotor.www.utils;

import android.os.Build;

import java.util.UUID;

public class PostUtils {
    /**
     * A device id made from the build's fields, the same on every run on one device, sent as
     * device_uuid at login.
     */
    public static String getUniquePsuedoID() {
        String build = Build.BOARD + Build.BRAND + Build.DEVICE + Build.HARDWARE + Build.MANUFACTURER + Build.MODEL + Build.PRODUCT;
        // Each int hash is widened to long, so the top 32 bits of each half repeat that hash's
        // sign bit.
        return new UUID(build.hashCode(), Build.FINGERPRINT.hashCode()).toString();
    }
}
