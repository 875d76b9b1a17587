package app.core;

import android.content.Context;

/**
 * Makes the tabs of a CommonNavigator: how many, each tab's title view and the indicator.
 */
public abstract class NavigatorAdapter {
    public abstract int getCount();

    public abstract TitleView getTitleView(Context context, int index);

    public abstract Indicator getIndicator(Context context);
}
