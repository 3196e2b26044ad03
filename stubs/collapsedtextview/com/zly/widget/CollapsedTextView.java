/*
 * Stand-in for CollapsedTextView (not served by a registry). The app only sets its text, so this
 * is a plain TextView under the name its layout and binding use.
 */
package com.zly.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class CollapsedTextView extends TextView {
    public CollapsedTextView(Context context) {
        super(context);
    }

    public CollapsedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
