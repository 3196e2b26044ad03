/*
 * Part of the stand-in for DKVideoPlayer (not served by a registry; a video player is a device, so
 * it is replaced by a plain player without decoding): an icon over the video, shown only in one
 * play state; a tap plays the video again. CompleteView and ErrorView are this with their own icon
 * and state.
 */
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;

abstract class StateOverlayView extends FrameLayout implements IControlComponent {
    private final int mShownState;
    private ControlWrapper mControlWrapper;

    StateOverlayView(Context context, AttributeSet attrs, int icon, final boolean fromStart, int shownState) {
        super(context, attrs);
        mShownState = shownState;
        ImageView replay = new ImageView(context);
        replay.setImageResource(icon);
        addView(replay, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mControlWrapper != null) {
                    mControlWrapper.replay(fromStart);
                }
            }
        });
        setVisibility(GONE);
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        setVisibility(playState == mShownState ? VISIBLE : GONE);
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
