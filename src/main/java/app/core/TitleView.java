package app.core;

/**
 * A tab title in a CommonNavigator; it shows whether its page is the current one.
 */
public interface TitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
