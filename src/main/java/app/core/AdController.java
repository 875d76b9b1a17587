package app.core;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Load methods take an ad key and an ad id and report through AdCallback. Show methods take a
 * LoadedAd plus a host activity or container.
 */
public interface AdController extends AdBase {

    boolean showInterstitial(LoadedAd ad, Activity activity);

    boolean showBanner(LoadedAd ad, ViewGroup container);

    boolean loadBanner(Activity activity, ViewGroup container, String adKey, String adId,
                       AdCallback callback);

    /**
     * Width and height are passed on as the requested banner size.
     */
    boolean loadSizedBanner(Activity activity, String adKey, String adId, int width, int height,
                            AdCallback callback);

    /**
     * count and scene are passed through with the native request.
     */
    boolean loadNative(Activity activity, String adKey, String adId, int count, String scene,
                       AdCallback callback);

    boolean loadInterstitial(Activity activity, String adKey, String adId, AdCallback callback);

    boolean showRewardedVideo(LoadedAd ad, Activity activity);

    boolean showNative(LoadedAd ad, ViewGroup container);

    boolean loadRewardedVideo(Activity activity, String adKey, String adId, AdCallback callback);

    boolean showFullscreenVideo(LoadedAd ad, Activity activity);

    boolean showNativeBanner(LoadedAd ad, ViewGroup container);

    boolean loadFullscreenVideo(Activity activity, String adKey, String adId, AdCallback callback);

    boolean showSplash(LoadedAd ad, Activity activity);

    boolean loadSplash(Activity activity, String adKey, String adId, AdCallback callback);

}
