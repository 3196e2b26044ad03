/*
 * Stand-in for DKVideoPlayer's BaseVideoController (DKVideoPlayer is not served by a registry; a
 * video player is a device, so it is replaced by a plain player without decoding). A view laid over
 * the player that holds control components: it attaches them to the player, passes them every play
 * state and screen mode, shows and hides them (a tap toggles, a shown controller hides after 4 s),
 * and takes the back key to leave full screen.
 */
package com.dueeeke.videoplayer.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class BaseVideoController extends FrameLayout implements IVideoController {
    private static final int FADE_OUT_MS = 4000;
    protected ControlWrapper mControlWrapper;
    private final List<IControlComponent> mComponents = new ArrayList<>();
    private boolean mShowing;
    private boolean mLocked;
    private boolean mEnableOrientation;
    private final Runnable mFadeOut = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    public BaseVideoController(Context context) {
        this(context, null);
    }

    public BaseVideoController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseVideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mControlWrapper != null) {
                    mControlWrapper.toggleShowState();
                }
            }
        });
    }

    /** Called by the VideoView this controller is set on. */
    public void setMediaPlayer(MediaPlayerControl player) {
        mControlWrapper = new ControlWrapper(player, this);
        for (IControlComponent component : mComponents) {
            component.attach(mControlWrapper);
        }
    }

    public void addControlComponent(IControlComponent... components) {
        for (IControlComponent component : components) {
            mComponents.add(component);
            if (mControlWrapper != null) {
                component.attach(mControlWrapper);
            }
            View view = component.getView();
            if (view != null) {
                addView(view, 0);
            }
        }
    }

    /** With orientation enabled, the real controller follows the device sensor; this one has none. */
    public void setEnableOrientation(boolean enableOrientation) {
        mEnableOrientation = enableOrientation;
    }

    public void setPlayState(int playState) {
        if (playState == com.dueeeke.videoplayer.player.VideoView.STATE_IDLE) {
            mLocked = false;
            hide();
        }
        for (IControlComponent component : mComponents) {
            component.onPlayStateChanged(playState);
        }
    }

    public void setPlayerState(int playerState) {
        for (IControlComponent component : mComponents) {
            component.onPlayerStateChanged(playerState);
        }
    }

    /** True when the back key was used: a locked controller shows itself, full screen is left. */
    public boolean onBackPressed() {
        if (mLocked) {
            show();
            return true;
        }
        if (mControlWrapper != null && mControlWrapper.isFullScreen()) {
            mControlWrapper.stopFullScreen();
            return true;
        }
        return false;
    }

    @Override
    public void show() {
        mShowing = true;
        for (IControlComponent component : mComponents) {
            // Components get a null animation here; DKVideoPlayer passes its show and hide
            // animations.
            component.onVisibilityChanged(true, null);
        }
        startFadeOut();
    }

    @Override
    public void hide() {
        mShowing = false;
        stopFadeOut();
        for (IControlComponent component : mComponents) {
            component.onVisibilityChanged(false, null);
        }
    }

    @Override
    public boolean isShowing() {
        return mShowing;
    }

    @Override
    public void startFadeOut() {
        removeCallbacks(mFadeOut);
        postDelayed(mFadeOut, FADE_OUT_MS);
    }

    @Override
    public void stopFadeOut() {
        removeCallbacks(mFadeOut);
    }

    /** Gives the components the player's duration and position (no decoding: nothing moves on). */
    @Override
    public void startProgress() {
        if (mControlWrapper == null) {
            return;
        }
        for (IControlComponent component : mComponents) {
            component.setProgress((int) mControlWrapper.getDuration(), (int) mControlWrapper.getCurrentPosition());
        }
    }

    @Override
    public void stopProgress() {
    }

    @Override
    public void setLocked(boolean locked) {
        mLocked = locked;
        for (IControlComponent component : mComponents) {
            component.onLockStateChanged(locked);
        }
    }

    @Override
    public boolean isLocked() {
        return mLocked;
    }
}
