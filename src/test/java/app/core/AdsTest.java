/*
 * Drives the ad manager against eleven configured placements under Robolectric and checks what
 * loads, shows and events do when no ad fills or when the config is cleared. setUp builds the
 * config from PLACEMENTS for each test. The same object is reached as AdSdk through ServiceLocator
 * and as AdManager through AdServiceLocator, so config given to one is seen by the other. Two
 * tests run a minimal launch screen to check that the jump to the main screen happens exactly
 * once, whether the splash ad fails or is never configured.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /** Placement key -> network, type; what HApplication.initAdConfig would hand over. */
    private static final String[][] PLACEMENTS = {
            {"interstitial_exit", "tt", "interstitial"},
            {"interstitial_result", "gdt", "interstitial"},
            {"page_ad_main", "tt", "fullscreen_video"},
            {"reward_tt", "tt", "rewarded_video"},
            {"reward_gdt", "gdt", "rewarded_video"},
            {"draw_tt", "tt", "nativevertical_video"},
            {"banner_tt", "tt", "banner"},
            {"banner_gdt", "gdt", "banner"},
            {"native_tt", "tt", "native"},
            {"native_result", "gdt", "native"},
            {"splash_ad", "gdt", "splash"},
    };

    /**
     * Maps a placement key to the last code seen for it, where -1 marks an event other than a
     * failure.
     */
    private final Map<String, Integer> failures = new HashMap<>();
    private final AdListener failureListener = new EventSubscriber() {
        @Override
        public void onEvent(SceneEvent event) {
            // Any non-failure event overwrites the code with -1. A placement whose last event is
            // not a failure therefore fails the later code check.
            failures.put(event.getPlacement(), -1);
        }

        @Override
        public void onAdFailed(SceneEvent event, int code) {
            failures.put(event.getPlacement(), code);
        }
    };

    private AdManager ads;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        ServiceLocator.init(RuntimeEnvironment.getApplication());
        AdSdk sdk = ServiceLocator.getInstance().getService(AdSdk.class);
        ads = AdServiceLocator.getInstance().get(AdManager.class);
        // Both lookups must give one instance, or the config loaded through sdk would not reach
        // ads.
        assertSame(sdk, ads);
        JSONObject config = new JSONObject();
        for (String[] p : PLACEMENTS) {
            // Each placement gets its network, its ad type and an id built from its key, for
            // example id_banner_tt.
            config.put(p[0], new JSONObject().put("network", p[1]).put("type", p[2]).put("id", "id_" + p[0]));
        }
        sdk.init();
        sdk.loadConfig(new JSONObject().put("ads", config));
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void eachPlacementReachesItsNetworkAndFailsBackAsSceneEvent() {
        ads.addListener(failureListener);
        for (String[] p : PLACEMENTS) {
            // Splash placements are skipped. Every other type, interstitials included, is loaded
            // through loadNativeAd and must be accepted.
            if (!p[2].equals("splash")) {
                assertTrue(p[0], ads.loadNativeAd(activity, p[0], "test", 300, 0));
            }
        }
        // Failure callbacks run on the main looper, so they are recorded only after it is idled.
        shadowOf(Looper.getMainLooper()).idle();
        ads.removeListener(failureListener);

        for (String[] p : PLACEMENTS) {
            if (p[2].equals("splash")) {
                continue;
            }
            // The stand-in SDKs answer "no fill" with their own codes: TT 20001, GDT 5004.
            assertEquals(p[0], Integer.valueOf(p[1].equals("tt") ? 20001 : 5004), failures.get(p[0]));
            assertFalse(ads.hasAd(p[0]));
            assertFalse(ads.showInterstitial(activity, p[0], "test"));
            assertFalse(ads.showInContainer(p[0], new FrameLayout(activity)));
        }
    }

    @Test
    public void withoutConfigEveryCallAnswersFalse() {
        // A null config leaves no placements. Every call below must refuse, and no event of any
        // kind may reach the listener.
        ads.loadConfig(null);
        ads.addListener(failureListener);
        for (String[] p : PLACEMENTS) {
            assertFalse(ads.loadInterstitial(activity, p[0], "test"));
            assertFalse(ads.loadNativeAd(activity, p[0], "test", 300, 0));
            assertFalse(ads.loadSplashAd(activity, p[0], "test", new FrameLayout(activity)));
            assertFalse(ads.hasAd(p[0]));
            assertFalse(ads.showInterstitial(activity, p[0], "test"));
            assertFalse(ads.showInContainer(p[0], new FrameLayout(activity)));
        }
        shadowOf(Looper.getMainLooper()).idle();
        ads.removeListener(failureListener);
        assertTrue(failures.isEmpty());
    }

    @Test
    public void splashWithoutAdJumpsToMainOnceAfterTheDelay() {
        ads.loadConfig(null);
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        splash.prepareWindow();
        // With the 2500 ms delay and no ad configured, nothing happens by 2400 ms, one jump
        // happens by 2600 ms, and there is still only one after a further 5000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2400));
        assertEquals(0, splash.jumps);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(1, splash.jumps);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertEquals(1, splash.jumps);
    }

    @Test
    public void splashAdFailureJumpsToMainOnceWithoutWaiting() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        splash.prepareWindow();
        // splash_ad is a GDT splash placement that gets no fill, so the jump follows the failure
        // as soon as the looper idles, long before 2500 ms. The further 5000 ms shows that the
        // delay timer adds no second jump.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, splash.jumps);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertEquals(1, splash.jumps);
    }

    /** A launch screen as the app's SplashActivity makes one. */
    public static class Splash extends SplashAdActivity {
        /**
         * Counts jumpToMain calls instead of leaving the screen.
         */
        int jumps;
        FrameLayout container;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The container is made right after super.onCreate, and the tests call prepareWindow
            // only after setup, so getAdContainer has a view to return by then.
            container = new FrameLayout(this);
            setContentView(container);
        }

        @Override
        public ViewGroup getAdContainer() {
            return container;
        }

        @Override
        public void jumpToMain() {
            jumps++;
        }

        @Override
        public String getAdKey() {
            return "splash_ad";
        }

        @Override
        public long getSplashDelay() {
            return 2500L;
        }
    }
}
