/*
 * Stand-in for DKVideoPlayer's VodControlView (DKVideoPlayer is not served by a registry; a video
 * player is a device, so it is replaced by a plain player without decoding): the bottom bar with a
 * play/pause button and a full-screen button, shown with the controller while a video is loaded.
 */
package com.dueeeke.videocontroller.component;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;

public class VodControlView extends FrameLayout implements IControlComponent {
    protected ControlWrapper mControlWrapper;
    private final ImageView mPlay;
    private final ImageView mFullScreen;
    private int mPlayState = VideoView.STATE_IDLE;

    public VodControlView(Context context) {
        this(context, null);
    }

    /**
     * There is no seek bar or time label here; DKVideoPlayer's bar also shows position and
     * duration and lets the user seek.
     */
    public VodControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout bar = new LinearLayout(context);
        mPlay = new ImageView(context);
        mPlay.setImageResource(android.R.drawable.ic_media_play);
        mPlay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mControlWrapper != null) {
                    mControlWrapper.togglePlay();
                }
            }
        });
        mFullScreen = new ImageView(context);
        mFullScreen.setImageResource(android.R.drawable.ic_menu_crop);
        mFullScreen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mControlWrapper != null) {
                    Context c = getContext();
                    mControlWrapper.toggleFullScreen(c instanceof Activity ? (Activity) c : null);
                }
            }
        });
        bar.addView(mPlay);
        bar.addView(mFullScreen);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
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
        setVisibility(isVisible && mPlayState != VideoView.STATE_IDLE && mPlayState != VideoView.STATE_ERROR ? VISIBLE : GONE);
    }

    @Override
    public void onPlayStateChanged(int playState) {
        mPlayState = playState;
        mPlay.setImageResource(playState == VideoView.STATE_PLAYING
                ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        if (playState == VideoView.STATE_IDLE || playState == VideoView.STATE_ERROR) {
            setVisibility(GONE);
        }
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
