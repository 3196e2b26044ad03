/*
 * Deletes every regular file directly inside the app's files directory and leaves subdirectories
 * and what they hold. A null listing, such as when the directory cannot be read, ends the call at
 * once.
 */
package com.telrotor.www.utils;

import android.content.Context;

import java.io.File;

public class FileUtil {

    /**
     * Deletes the score files saved in the app's files directory.
     */
    public static void clearInternalDir(Context context) {
        File[] files = context.getFilesDir().listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isFile()) {
                file.delete();
            }
        }
    }
}
