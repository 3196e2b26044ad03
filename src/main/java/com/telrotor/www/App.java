/*
 * Application subclass whose onCreate runs before any activity, so Utils.init fills the shared
 * context before screens or services read it.
 */
package com.telrotor.www;

import android.app.Application;

import com.juzhe.www.common.utils.Utils;

/**
 * Sets up what the app's code reaches without a screen: the context behind Utils.getContext().
 */
public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
    }
}
