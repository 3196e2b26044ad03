/*
 * Stand-in for DKVideoPlayer's StandardVideoController (DKVideoPlayer is not served by a registry; a
 * video player is a device, so it is replaced by a plain player without decoding): the controller
 * the app sets on its VideoView, holding the components it adds (see BaseVideoController).
 */
package com.dueeeke.videocontroller;

import android.content.Context;
import android.util.AttributeSet;

import com.dueeeke.videoplayer.controller.BaseVideoController;

public class StandardVideoController extends BaseVideoController {
    public StandardVideoController(Context context) {
        this(context, null);
    }

    public StandardVideoController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Adds no lock button or loading view, unlike DKVideoPlayer's StandardVideoController, which
     * inflates its own layout with them.
     */
    public StandardVideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
