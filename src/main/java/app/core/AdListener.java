package app.core;

/**
 * Hears AdManager's ad events, for every placement.
 */
public interface AdListener {

    void onAdLoaded(SceneEvent event);

    void onAdFailed(SceneEvent event, int code);

    void onAdShown(SceneEvent event);

    void onAdClicked(SceneEvent event);

    void onAdClosed(SceneEvent event);

    void onAdCompleted(SceneEvent event);
}
