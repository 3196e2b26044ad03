/*
 * Stand-in for MagicIndicator (not served by a registry): one title of a CommonNavigator. Percents
 * run from 0 to 1; onEnter(…, 1, …) means fully current, onLeave(…, 1, …) fully not.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
