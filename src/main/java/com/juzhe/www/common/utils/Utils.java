/*
 * Static holder of the application Context, filled once by App.onCreate; getContext returns null
 * before that has run.
 */
package com.juzhe.www.common.utils;

import android.app.Application;
import android.content.Context;

/**
 * The application context for code that has no screen at hand, such as the presenters.
 */
public class Utils {
    private static Context sContext;

    public static void init(Application application) {
        sContext = application.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }
}
