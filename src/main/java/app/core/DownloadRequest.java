package app.core;

/**
 * A request to download an ad's file, handed to the DownloadController with the ad's AdInfo.
 */
public class DownloadRequest {
}
