/*
 * Both phases run in one test method and share the Robolectric application. The second launch of
 * WelcomeActivity only sets it up; MainActivity is then built from the intent that launch started.
 * Sharing the application means the user and flag saved in between are visible to both launches.
 */
package com.telrotor.www;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telrotor.www.bean.ModelBean;
import com.telrotor.www.mvp.model.MainModel;
import com.telrotor.www.utils.SharePreUtils;
import com.telrotor.www.utils.UserUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric, its host here: launches WelcomeActivity and prints what the
 * screen shows; then signs in to the server named by the base_url string (its WeChat sign-in
 * stand-in), stores the user as LoginActivity does, starts the app again and prints MainActivity
 * with its tabs once the home tab has loaded. Run by the README's start command; its name keeps
 * it out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() {
        WelcomeActivity activity = Robolectric.setupActivity(WelcomeActivity.class);
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());

        Application app = RuntimeEnvironment.getApplication();
        ModelBean user = MainModel.getInstance(app).getUserData("qq", "app-start", "start", "AppStart", "15", "1").blockingFirst();
        // The stored token gains a "jwt " prefix in front of the value the server returned.
        user.setToken("jwt " + user.getToken());
        UserUtils.saveUserInfo(app, user);
        SharePreUtils.put(app, "is_login", true);
        Robolectric.setupActivity(WelcomeActivity.class);
        // Null if WelcomeActivity started nothing.
        Intent next = shadowOf(app).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // About five seconds in total: 50 rounds of running queued main-thread tasks, each
        // followed by a real 100 ms sleep, so background work can post its results.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            SystemClock.sleep(100);
        }
        System.out.println("== " + main.getClass().getSimpleName());
        print(main.getWindow().getDecorView());
    }

    private static void print(View view) {
        // A view that is not VISIBLE is skipped with its whole subtree, whether it is GONE or
        // INVISIBLE.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // TextView is tested before ViewGroup, so subclasses such as Button print as text; an
        // ImageView prints only a marker.
        if (view instanceof TextView) {
            System.out.println("[" + view.getClass().getSimpleName() + "] " + ((TextView) view).getText());
        } else if (view instanceof ImageView) {
            System.out.println("[image]");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
