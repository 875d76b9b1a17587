/*
 * Draws a bar under the current tab. onPositionDataProvide supplies each tab's bounds, and
 * onPageScrolled supplies the page index and the fraction scrolled toward the next page. Both
 * calls invalidate the view so that onDraw draws the bar again from the stored state.
 */
package app.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A line under the current tab, as wide as the tab; while the pager scrolls it moves toward the
 * next tab.
 */
public class LineIndicator extends View implements Indicator {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float lineHeight;
    private List<RectF> positions = new ArrayList<>();
    private int position;
    private float offset;

    public LineIndicator(Context context) {
        super(context);
        // The bar is 3 dp high, converted to pixels once.
        lineHeight = ScreenUtils.dpToPx(context, 3);
    }

    public void setLineColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    public void onPositionDataProvide(List<RectF> positions) {
        this.positions = positions;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset) {
        this.position = position;
        this.offset = positionOffset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // This skips drawing until bounds exist for the current position, for example before any
        // positions are provided.
        if (position >= positions.size()) {
            return;
        }
        RectF current = positions.get(position);
        // The last tab has no next tab, so the bar stays on it whatever the offset.
        RectF next = position + 1 < positions.size() ? positions.get(position + 1) : current;
        // Both edges are interpolated linearly. For example, a current left of 0, a next left of
        // 100 and an offset of 0.25 give a left of 25.
        float left = current.left + (next.left - current.left) * offset;
        float right = current.right + (next.right - current.right) * offset;
        canvas.drawRect(left, getHeight() - lineHeight, right, getHeight(), paint);
    }
}
