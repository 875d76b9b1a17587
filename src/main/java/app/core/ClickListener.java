package app.core;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The click listener the generated bindings attach: ButterKnife's debouncing listener, whose
 * doClick receives each accepted click.
 */
public abstract class ClickListener extends DebouncingOnClickListener {
}
