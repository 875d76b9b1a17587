/*
 * Stand-in for MagicIndicator's navigator interface (net.lucode.hackware.magicindicator, not
 * served here): what MagicIndicator tells the navigator it holds.
 */
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onAttachToMagicIndicator();
}
