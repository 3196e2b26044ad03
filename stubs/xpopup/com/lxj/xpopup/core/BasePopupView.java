/*
 * Stand-in for XPopup (not served by a registry), with only the members the app and its popup
 * subclasses use. The popup is a full-screen FrameLayout laid over the activity's content
 * (android.R.id.content); its content container holds the layout of getImplLayoutId(), inflated on
 * the first show(), after which onCreate() runs once. Every show() then calls onShow() and the
 * callback's onShow; dismiss() takes the popup off the screen and calls onDismiss() and the
 * callback's onDismiss. A tap beside the content and the back key close it when the options allow.
 */
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {
    private static final String TAG = "BasePopupView";
    public PopupInfo popupInfo = new PopupInfo();
    /**
     * Holds the popup's own views; subclasses place it (centre, bottom).
     */
    protected FrameLayout popupContainer;
    private boolean mCreated;
    private boolean mShowing;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mDismissTask = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };

    public BasePopupView(Context context) {
        super(context);
        popupContainer = new FrameLayout(context);
        // Taps inside the content stay there instead of reaching the outside-tap handler below.
        popupContainer.setClickable(true);
        addView(popupContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setClickable(true);
        setFocusableInTouchMode(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupInfo.dismissOnTouchOutside) {
                    dismiss();
                }
            }
        });
    }

    /**
     * The layout put into the popup's content container; 0 for none.
     */
    protected int getImplLayoutId() {
        return 0;
    }

    /**
     * The content's largest width in pixels; 0 for no limit.
     */
    protected int getMaxWidth() {
        return 0;
    }

    /**
     * The content's largest height in pixels; 0 for no limit.
     */
    protected int getMaxHeight() {
        return 0;
    }

    /**
     * Runs once, after the layout of getImplLayoutId() has been inflated: find views here.
     */
    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    public boolean isShow() {
        return mShowing;
    }

    /**
     * Adds the popup at once, and dismiss() removes it at once, without the show and dismiss
     * animations XPopup plays; so here onDismiss() and the callback run straight away rather than
     * after an animation.
     */
    public BasePopupView show() {
        if (mShowing) {
            return this;
        }
        Activity activity = findActivity(getContext());
        if (activity == null || activity.isFinishing()) {
            Log.w(TAG, "show() needs a running Activity as the popup's context");
            return this;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        setBackgroundColor(popupInfo.hasShadowBg ? 0x7F000000 : Color.TRANSPARENT);
        content.addView(this, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mShowing = true;
        if (!mCreated) {
            mCreated = true;
            if (getImplLayoutId() != 0) {
                LayoutInflater.from(getContext()).inflate(getImplLayoutId(), popupContainer, true);
            }
            onCreate();
        }
        requestFocus();
        onShow();
        if (popupInfo.autoOpenSoftInput) {
            EditText editText = findEditText(popupContainer);
            if (editText != null) {
                editText.requestFocus();
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        }
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onShow(this);
        }
        return this;
    }

    public void dismiss() {
        mHandler.removeCallbacks(mDismissTask);
        if (!mShowing) {
            return;
        }
        mShowing = false;
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindowToken(), 0);
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
        if (popupInfo.isDestroyOnDismiss) {
            popupContainer.removeAllViews();
            mCreated = false;
        }
        onDismiss();
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onDismiss(this);
        }
    }

    /**
     * Dismisses on the main thread after delay milliseconds; may be called from any thread.
     */
    public void delayDismiss(long delay) {
        mHandler.removeCallbacks(mDismissTask);
        mHandler.postDelayed(mDismissTask, delay);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && mShowing) {
            if (event.getAction() == KeyEvent.ACTION_UP && popupInfo.dismissOnBackPressed) {
                dismiss();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = popupContainer.getMeasuredWidth();
        int height = popupContainer.getMeasuredHeight();
        if (getMaxWidth() > 0 && width > getMaxWidth()) {
            width = getMaxWidth();
        }
        if (getMaxHeight() > 0 && height > getMaxHeight()) {
            height = getMaxHeight();
        }
        if (width != popupContainer.getMeasuredWidth() || height != popupContainer.getMeasuredHeight()) {
            popupContainer.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
