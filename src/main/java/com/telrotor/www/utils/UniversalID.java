/*
 * Keeps one random UUID per installation under "universal_id" in SharePreUtils' file.
 */
package com.telrotor.www.utils;

import android.content.Context;

import java.util.UUID;

public class UniversalID {
    /**
     * A random id made on first use and kept for this installation, sent as device_uuid.
     */
    public static String getUniversalID(Context context) {
        String id = (String) SharePreUtils.get(context, "universal_id", "");
        // The first call finds no stored id, then makes and saves one. Later calls return the
        // saved id until the app's data is cleared.
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString();
            SharePreUtils.put(context, "universal_id", id);
        }
        return id;
    }
}
