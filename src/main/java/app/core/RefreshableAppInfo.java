package app.core;

import android.content.Context;

/**
 * Adds context-based name, timestamp and refresh to AppInfo2 and Identifiable.
 */
public interface RefreshableAppInfo extends AppInfo2, Identifiable {

    String getName(Context context);

    long getTimestamp(Context context);

    void refresh(Context context);
}
