/*
 * Stand-in for DKVideoPlayer's player control (DKVideoPlayer is not served by a registry; a video
 * player is a device, so it is replaced by a plain player without decoding): what a controller may
 * ask of the player.
 */
package com.dueeeke.videoplayer.controller;

public interface MediaPlayerControl {
    void start();

    void pause();

    void replay(boolean resetPosition);

    boolean isPlaying();

    long getDuration();

    long getCurrentPosition();

    void seekTo(long pos);

    int getBufferedPercentage();

    void setSpeed(float speed);

    float getSpeed();

    void startFullScreen();

    void stopFullScreen();

    boolean isFullScreen();
}
