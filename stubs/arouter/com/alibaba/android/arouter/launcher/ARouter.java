/*
 * Stand-in for ARouter (the served ARouter 1.5.2 finds routes by scanning the APK's dex files, which
 * can't work under Robolectric). A path is resolved among the activities the app's manifest
 * declares, by the @Route(path) their classes carry, and that activity is started.
 */
package com.alibaba.android.arouter.launcher;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;

public class ARouter {
    private static final String TAG = "ARouter";
    private static final ARouter INSTANCE = new ARouter();

    private ARouter() {
    }

    /**
     * Works without init here; ARouter's own getInstance throws until ARouter.init has run.
     */
    public static ARouter getInstance() {
        return INSTANCE;
    }

    /**
     * An empty path is accepted here, where ARouter's build throws.
     */
    public Postcard build(String path) {
        return new Postcard(path);
    }

    /**
     * Starts the activity routed to the postcard's path from the application, as a new task.
     * Returns null, as for any activity route; an unknown path is logged and nothing starts.
     */
    public Object navigation(Postcard postcard) {
        Context from = appContext();
        Class<?> target = findRoute(from, postcard.getPath());
        if (target == null) {
            Log.w(TAG, "There is no route matched: " + postcard.getPath());
            return null;
        }
        Intent intent = new Intent(from, target);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        from.startActivity(intent);
        return null;
    }

    private static Class<?> findRoute(Context context, String path) {
        PackageInfo info;
        try {
            info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
        if (info.activities == null) {
            return null;
        }
        for (ActivityInfo activity : info.activities) {
            try {
                Class<?> cls = Class.forName(activity.name, false, context.getClassLoader());
                Route route = cls.getAnnotation(Route.class);
                if (route != null && route.path().equals(path)) {
                    return cls;
                }
            } catch (ClassNotFoundException e) {
                Log.w(TAG, "Declared activity not found: " + activity.name);
            }
        }
        return null;
    }

    /** The running application. */
    private static Context appContext() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("ARouter has no context", e);
        }
    }
}
