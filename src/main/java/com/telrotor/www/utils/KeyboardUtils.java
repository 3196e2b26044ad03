/*
 * Two separate touch helpers. One hides the soft keyboard when a touch lands outside the given
 * EditText. The other reports whether a tap comes within 500 ms of the last accepted one, keeping
 * that time in a static field shared by every caller in the process.
 */
package com.telrotor.www.utils;

import android.content.Context;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardUtils {

    /**
     * 点击空白处隐藏输入键盘
     *
     * @param view
     * @param event
     * @param context
     */
    public static void clickBlankArea2HideSoftInput(View view, MotionEvent event, Context context) {
        // Any exception, such as one from a null event or a missing input service, is caught and
        // only printed.
        try {
            // 点击EditText以外的区域隐藏键盘
            if (view != null && (view instanceof EditText)) {
                //计算在整个屏幕中position变量中所保存的el的坐标点，并将点击处的坐标也保存到event.getRawX、getY中，
                //之后判断点击处的坐标点（Y轴）是否在所在区域内，如果不在则视点击事件为离开操作
                int[] location = {0, 0};
                view.getLocationOnScreen(location);
                //取得该控件的左x坐标
                int left = location[0];
                //取得该控件的上y坐标
                int top = location[1];
                //取得该控件的右x坐标
                int right = left + view.getWidth();
                //取得该控件的下y坐标
                int bottom = top + view.getHeight();
                // Both the touch's raw coordinates and the view's location are in screen space, so
                // window offsets don't skew the test; a touch exactly on an edge counts as inside.
                if (event.getRawX() < left || event.getRawX() > right || event.getRawY() < top || event.getRawY() > bottom) {
                    //点击活动区域外就隐藏键盘
                    IBinder token = view.getWindowToken();
                    InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Time in milliseconds of the last accepted click; it starts at 0, so the first call is always
     * accepted.
     */
    private static long lastClickTime;

    /**
     * 在调用方法里面加判断  if(KeyboardUtils.isFastDoubleClick()){ return;}
     *
     * @return
     */
    public static boolean isFastDoubleClick() {
        // Only an accepted click updates the time, so rejected taps don't extend the block.
        // Example: taps at t, t+300 and t+600 ms give accepted, rejected, accepted.
        if ((System.currentTimeMillis() - lastClickTime) > 500) {
            lastClickTime = System.currentTimeMillis();
            return false;
        } else {
            return true;
        }
    }
}
