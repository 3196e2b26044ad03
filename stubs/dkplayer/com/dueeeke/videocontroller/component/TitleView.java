/*
 * Stand-in for DKVideoPlayer's TitleView (DKVideoPlayer is not served by a registry; a video player
 * is a device, so it is replaced by a plain player without decoding): the video's title, shown in
 * full screen while the controller shows.
 */
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;

public class TitleView extends FrameLayout implements IControlComponent {
    private final TextView mTitle;
    private ControlWrapper mControlWrapper;

    public TitleView(Context context) {
        this(context, null);
    }

    /**
     * Holds only the title text; DKVideoPlayer's TitleView also has a back button, a battery level
     * and a clock.
     */
    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTitle = new TextView(context);
        addView(mTitle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        setVisibility(GONE);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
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
        setVisibility(isVisible && mControlWrapper != null && mControlWrapper.isFullScreen() ? VISIBLE : GONE);
    }

    @Override
    public void onPlayStateChanged(int playState) {
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        setVisibility(mControlWrapper != null && mControlWrapper.isFullScreen() && mControlWrapper.isShowing() ? VISIBLE : GONE);
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
