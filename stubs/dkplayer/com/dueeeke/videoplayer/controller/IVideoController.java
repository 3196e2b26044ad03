/*
 * Stand-in for DKVideoPlayer's controller control (DKVideoPlayer is not served by a registry; a video
 * player is a device, so it is replaced by a plain player without decoding): what a component may ask
 * of its controller.
 */
package com.dueeeke.videoplayer.controller;

public interface IVideoController {
    void show();

    void hide();

    boolean isShowing();

    void startFadeOut();

    void stopFadeOut();

    void startProgress();

    void stopProgress();

    void setLocked(boolean locked);

    boolean isLocked();
}
