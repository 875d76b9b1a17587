package app.core;

import android.graphics.RectF;

import java.util.List;

/**
 * The mark under the current tab of a CommonNavigator. It is given the tabs' bounds and follows the
 * pager's scrolling.
 */
public interface Indicator {
    void onPositionDataProvide(List<RectF> positions);

    void onPageScrolled(int position, float positionOffset);
}
