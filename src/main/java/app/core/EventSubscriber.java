/*
 * Funnels the ad-listener callbacks into one abstract method: each of the six callbacks passes its
 * event unchanged to onEvent.
 */
package app.core;

/**
 * An AdListener that hands every ad event, whatever its kind, to onEvent.
 */
public abstract class EventSubscriber implements AdListener {

    public abstract void onEvent(SceneEvent event);

    @Override
    public void onAdLoaded(SceneEvent event) {
        onEvent(event);
    }

    @Override
    public void onAdFailed(SceneEvent event, int code) {
        // The failure code is dropped; a subclass that needs it has to override onAdFailed.
        onEvent(event);
    }

    @Override
    public void onAdShown(SceneEvent event) {
        onEvent(event);
    }

    @Override
    public void onAdClicked(SceneEvent event) {
        onEvent(event);
    }

    @Override
    public void onAdClosed(SceneEvent event) {
        onEvent(event);
    }

    @Override
    public void onAdCompleted(SceneEvent event) {
        onEvent(event);
    }
}
