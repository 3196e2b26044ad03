/*
 * Stand-in for FlycoTabLayout (not served by a registry): told when a tab is tapped.
 */
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    /**
     * A tab other than the current one was tapped; the pager has moved to it.
     */
    void onTabSelect(int position);

    /**
     * The current tab was tapped again.
     */
    void onTabReselect(int position);
}
