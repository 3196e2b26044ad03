/*
 * Stand-in for DKVideoPlayer's control component (DKVideoPlayer is not served by a registry; a video
 * player is a device, so it is replaced by a plain player without decoding). A component is a view
 * that a controller adds over the player and tells about play states, screen modes, visibility,
 * progress and locking.
 */
package com.dueeeke.videoplayer.controller;

import android.view.View;
import android.view.animation.Animation;

public interface IControlComponent {
    void attach(ControlWrapper controlWrapper);

    View getView();

    void onVisibilityChanged(boolean isVisible, Animation anim);

    void onPlayStateChanged(int playState);

    void onPlayerStateChanged(int playerState);

    void setProgress(int duration, int position);

    void onLockStateChanged(boolean isLocked);
}
