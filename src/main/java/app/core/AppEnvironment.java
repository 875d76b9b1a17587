package app.core;

import android.content.Context;

import org.json.JSONObject;

/**
 * The downloader's view of the app: its context, channel, toast handler and the download settings
 * the "misc_config" load hands in (ConfigCallback). Set up once by SdkBootstrap.
 */
public final class AppEnvironment {
    private static volatile AppEnvironment instance;
    private static final DownloadUiHandler downloadUiHandler = new DownloadUiHandler();

    private final Context context;
    private volatile JSONObject downloadSettings = new JSONObject();

    private AppEnvironment(Context context) {
        this.context = context;
    }

    public static synchronized void init(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext();
            instance = new AppEnvironment(app != null ? app : context);
        }
    }

    public static AppEnvironment getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.context;
    }

    public static String getChannel() {
        return AppConstants.campaign;
    }

    public static DownloadUiHandler getDownloadUiHandler() {
        return downloadUiHandler;
    }

    public static JSONObject getDownloadSettings() {
        return instance.downloadSettings;
    }

    void setDownloadSettings(JSONObject settings) {
        this.downloadSettings = settings;
    }
}
