/*
 * Stand-in for DKVideoPlayer's CompleteView (DKVideoPlayer is not served by a registry; a video player is
 * a device, so it is replaced by a plain player without decoding): shown when playback has
 * completed; a tap plays the video again from the start.
 */
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.util.AttributeSet;

import com.dueeeke.videoplayer.player.VideoView;

public class CompleteView extends StateOverlayView {

    public CompleteView(Context context) {
        this(context, null);
    }

    public CompleteView(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.drawable.ic_media_play, true, VideoView.STATE_PLAYBACK_COMPLETED);
    }
}
