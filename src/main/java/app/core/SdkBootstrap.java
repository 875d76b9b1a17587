/*
 * Shared entry point that sets up the download environment once and forwards task calls to a
 * download controller. The constructor runs on the first getInstance call. It takes the controller
 * from DownloadTaskRegistry, installs a default event listener and calls init. init initializes
 * the environment and config loader, sets up the download manager and loads the "misc_config"
 * configuration. Every task method afterwards delegates through getCore, and the cache is created
 * on the first getCache call.
 */
package app.core;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Entry point for SDK initialization and download operations.
 */
public class SdkBootstrap {
    public DownloadController core;
    public DownloadEventListener listener;

    public volatile static SdkBootstrap instance = null;
    public DownloadCache cache;

    public SdkBootstrap(Context context) {
        this.core = DownloadTaskRegistry.getInstance();
        this.listener = new DefaultDownloadEventListener();
        // Runs after core and listener are assigned, using the context from the first getInstance
        // call; contexts passed to later calls are ignored.
        init(context);
    }

    public static SdkBootstrap getInstance(Context context) {
        if (instance == null) {
            synchronized (SdkBootstrap.class) {
                if (instance == null) {
                    instance = new SdkBootstrap(context);
                }
            }
        }
        return instance;
    }

    public final void init(Context context) {
        AppEnvironment.init(context);
        ConfigLoader.init(context);
        // AppEnvironment.getInstance is read here and in the config load below, only after
        // AppEnvironment.init has run above.
        DownloadManager.setup(AppEnvironment.getInstance());
        ConfigManager.getInstance().setEnabled(true);
        ConfigManager.getInstance().load(AppEnvironment.getInstance(), "misc_config", new ConfigParser(), new ConfigFactory(context), new ConfigCallback());
    }

    public String getConfigKey() {
        return AppEnvironment.getChannel();
    }

    public final DownloadController getCore() {
        return core;
    }

    public DownloadEventListener getListener() {
        return listener;
    }

    /**
     * Starts a download task.
     *
     * @param context the Android context
     * @param request the download request configuration
     * @param info    information about the resource to download
     */
    public void fetch(@NonNull Context context, DownloadRequest request, AdInfo info) {
        getCore().startTaskWithDefaults(context, request, info);
    }

    public DownloadCache getCache() {
        if (cache == null) {
            cache = CacheFactory.create();
        }
        return cache;
    }

    public void fetchWithPriority(@NonNull Context context, int priority, DownloadRequest request, AdInfo info) {
        getCore().startTask(context, priority, request, info);
    }

    /**
     * Resets the size of the task with the given id to zero.
     *
     * @param id the task id
     */
    public void resetTaskSize(String id) {
        // Delegates to setTaskSize with a fixed size of 0.
        getCore().setTaskSize(id, 0);
    }

    public void request(String id, int priority, DownloadParams downloadParams, ImageSizeSpec sizeSpec) {
        // The second argument is fixed at 0 for every request made through this method.
        getCore().startTaskWithParams(id, 0, priority, downloadParams, sizeSpec);
    }

    @Deprecated
    public void cancelTask(String id) {
        getCore().cancelTask(id);
    }

    public void setTaskStatus(String key, int value) {
        getCore().setTaskStatus(key, value);
    }

    public void setTaskPaused(String key, boolean value) {
        getCore().setTaskPaused(key, value);
    }

}
