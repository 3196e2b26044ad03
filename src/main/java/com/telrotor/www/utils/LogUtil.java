/*
 * Writes debug messages to logcat under the single fixed tag "solo".
 */
package com.telrotor.www.utils;

import android.util.Log;

public class LogUtil {
    public static void d(String msg){
        Log.d("solo", msg);
    }
}
