package app.core;

import android.os.Bundle;
import android.transition.TransitionManager;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.quameza.app.view.MyToolbar;
import com.quameza.app.view.ScanView;
import com.xtools.clean.mmmaster.lite.R;

/**
 * Base of the scan-and-clean screens (junk, deep, short-video and WeChat clean). Their layout
 * holds a MyToolbar with the id tool_bar, whose title is getTitleRes(); the size figure is drawn
 * by updateSizeText from getTotalSize(); once the scan ends animateResultView puts the results in
 * place of the scan animation.
 */
public abstract class BaseScanActivity extends BaseActivity {

    public abstract int getTitleRes();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyToolbar toolbar = findViewById(R.id.tool_bar);
        if (toolbar != null) {
            toolbar.setTitle(getString(getTitleRes()));
        }
    }

    /**
     * The close icon goes through onBackPressed, so a screen's own back handling (stopping its
     * scan) runs for it too.
     */
    @Override
    public void setupContent() {
        MyToolbar bar = findViewById(R.id.tool_bar);
        if (bar != null) {
            bar.setOnClickCloseListener(v -> onBackPressed());
        }
    }

    /**
     * The size the screen shows: found so far while scanning, selected afterwards.
     */
    public long getTotalSize() {
        return 0;
    }

    /**
     * Shows this size; the screens override it to write their figure and unit views.
     */
    public void updateSizeText(long size) {
    }

    public void refreshSize() {
        updateSizeText(getTotalSize());
    }

    public void setToolbarColor(int colorRes) {
        MyToolbar toolbar = findViewById(R.id.tool_bar);
        if (toolbar != null) {
            toolbar.setBackgroundColor(ContextCompat.getColor(this, colorRes));
        }
        setStatusBarColor(colorRes);
    }

    /**
     * With results, the scan animation leaves and the layout moves the results up in its place;
     * without, the animation stays as the empty state.
     */
    public void animateResultView(ConstraintLayout root, ScanView scanView, boolean hasResults) {
        if (!hasResults) {
            return;
        }
        TransitionManager.beginDelayedTransition(root);
        scanView.setVisibility(View.GONE);
    }
}
