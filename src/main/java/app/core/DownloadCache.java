package app.core;

/**
 * The downloader's cache, made once by CacheFactory and kept by SdkBootstrap.
 */
public class DownloadCache {
}
