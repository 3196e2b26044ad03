/*
 * A cover layer plugged into the dueeeke video player. The player calls attach to hand over its
 * ControlWrapper, then reports play-state changes. The view shows itself only while the state is
 * idle or preparing. The start button has no listener until setClickStart is called. attach must
 * have run before the button is tapped, because the listener reads the stored wrapper at click
 * time.
 */
package com.telrotor.www.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;
import com.telrotor.www.R;

/**
 * The cover (R.id.thumb) with a start button, shown until the video plays.
 */
public class NewPrepareView extends FrameLayout implements IControlComponent {
    private ControlWrapper mControlWrapper;

    public NewPrepareView(Context context) {
        super(context);
        // Inflates into this FrameLayout itself (attachToRoot true), so the layout's views become
        // its children and findViewById finds them.
        LayoutInflater.from(context).inflate(R.layout.new_prepare_view, this, true);
    }

    /**
     * A tap on the start button starts the video.
     */
    public void setClickStart() {
        findViewById(R.id.start_play).setOnClickListener(v -> mControlWrapper.start());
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
        setVisibility(playState == VideoView.STATE_IDLE || playState == VideoView.STATE_PREPARING ? VISIBLE : GONE);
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
