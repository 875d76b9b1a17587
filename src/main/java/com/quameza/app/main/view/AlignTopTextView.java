package com.quameza.app.main.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text whose glyphs start at the view's top edge, without the font's top padding: the small unit
 * beside a large figure lines up with the figure's top.
 */
public class AlignTopTextView extends AppCompatTextView {

    public AlignTopTextView(@NonNull Context context) {
        this(context, null);
    }

    public AlignTopTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setIncludeFontPadding(false);
    }
}
