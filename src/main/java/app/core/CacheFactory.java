package app.core;

/**
 * Makes the downloader's cache.
 */
public final class CacheFactory {
    private CacheFactory() {
    }

    public static DownloadCache create() {
        return new DownloadCache();
    }
}
