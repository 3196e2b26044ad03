/*
 * Stand-in for MagicIndicator (not served by a registry): what a MagicIndicator shows and passes
 * the pager's events to.
 */
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
    /**
     * Called by MagicIndicator.setNavigator: build the views here.
     */
    void onAttachToMagicIndicator();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
