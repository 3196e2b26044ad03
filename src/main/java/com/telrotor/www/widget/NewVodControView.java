/*
 * Same bar as VodControlView; only the context constructor is declared and nothing is overridden.
 */
package com.telrotor.www.widget;

import android.content.Context;

import com.dueeeke.videocontroller.component.VodControlView;

/**
 * The course player's bottom bar.
 */
public class NewVodControView extends VodControlView {

    public NewVodControView(Context context) {
        super(context);
    }
}
