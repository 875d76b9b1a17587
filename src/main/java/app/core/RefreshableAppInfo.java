package app.core;

import android.content.Context;

/**
 * Adds context-based name, timestamp and refresh to AppRecord and Identifiable.
 */
public interface RefreshableAppInfo extends AppRecord, Identifiable {

    String getName(Context context);

    long getTimestamp(Context context);

    void refresh(Context context);
}
