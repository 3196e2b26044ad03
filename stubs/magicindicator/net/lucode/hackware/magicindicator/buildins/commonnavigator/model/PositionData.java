/*
 * Stand-in for MagicIndicator (not served by a registry): where one title sits inside its
 * CommonNavigator, in pixels.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

public class PositionData {
    /**
     * Only the title view's bounds are kept here; the library's class also holds the content
     * bounds and helpers such as width() and horizontalCenter().
     */
    public int mLeft;
    public int mTop;
    public int mRight;
    public int mBottom;
}
