package app.core;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Load methods take an ad key and an ad id and report through AdCallback. Show methods take an
 * AdItem plus a host activity or container. Several names say another kind than the one they
 * serve; the kind each serves is noted at it.
 */
public interface AdController extends AdBase {

    /** Shows a vertical video (draw) ad. */
    boolean showInterstitial(AdItem item, Activity activity);

    /** Shows a banner in the container. */
    boolean showInline(AdItem item, ViewGroup container);

    /** Loads a splash ad and shows it in the container. */
    boolean loadInline(Activity activity, ViewGroup container, String adKey, String adId,
                       AdCallback callback);

    /**
     * Loads a native ad. Width and height are passed on as the requested size.
     */
    boolean loadSizedFullscreen(Activity activity, String adKey, String adId, int width, int height,
                            AdCallback callback);

    /**
     * Loads a banner. interval (refresh seconds) and size (small, middle, large) are passed
     * through with the banner request.
     */
    boolean loadNamedFullscreen(Activity activity, String adKey, String adId, int interval, String size,
                       AdCallback callback);

    /** Loads an interstitial. */
    boolean preloadRewarded(Activity activity, String adKey, String adId, AdCallback callback);

    /** Shows a rewarded video. */
    boolean showRewarded(AdItem item, Activity activity);

    /** Shows a native ad in the container. */
    boolean removeBanner(AdItem item, ViewGroup container);

    /** Loads a vertical video (draw) ad. */
    boolean loadRewarded(Activity activity, String adKey, String adId, AdCallback callback);

    /** Shows an interstitial. */
    boolean destroyInterstitial(AdItem item, Activity activity);

    /** Shows a vertical video (draw) ad in the container. */
    boolean removeInline(AdItem item, ViewGroup container);

    /** Loads a rewarded video. */
    boolean loadFullscreen(Activity activity, String adKey, String adId, AdCallback callback);

    /** Shows a full-screen video. */
    boolean closeFullscreen(AdItem item, Activity activity);

    /** Loads a full-screen video. */
    boolean preloadFullscreen(Activity activity, String adKey, String adId, AdCallback callback);

}
