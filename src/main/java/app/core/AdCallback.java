package app.core;

/**
 * Events of one ad request, from an adapter back to whoever asked for the ad.
 */
public interface AdCallback {

    /**
     * ad is what a show call needs later: an SDK ad object, a View or a NativeAdWrapper; null when
     * the ad was already placed on screen (splash).
     */
    void onAdLoaded(Object ad, String placement, String requestId);

    void onAdFailed(int code);

    void onAdShow();

    void onAdClicked();

    void onAdClose();

    void onVideoComplete();
}
