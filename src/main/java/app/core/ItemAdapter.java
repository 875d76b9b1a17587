/*
 * Base for receivers of list changes: subclasses must handle range changes, updates, start, finish
 * and view binding, while insertions and offset default to no-ops and header and footer counts to
 * zero.
 */
package app.core;

import android.view.View;

public abstract class ItemAdapter {

    public abstract void onRangeChanged(int start, int count);

    public void onRangeInserted(int start, int count) {}

    public abstract void onRangeUpdated(int start, int count, int type);

    public abstract void onStart();
    public abstract void onFinish();
    public void setOffset(int offset){}

    public abstract void onViewBound(View view);

    public int getHeaderCount(){
        return 0;
    }
    public int getFooterCount() {
        return 0;
    }
}
