/*
 * Adds no behaviour of its own; it only exposes StandardVideoController's context constructor
 * under this name.
 */
package com.telrotor.www.widget;

import android.content.Context;

import com.dueeeke.videocontroller.StandardVideoController;

/**
 * The course player's controller.
 */
public class NewStandardVideoController extends StandardVideoController {

    public NewStandardVideoController(Context context) {
        super(context);
    }
}
