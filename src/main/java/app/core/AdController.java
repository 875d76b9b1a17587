package app.core;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Load methods take an ad key and an ad id and report through AdCallback. Show methods take an
 * AdItem plus a host activity or container.
 */
public interface AdController extends AdBase {

    boolean showDrawVideo(AdItem item, Activity activity);

    boolean showBanner(AdItem item, ViewGroup container);

    /** Loads a splash ad and shows it in the container. */
    boolean loadSplash(Activity activity, ViewGroup container, String adKey, String adId,
                       AdCallback callback);

    /**
     * Width and height are passed on as the requested size.
     */
    boolean loadNative(Activity activity, String adKey, String adId, int width, int height,
                            AdCallback callback);

    /**
     * interval (refresh seconds) and size (small, middle, large) are passed through with the
     * request.
     */
    boolean loadBanner(Activity activity, String adKey, String adId, int interval, String size,
                       AdCallback callback);

    boolean loadInterstitial(Activity activity, String adKey, String adId, AdCallback callback);

    boolean showRewardedVideo(AdItem item, Activity activity);

    boolean showNative(AdItem item, ViewGroup container);

    boolean loadDrawVideo(Activity activity, String adKey, String adId, AdCallback callback);

    boolean showInterstitial(AdItem item, Activity activity);

    boolean showDrawVideoInContainer(AdItem item, ViewGroup container);

    boolean loadRewardedVideo(Activity activity, String adKey, String adId, AdCallback callback);

    boolean showFullscreenVideo(AdItem item, Activity activity);

    boolean loadFullscreenVideo(Activity activity, String adKey, String adId, AdCallback callback);

}
