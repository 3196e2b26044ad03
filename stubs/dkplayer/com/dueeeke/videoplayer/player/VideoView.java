/*
 * Stand-in for DKVideoPlayer's VideoView (DKVideoPlayer is not served by a registry; a video player
 * is a device, so this is a plain player that decodes nothing). It takes the URL, speed and
 * controller, and moves through the play states as a player would: start() prepares (PREPARING,
 * then on the main looper PREPARED and PLAYING, or ERROR without a URL), pause()/resume() switch
 * PLAYING and PAUSED, release() returns to IDLE; full screen switches the player state. Every change
 * goes to the controller's components and to the OnStateChangeListeners. With no media, the
 * duration is 0 and playback never completes.
 */
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.controller.MediaPlayerControl;

import java.util.ArrayList;
import java.util.List;

public class VideoView extends FrameLayout implements MediaPlayerControl {
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;

    public static final int PLAYER_NORMAL = 10;
    public static final int PLAYER_FULL_SCREEN = 11;

    public interface OnStateChangeListener {
        void onPlayerStateChanged(int playerState);

        void onPlayStateChanged(int playState);
    }

    public static class SimpleOnStateChangeListener implements OnStateChangeListener {
        @Override
        public void onPlayerStateChanged(int playerState) {
        }

        @Override
        public void onPlayStateChanged(int playState) {
        }
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<OnStateChangeListener> mListeners = new ArrayList<>();
    private BaseVideoController mController;
    private String mUrl;
    private float mSpeed = 1f;
    private long mPosition;
    private int mPlayState = STATE_IDLE;
    private int mPlayerState = PLAYER_NORMAL;
    /**
     * This stub only posts a state change and decodes nothing, so it never reaches
     * STATE_PLAYBACK_COMPLETED by itself; DKVideoPlayer prepares a real media player and reports
     * completion when the media ends.
     */
    private final Runnable mPrepared = new Runnable() {
        @Override
        public void run() {
            if (mPlayState != STATE_PREPARING) {
                return;
            }
            if (TextUtils.isEmpty(mUrl)) {
                setPlayState(STATE_ERROR);
                return;
            }
            setPlayState(STATE_PREPARED);
            setPlayState(STATE_PLAYING);
        }
    };

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setVideoController(BaseVideoController controller) {
        if (mController != null) {
            removeView(mController);
        }
        mController = controller;
        if (controller != null) {
            if (controller.getParent() != null) {
                ((ViewGroup) controller.getParent()).removeView(controller);
            }
            controller.setMediaPlayer(this);
            addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            controller.setPlayState(mPlayState);
            controller.setPlayerState(mPlayerState);
        }
    }

    /** A listener already added is not added again, so it hears each change once. */
    public void addOnStateChangeListener(OnStateChangeListener listener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public int getCurrentPlayState() {
        return mPlayState;
    }

    /** Prepares and plays from IDLE, ERROR or COMPLETED; plays on from PREPARED or PAUSED. */
    @Override
    public void start() {
        switch (mPlayState) {
            case STATE_IDLE:
            case STATE_ERROR:
            case STATE_PLAYBACK_COMPLETED:
                setPlayState(STATE_PREPARING);
                mHandler.post(mPrepared);
                break;
            case STATE_PREPARED:
            case STATE_PAUSED:
                setPlayState(STATE_PLAYING);
                break;
            default:
                break;
        }
    }

    @Override
    public void pause() {
        if (mPlayState == STATE_PLAYING) {
            setPlayState(STATE_PAUSED);
        }
    }

    public void resume() {
        if (mPlayState == STATE_PAUSED) {
            setPlayState(STATE_PLAYING);
        }
    }

    public void release() {
        mHandler.removeCallbacks(mPrepared);
        mPosition = 0;
        if (mPlayState != STATE_IDLE) {
            setPlayState(STATE_IDLE);
        }
    }

    @Override
    public void replay(boolean resetPosition) {
        if (resetPosition) {
            mPosition = 0;
        }
        mHandler.removeCallbacks(mPrepared);
        setPlayState(STATE_PREPARING);
        mHandler.post(mPrepared);
    }

    @Override
    public boolean isPlaying() {
        return mPlayState == STATE_PLAYING;
    }

    @Override
    public long getDuration() {
        // Always 0 in this stub, while DKVideoPlayer reports the loaded media's length.
        return 0;
    }

    @Override
    public long getCurrentPosition() {
        return mPosition;
    }

    @Override
    public void seekTo(long pos) {
        // Only the stored value changes, and nothing advances it while playing, so
        // getCurrentPosition stays at the last seek or reset; in DKVideoPlayer the position moves
        // on with playback.
        mPosition = pos;
    }

    @Override
    public int getBufferedPercentage() {
        return 0;
    }

    @Override
    public void setSpeed(float speed) {
        mSpeed = speed;
    }

    @Override
    public float getSpeed() {
        return mSpeed;
    }

    /**
     * This stub only switches the player state; DKVideoPlayer also moves the player's view into
     * the activity's window and hides the system bars.
     */
    @Override
    public void startFullScreen() {
        if (mPlayerState != PLAYER_FULL_SCREEN) {
            setPlayerState(PLAYER_FULL_SCREEN);
        }
    }

    @Override
    public void stopFullScreen() {
        if (mPlayerState != PLAYER_NORMAL) {
            setPlayerState(PLAYER_NORMAL);
        }
    }

    @Override
    public boolean isFullScreen() {
        return mPlayerState == PLAYER_FULL_SCREEN;
    }

    /** True when the controller used the back key (e.g. to leave full screen). */
    public boolean onBackPressed() {
        return mController != null && mController.onBackPressed();
    }

    private void setPlayState(int playState) {
        mPlayState = playState;
        if (mController != null) {
            mController.setPlayState(playState);
        }
        for (OnStateChangeListener listener : new ArrayList<>(mListeners)) {
            listener.onPlayStateChanged(playState);
        }
    }

    private void setPlayerState(int playerState) {
        mPlayerState = playerState;
        if (mController != null) {
            mController.setPlayerState(playerState);
        }
        for (OnStateChangeListener listener : new ArrayList<>(mListeners)) {
            listener.onPlayerStateChanged(playerState);
        }
    }
}
