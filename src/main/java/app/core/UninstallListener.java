package app.core;

import java.util.List;

/**
 * Told by UninstallController when its app list is loaded or changes.
 */
public interface UninstallListener {
    /** An app was installed and put into the list at index. */
    void onAppAdded(List<AppInfo> data, int index);

    /** The app at index was removed from the phone and from the list. */
    void onAppRemoved(List<AppInfo> data, int index);

    void onLoadComplete();

    /** An app in the list was updated in place. */
    void onAppsChanged();
}
