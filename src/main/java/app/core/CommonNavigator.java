/*
 * Builds a tab row inside a horizontal scroll view. onAttachToMagicIndicator asks the adapter for
 * a title view per page and for an indicator, which is layered over the titles in the same frame.
 * onLayout then hands the indicator each title's bounds, and the page callbacks recolour the
 * titles, move the indicator and scroll the row. The adjust mode, pivot and adapter setters take
 * effect only at the next attach, because that is where the views are made. currentIndex outlives
 * a reattach, so the selection is restored.
 */
package app.core;

import android.content.Context;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

import java.util.ArrayList;
import java.util.List;

/**
 * The tab strip a MagicIndicator shows: a row of the adapter's title views with its indicator drawn
 * over them. In adjust mode the titles share the width equally; otherwise the row scrolls and keeps
 * the current title at scrollPivotX of the width.
 */
public class CommonNavigator extends FrameLayout implements IPagerNavigator {
    private final HorizontalScrollView scrollView;
    private final FrameLayout content;
    private final LinearLayout titleContainer;
    private final List<TitleView> titleViews = new ArrayList<>();
    private NavigatorAdapter adapter;
    private Indicator indicator;
    private boolean adjustMode;
    private float scrollPivotX = 0.5f;
    private int currentIndex;

    public CommonNavigator(Context context) {
        super(context);
        scrollView = new HorizontalScrollView(context);
        scrollView.setHorizontalScrollBarEnabled(false);
        // Lets the content stretch to the scroll view's width when the titles are narrower, giving
        // the weighted titles of adjust mode a width to share.
        scrollView.setFillViewport(true);
        content = new FrameLayout(context);
        titleContainer = new LinearLayout(context);
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        content.addView(titleContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        scrollView.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    public void setScrollPivotX(float scrollPivotX) {
        this.scrollPivotX = scrollPivotX;
    }

    public void setAdapter(NavigatorAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAttachToMagicIndicator() {
        // Each attach rebuilds from scratch, dropping the old titles and indicator view, so
        // attaching again does not stack duplicates.
        titleContainer.removeAllViews();
        titleViews.clear();
        if (indicator instanceof View) {
            content.removeView((View) indicator);
        }
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            TitleView title = adapter.getTitleView(getContext(), i);
            titleViews.add(title);
            // In adjust mode every title gets width 0 and weight 1, so four titles on a 400 px row
            // get 100 px each; otherwise each title is as wide as its own content.
            LinearLayout.LayoutParams params = adjustMode
                    ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            titleContainer.addView((View) title, params);
        }
        indicator = adapter.getIndicator(getContext());
        if (indicator instanceof View) {
            // Added after titleContainer, so the indicator is drawn over the titles.
            content.addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // Reapplies the remembered selection to the freshly made title views.
        onPageSelected(currentIndex);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Title bounds exist only after layout, so positions are handed over here: one RectF per
        // title, in page order.
        if (indicator == null) {
            return;
        }
        List<RectF> positions = new ArrayList<>();
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            View title = titleContainer.getChildAt(i);
            positions.add(new RectF(title.getLeft(), title.getTop(), title.getRight(), title.getBottom()));
        }
        indicator.onPositionDataProvide(positions);
        scrollToCurrent();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset);
        }
    }

    @Override
    public void onPageSelected(int position) {
        currentIndex = position;
        for (int i = 0; i < titleViews.size(); i++) {
            if (i == position) {
                titleViews.get(i).onSelected(i, titleViews.size());
            } else {
                titleViews.get(i).onDeselected(i, titleViews.size());
            }
        }
        if (indicator != null) {
            // An offset of 0 puts the indicator exactly on the selected page.
            indicator.onPageScrolled(position, 0);
        }
        scrollToCurrent();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private void scrollToCurrent() {
        // Adjust mode fits every title in view, so there is nothing to scroll; the bound check
        // covers a selection made before the titles exist.
        if (adjustMode || currentIndex >= titleContainer.getChildCount()) {
            return;
        }
        View title = titleContainer.getChildAt(currentIndex);
        // Example: a title spanning 300 to 400 px has centre 350; with pivot 0.5 and a 400 px wide
        // navigator the row scrolls to 350 - 200 = 150, putting that centre mid-view.
        float center = (title.getLeft() + title.getRight()) / 2f;
        scrollView.smoothScrollTo((int) (center - getWidth() * scrollPivotX), 0);
    }
}
