/*
 * Subclasses call prepareWindow to register the listener, load the ad and start the fallback
 * timer. The adShown and jumped flags link the timer to the listener. Each path out goes through
 * goMain, which is guarded by jumped.
 */
package app.core;

import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A launch screen with a splash ad: prepareWindow() shows the getAdKey() ad in getAdContainer(),
 * then jumpToMain() runs exactly once, when the ad closes or fails, or when getSplashDelay()
 * passes with no ad on screen.
 */
public abstract class SplashAdActivity extends AppCompatActivity {
    private boolean adShown;
    private boolean jumped;

    /**
     * AdManager sends every placement's events to this listener; isSplash keeps only the events
     * for getAdKey().
     */
    private final AdListener splashListener = new AdListener() {
        @Override
        public void onAdLoaded(SceneEvent event) {
            if (isSplash(event)) {
                // A loaded ad counts as shown, so the timer stays quiet and the close or fail
                // callback makes the jump.
                adShown = true;
            }
        }

        @Override
        public void onAdFailed(SceneEvent event, int code) {
            if (isSplash(event)) {
                goMain();
            }
        }

        @Override
        public void onAdShown(SceneEvent event) {
            if (isSplash(event)) {
                adShown = true;
            }
        }

        @Override
        public void onAdClicked(SceneEvent event) {
        }

        @Override
        public void onAdClosed(SceneEvent event) {
            if (isSplash(event)) {
                goMain();
            }
        }

        @Override
        public void onAdCompleted(SceneEvent event) {
        }
    };

    public abstract ViewGroup getAdContainer();

    public abstract void jumpToMain();

    public abstract String getAdKey();

    public abstract long getSplashDelay();

    public void prepareWindow() {
        AdManager adManager = AdServiceLocator.getInstance().getService(AdManager.class);
        adManager.addListener(splashListener);
        adManager.loadSplashAd(this, getAdKey(), "splash", getAdContainer());
        // For example, with a 3000 ms delay and an ad loaded at 1000 ms, the timer fires at 3000
        // ms and does nothing; the jump waits for the ad to close.
        EventBus.getInstance().get(MainThreadTimer.class).schedule(getSplashDelay(), 0, new DelayCallback() {
            @Override
            public void onEvent(long time) {
                if (!adShown) {
                    goMain();
                }
            }
        });
    }

    private boolean isSplash(SceneEvent event) {
        return event != null && getAdKey().equals(event.getPlacement());
    }

    private void goMain() {
        // jumped makes the jump happen once whichever callback comes first, and isDestroyed stops
        // a late event from navigating away from a dead activity.
        if (jumped || isDestroyed()) {
            return;
        }
        jumped = true;
        // The listener is dropped before jumpToMain, so later ad events for this screen are not
        // delivered.
        AdServiceLocator.getInstance().getService(AdManager.class).removeListener(splashListener);
        jumpToMain();
    }

    @Override
    protected void onDestroy() {
        // Also covers leaving before any jump happened, so AdManager keeps no reference to a
        // destroyed activity.
        AdServiceLocator.getInstance().getService(AdManager.class).removeListener(splashListener);
        super.onDestroy();
    }
}
