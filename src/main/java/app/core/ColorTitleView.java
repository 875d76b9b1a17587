/*
 * Tab title whose text colour follows selection: the navigator calls onSelected or onDeselected,
 * and each call applies one of the two stored colours.
 */
package app.core;

import android.content.Context;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A tab title in one colour when its page is shown and another otherwise.
 */
public class ColorTitleView extends AppCompatTextView implements TitleView {
    private int normalColor;
    private int selectedColor;

    public ColorTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // Four dp of side padding, converted to pixels for this screen's density; there is no top
        // or bottom padding.
        int padding = ScreenUtils.dpToPx(context, 4);
        setPadding(padding, 0, padding, 0);
        setSingleLine();
        setTextSize(13);
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
        setTextColor(normalColor);
    }

    /**
     * Only stores the colour; it shows at the next onSelected call.
     */
    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(selectedColor);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(normalColor);
    }
}
