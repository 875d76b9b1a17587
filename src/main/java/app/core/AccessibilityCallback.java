/*
 * Contract for receiving accessibility events, service lifecycle callbacks (interrupt, connect,
 * unbind) and window changes as node and scan-item lists, with inherited listener registration.
 */
package app.core;

import android.view.accessibility.AccessibilityEvent;

import java.util.List;

public interface AccessibilityCallback extends BaseManager, ListenerRegistry<AccessibilityListener> {

    void onAccessibilityEvent(AccessibilityEvent event);

    void onInterrupted();

    void onServiceConnected();

    void onUnbind();

    void onWindowChanged(List<AccessibilityNode> windowNodes, List<ScanItem> scanItems);
}
