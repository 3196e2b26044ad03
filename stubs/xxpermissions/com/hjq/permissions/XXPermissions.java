/*
 * Stand-in for XXPermissions (not served by a registry), with only the members the app calls. It
 * asks the system which of the permissions are granted: all granted reach hasPermission, otherwise
 * the missing ones reach noPermission, and gotoPermissionSettings opens the app's system settings
 * page where the user grants them.
 */
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class XXPermissions {
    private final Activity mActivity;
    private List<String> mPermissions = new ArrayList<>();

    private XXPermissions(Activity activity) {
        mActivity = activity;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(String... permissions) {
        mPermissions = Arrays.asList(permissions);
        return this;
    }

    /**
     * This stub only reads the current grant state and never shows the system dialog, unlike
     * XXPermissions, which asks for the missing permissions; quick is always false here.
     */
    public void request(OnPermission callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : mPermissions) {
            boolean has = mActivity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
            (has ? granted : denied).add(permission);
        }
        if (denied.isEmpty()) {
            callback.hasPermission(granted, true);
        } else {
            callback.noPermission(denied, false);
        }
    }

    public static void gotoPermissionSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.getPackageName()));
        context.startActivity(intent);
    }
}
