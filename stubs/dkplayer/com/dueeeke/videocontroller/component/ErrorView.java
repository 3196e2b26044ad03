/*
 * Stand-in for DKVideoPlayer's ErrorView (DKVideoPlayer is not served by a registry; a video player is
 * a device, so it is replaced by a plain player without decoding): shown when the video can't be
 * played; a tap tries again from where it stopped.
 */
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.util.AttributeSet;

import com.dueeeke.videoplayer.player.VideoView;

public class ErrorView extends StateOverlayView {

    public ErrorView(Context context) {
        this(context, null);
    }

    public ErrorView(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.drawable.ic_menu_rotate, false, VideoView.STATE_ERROR);
    }
}
