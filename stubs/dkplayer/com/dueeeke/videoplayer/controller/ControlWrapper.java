/*
 * Stand-in for DKVideoPlayer's ControlWrapper (DKVideoPlayer is not served by a registry; a video
 * player is a device, so it is replaced by a plain player without decoding): hands components the
 * player and the controller in one object, plus the toggles they use.
 */
package com.dueeeke.videoplayer.controller;

import android.app.Activity;

public class ControlWrapper implements MediaPlayerControl, IVideoController {
    private final MediaPlayerControl mPlayer;
    private final IVideoController mController;

    public ControlWrapper(MediaPlayerControl player, IVideoController controller) {
        mPlayer = player;
        mController = controller;
    }

    public void togglePlay() {
        if (isPlaying()) {
            pause();
        } else {
            start();
        }
    }

    /**
     * The activity argument is ignored in this stub, which only switches full screen;
     * DKVideoPlayer also sets that activity's screen orientation, landscape on entering full
     * screen and portrait on leaving.
     */
    public void toggleFullScreen(Activity activity) {
        if (isFullScreen()) {
            stopFullScreen();
        } else {
            startFullScreen();
        }
    }

    public void toggleShowState() {
        if (isShowing()) {
            hide();
        } else {
            show();
        }
    }

    @Override
    public void start() {
        mPlayer.start();
    }

    @Override
    public void pause() {
        mPlayer.pause();
    }

    @Override
    public void replay(boolean resetPosition) {
        mPlayer.replay(resetPosition);
    }

    @Override
    public boolean isPlaying() {
        return mPlayer.isPlaying();
    }

    @Override
    public long getDuration() {
        return mPlayer.getDuration();
    }

    @Override
    public long getCurrentPosition() {
        return mPlayer.getCurrentPosition();
    }

    @Override
    public void seekTo(long pos) {
        mPlayer.seekTo(pos);
    }

    @Override
    public int getBufferedPercentage() {
        return mPlayer.getBufferedPercentage();
    }

    @Override
    public void setSpeed(float speed) {
        mPlayer.setSpeed(speed);
    }

    @Override
    public float getSpeed() {
        return mPlayer.getSpeed();
    }

    @Override
    public void startFullScreen() {
        mPlayer.startFullScreen();
    }

    @Override
    public void stopFullScreen() {
        mPlayer.stopFullScreen();
    }

    @Override
    public boolean isFullScreen() {
        return mPlayer.isFullScreen();
    }

    @Override
    public void show() {
        mController.show();
    }

    @Override
    public void hide() {
        mController.hide();
    }

    @Override
    public boolean isShowing() {
        return mController.isShowing();
    }

    @Override
    public void startFadeOut() {
        mController.startFadeOut();
    }

    @Override
    public void stopFadeOut() {
        mController.stopFadeOut();
    }

    @Override
    public void startProgress() {
        mController.startProgress();
    }

    @Override
    public void stopProgress() {
        mController.stopProgress();
    }

    @Override
    public void setLocked(boolean locked) {
        mController.setLocked(locked);
    }

    @Override
    public boolean isLocked() {
        return mController.isLocked();
    }
}
