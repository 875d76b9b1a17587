package app.core;

import android.app.Activity;
import android.view.ViewGroup;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's ad layer, one instance (it is also the AdSdk the application starts). It reads the ad
 * config, loads each placement through the network adapter that serves it (TtAdAdapter for "tt",
 * GdtAdProvider for "gdt"), keeps the loaded ads until they are shown or released, and tells its
 * AdListeners of every ad event as a SceneEvent carrying the placement key and the scene. A key
 * the config does not name answers false everywhere.
 */
public class AdManager implements AdSdk {
    private final Map<String, AdItem.Placement> placements = new HashMap<>();
    private final Map<String, AdItem> loaded = new HashMap<>();
    private final List<AdListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * Makes both network adapters up front, so the GDT app id is read at start-up.
     */
    @Override
    public void init() {
        controller("tt");
        controller("gdt");
    }

    /**
     * The ad config is the "ads" object of the config JSON, one entry per placement key:
     * <pre>
     * {"ads": {
     *   "splash_ad":         {"network": "tt",  "type": "splash",       "id": "887000001"},
     *   "interstitial_exit": {"network": "gdt", "type": "interstitial", "id": "4000000002"},
     *   "native_result":     {"network": "tt",  "type": "native",       "id": "945000003"},
     *   "banner_main":       {"network": "gdt", "type": "banner",       "id": "4000000004",
     *                         "interval": 30, "size": "small", "style": "bottom"}
     * }}
     * </pre>
     * network: "tt" or "gdt". type: splash, interstitial, fullscreen_video, rewarded_video,
     * nativevertical_video (vertical video), banner or native. id: the network's code id.
     * interval (banner): refresh seconds, 0 or 30 to 120. size (banner): small, middle or large.
     * style (banner, native): where the view sits in its container, top, bottom or centre when
     * absent. A new config replaces the old one; without an "ads" object there are no placements.
     */
    @Override
    public void loadConfig(JSONObject json) {
        placements.clear();
        JSONObject ads = json == null ? null : json.optJSONObject("ads");
        if (ads == null) {
            return;
        }
        Iterator<String> keys = ads.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            JSONObject entry = ads.optJSONObject(key);
            if (entry == null) {
                continue;
            }
            AdItem.Placement placement = new AdItem.Placement();
            placement.key = key;
            placement.network = entry.optString("network");
            placement.type = entry.optString("type");
            placement.id = entry.optString("id");
            placement.interval = entry.optInt("interval");
            placement.size = entry.optString("size");
            placement.style = entry.optString("style");
            placements.put(key, placement);
        }
    }

    public void addListener(AdListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(AdListener listener) {
        listeners.remove(listener);
    }

    /**
     * Loads a splash placement straight into the container. True when the request went out.
     */
    public boolean loadSplashAd(Activity activity, String key, String scene, ViewGroup container) {
        AdItem.Placement placement = placements.get(key);
        AdController controller = placement == null ? null : controller(placement.network);
        if (controller == null || !"splash".equals(placement.type)) {
            return false;
        }
        return controller.loadSplash(activity, container, key, placement.id, callback(placement, scene));
    }

    /**
     * Loads the placement for a later show. True when the request went out.
     */
    public boolean loadInterstitial(Activity activity, String key, String scene) {
        return load(activity, key, scene, 0, 0);
    }

    /**
     * Loads the placement for a later show; a native ad is asked for at width x height.
     */
    public boolean loadNativeAd(Activity activity, String key, String scene, int width, int height) {
        return load(activity, key, scene, width, height);
    }

    private boolean load(Activity activity, String key, String scene, int width, int height) {
        AdItem.Placement placement = placements.get(key);
        AdController controller = placement == null ? null : controller(placement.network);
        if (controller == null) {
            return false;
        }
        AdCallback callback = callback(placement, scene);
        switch (placement.type) {
            case "interstitial":
                return controller.loadInterstitial(activity, key, placement.id, callback);
            case "fullscreen_video":
                return controller.loadFullscreenVideo(activity, key, placement.id, callback);
            case "rewarded_video":
                return controller.loadRewardedVideo(activity, key, placement.id, callback);
            case "nativevertical_video":
                return controller.loadDrawVideo(activity, key, placement.id, callback);
            case "banner":
                return controller.loadBanner(activity, key, placement.id, placement.interval,
                        placement.size, callback);
            case "native":
                return controller.loadNative(activity, key, placement.id, width, height, callback);
            default:
                // A splash loads only into its container, through loadSplashAd.
                return false;
        }
    }

    public boolean hasAd(String key) {
        return loaded.containsKey(key);
    }

    /**
     * Shows the loaded full-screen ad of the placement (interstitial, full-screen, rewarded or
     * vertical video). A shown ad is used up. False when none is loaded or it cannot show.
     */
    public boolean showInterstitial(Activity activity, String key, String scene) {
        AdItem item = loaded.get(key);
        AdController controller = item == null ? null : controller(item.config.network);
        if (controller == null) {
            return false;
        }
        boolean shown;
        switch (item.config.type) {
            case "interstitial":
                shown = controller.showInterstitial(item, activity);
                break;
            case "fullscreen_video":
                shown = controller.showFullscreenVideo(item, activity);
                break;
            case "rewarded_video":
                shown = controller.showRewardedVideo(item, activity);
                break;
            case "nativevertical_video":
                shown = controller.showDrawVideo(item, activity);
                break;
            default:
                // Banners and native ads show in a container, through showInContainer.
                shown = false;
        }
        if (shown) {
            loaded.remove(key);
        }
        return shown;
    }

    /**
     * Puts the loaded banner, native or vertical video ad of the placement into the container. The
     * ad stays loaded, so a rebound view can show it again, until it is released or replaced.
     */
    public boolean showInContainer(String key, ViewGroup container) {
        AdItem item = loaded.get(key);
        AdController controller = item == null ? null : controller(item.config.network);
        if (controller == null) {
            return false;
        }
        switch (item.config.type) {
            case "banner":
                return controller.showBanner(item, container);
            case "native":
                return controller.showNative(item, container);
            case "nativevertical_video":
                return controller.showDrawVideoInContainer(item, container);
            default:
                return false;
        }
    }

    public void releaseAd(String key) {
        loaded.remove(key);
    }

    /**
     * Releases every loaded ad; the config and the listeners stay.
     */
    public void destroy() {
        loaded.clear();
    }

    public void logEvent(Activity activity, String key, String event) {
        Analytics.logEvent(key, event, null);
    }

    private static AdController controller(String network) {
        if ("tt".equals(network)) {
            return AdServiceLocator.getInstance().get(TtAdAdapter.class);
        }
        if ("gdt".equals(network)) {
            return AdServiceLocator.getInstance().get(GdtAdProvider.class);
        }
        return null;
    }

    /**
     * The callback of one request: keeps the loaded ad under its key and passes each event on to
     * the listeners.
     */
    private AdCallback callback(AdItem.Placement placement, String scene) {
        SceneEvent event = new SceneEvent(placement.key, scene);
        return new AdCallback() {
            @Override
            public void onAdLoaded(Object ad, String key, String requestId) {
                if (ad != null) {
                    AdItem item = new AdItem();
                    item.ad = ad;
                    item.config = placement;
                    loaded.put(placement.key, item);
                }
                for (AdListener listener : listeners) {
                    listener.onAdLoaded(event);
                }
            }

            @Override
            public void onAdFailed(int code) {
                for (AdListener listener : listeners) {
                    listener.onAdFailed(event, code);
                }
            }

            @Override
            public void onAdShow() {
                for (AdListener listener : listeners) {
                    listener.onAdShown(event);
                }
            }

            @Override
            public void onAdClicked() {
                for (AdListener listener : listeners) {
                    listener.onAdClicked(event);
                }
            }

            @Override
            public void onAdClose() {
                for (AdListener listener : listeners) {
                    listener.onAdClosed(event);
                }
            }

            @Override
            public void onVideoComplete() {
                for (AdListener listener : listeners) {
                    listener.onAdCompleted(event);
                }
            }
        };
    }
}
