/*
 * Implements AdController on top of the SDK's ad classes, using an app id resolved once at
 * construction. Each load method checks its arguments, makes a trace id, builds the SDK ad with a
 * listener, starts the load and reports a "request" event. The listener reports loaded,
 * impression, clicked, complete or failed events under "gdt" with that trace id and forwards them
 * to the optional callback. The ad object passed to onAdLoaded comes back later inside AdItem.ad,
 * and the matching show method casts it to the same type. Draw video and fullscreen video are not
 * supported and always return false.
 */
package app.core;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import java.util.List;

import org.json.JSONObject;

public class GdtAdProvider implements AdController {

    /**
     * Set by the constructor through initAppId and passed to every SDK ad constructor below, so it
     * must be resolved before any load call.
     */
    public String appId;

    public GdtAdProvider() {
        initAppId();
    }

    /**
     * Final so subclasses can't change what the constructor runs; calling it again re-reads the id
     * from the current context.
     */
    public final void initAppId() {
        appId = AppIdResolver.resolve(AdServiceLocator.getContext());
    }

    /**
     * Loads an interstitial. The UnifiedInterstitialAD handed to onAdLoaded is what
     * showInterstitial casts and shows. Returns false without reporting anything when activity is
     * null or posId is empty.
     */
    @Override
    public boolean loadInterstitial(Activity activity, String adKey, String posId, AdCallback callback) {
        if (activity == null || TextUtils.isEmpty(posId)) {
            return false;
        }
        // One id per load call, made from the MD5 of the device id plus the current time in ms.
        // Every event of this ad carries it, and onAdLoaded passes it to the callback, which lets
        // reports from the same load be joined.
        final String adTraceId = Md5Util.md5(DeviceUtils.getDeviceId(AdServiceLocator.getContext()) + System.currentTimeMillis());
        // Holder so the listener can hand the ad back once it is loaded
        final UnifiedInterstitialAD[] interstitial = new UnifiedInterstitialAD[1];
        // The listener reads interstitial[0], which this assignment fills once the constructor
        // returns; callbacks are expected to arrive after that.
        interstitial[0] = new UnifiedInterstitialAD(activity, appId, posId, new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                // The "loaded" event is reported before the callback runs, so it is recorded even
                // if the callback throws.
                JSONObject msg = AdReporter.buildEvent(adKey, posId, adTraceId, "interstitial", "loaded");
                AdReporter.report("gdt", msg);
                if (callback != null) {
                    callback.onAdLoaded(interstitial[0], adKey, adTraceId);
                }
            }

            @Override
            public void onADExposure() {
                // Exposure is the point where the callback hears onAdShow; nothing is forwarded on
                // open.
                JSONObject msg = AdReporter.buildEvent(adKey, posId, adTraceId, "interstitial", "impression");
                AdReporter.report("gdt", msg);
                if (callback != null) {
                    callback.onAdShow();
                }
            }

            @Override
            public void onADClicked() {
                JSONObject msg = AdReporter.buildEvent(adKey, posId, adTraceId, "interstitial", "clicked");
                AdReporter.report("gdt", msg);
                if (callback != null) {
                    callback.onAdClicked();
                }
            }

            // Leaving the app and opening are ignored: no report and no callback.
            @Override
            public void onADLeftApplication() {}

            // Close is forwarded but not reported.
            @Override
            public void onADClosed() {
                if (callback != null) {
                    callback.onAdClose();
                }
            }

            @Override
            public void onADOpened() {}

            @Override
            public void onNoAD(AdError error) {
                // The failure event carries both the SDK error code and message, while the
                // callback gets only the code.
                JSONObject msg = AdReporter.buildEvent(adKey, posId, adTraceId, "interstitial", "failed");
                JsonUtil.put(msg, "code", error.getErrorCode());
                JsonUtil.put(msg, "msg", error.getErrorMsg());
                AdReporter.report("gdt", msg);
                if (callback != null) {
                    callback.onAdFailed(error.getErrorCode());
                }
            }
        });
        try {
            // The "request" event is reported only after loadAD returns without throwing. A true
            // result means the request went out, not that an ad arrived; that comes later through
            // the listener.
            interstitial[0].loadAD();
            JSONObject msg = AdReporter.buildEvent(adKey, posId, adTraceId, "interstitial", "request");
            AdReporter.report("gdt", msg);
            return true;
        } catch (Exception e) {
            Analytics.logException(e);
        }
        // Reached only when loading threw; the exception is logged and no request event is sent.
        return false;
    }

    /**
     * Unlike the other loaders, the splash is fetched and shown in one step, so onAdLoaded is
     * never called and there is no matching show method.
     */
    @Override
    public boolean loadSplash(Activity activity, ViewGroup container, String adKey, String posId, AdCallback callback) {
        if (activity == null || TextUtils.isEmpty(posId)) {
            return false;
        }
        final String adTraceId = Md5Util.md5(DeviceUtils.getDeviceId(AdServiceLocator.getContext()) + System.currentTimeMillis());
        SplashAD splash = new SplashAD(activity, appId, posId, new SplashADListener() {
            @Override
            public void onADPresent() {
                // For splash, presenting is treated as both "loaded" and shown: it is the event
                // that triggers onAdShow here.
                JSONObject msg = AdReporter.buildEvent(adKey, posId, adTraceId, "splash", "loaded");
                AdReporter.report("gdt", msg);
                if (callback != null) {
                    callback.onAdShow();
                }
            }

            @Override
            public void onADExposure() {
                // Splash exposure is reported but not forwarded, since onAdShow already fired on
                // present.
                JSONObject msg = AdReporter.buildEvent(adKey, posId, adTraceId, "splash", "impression");
                AdReporter.report("gdt", msg);
            }

            @Override
            public void onADClicked() {
                JSONObject msg = AdReporter.buildEvent(adKey, posId, adTraceId, "splash", "clicked");
                AdReporter.report("gdt", msg);
                if (callback != null) {
                    callback.onAdClicked();
                }
            }

            @Override
            public void onADTick(long millisUntilFinished) {}

            // Dismissal is the splash's close signal to the callback.
            @Override
            public void onADDismissed() {
                if (callback != null) {
                    callback.onAdClose();
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                JSONObject msg = AdReporter.buildEvent(adKey, posId, adTraceId, "splash", "failed");
                JsonUtil.put(msg, "code", adError.getErrorCode());
                JsonUtil.put(msg, "msg", adError.getErrorMsg());
                AdReporter.report("gdt", msg);
                if (callback != null) {
                    callback.onAdFailed(adError.getErrorCode());
                }
            }
        });
        try {
            // The container must already be in the layout; the SDK fetches into it and shows there
            // directly.
            splash.fetchAndShowIn(container);
            JSONObject msg = AdReporter.buildEvent(adKey, posId, adTraceId, "splash", "request");
            AdReporter.report("gdt", msg);
            return true;
        } catch (Exception e) {
            Analytics.logException(e);
        }
        return false;
    }

    /**
     * Expects adItem.ad to be a View and adItem.config to be set. The view is added with the config's
     * display options, and the add result is returned.
     */
    @Override
    public boolean showBanner(AdItem adItem, ViewGroup container) {
        if (adItem == null || adItem.ad == null || adItem.config == null) {
            return false;
        }
        // Returns whatever AdReporter.addToContainer reports; the view's own rendering is not
        // triggered here.
        return AdReporter.addToContainer((View) adItem.ad, container, adItem.config.getDisplayOptions());
    }

    /**
     * Draw video is not supported by this provider, so showing, loading and the draw-video show
     * below always return false.
     */
    @Override
    public boolean showDrawVideoInContainer(AdItem adItem, ViewGroup container) {
        return false;
    }

    @Override
    public boolean loadDrawVideo(Activity activity, String adKey, String posId, AdCallback callback) {
        return false;
    }

    /**
     * adItem.ad must be the RewardVideoAD from loadRewardedVideo; any other type throws
     * ClassCastException. activity is not read.
     */
    @Override
    public boolean showRewardedVideo(AdItem adItem, Activity activity) {
        // Null checks cover only the item and its ad; config is not needed for rewarded video.
        if (adItem == null || adItem.ad == null) {
            return false;
        }
        ((RewardVideoAD) adItem.ad).showAD();
        return true;
    }

    /**
     * Fullscreen video loading and showing are not supported and always return false.
     */
    @Override
    public boolean loadFullscreenVideo(Activity activity, String adKey, String posId, AdCallback callback) {
        return false;
    }

    /**
     * Loads a rewarded video. The RewardVideoAD handed to onAdLoaded is what showRewardedVideo casts
     * and shows.
     */
    @Override
    public boolean loadRewardedVideo(Activity activity, String adKey, String posId, AdCallback callback) {
        // Same argument rule as the other loaders: no activity or empty posId returns false with
        // nothing reported.
        if (activity == null || TextUtils.isEmpty(posId)) {
            return false;
        }
        final String adTraceId = Md5Util.md5(DeviceUtils.getDeviceId(AdServiceLocator.getContext()) + System.currentTimeMillis());
        // Holder so the listener can hand the ad back once it is loaded
        final RewardVideoAD[] rewardVideo = new RewardVideoAD[1];
        // rewardVideo[0] is read by onADLoad, so it relies on this assignment being done before
        // the load finishes.
        rewardVideo[0] = new RewardVideoAD(activity, appId, posId, new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                JSONObject msg = AdReporter.buildEvent(adKey, posId, adTraceId, "rewarded_video", "loaded");
                AdReporter.report("gdt", msg);
                if (callback != null) {
                    callback.onAdLoaded(rewardVideo[0], adKey, adTraceId);
                }
            }

            // Caching and show are ignored; the impression is taken from onADExpose instead.
            @Override
            public void onVideoCached() {}

            @Override
            public void onADShow() {}

            // onADExpose, not onADShow, is what reports the impression and calls onAdShow.
            @Override
            public void onADExpose() {
                JSONObject msg = AdReporter.buildEvent(adKey, posId, adTraceId, "rewarded_video", "impression");
                AdReporter.report("gdt", msg);
                if (callback != null) {
                    callback.onAdShow();
                }
            }

            // The reward event forwards nothing; the callback only learns the video finished
            // through onVideoComplete.
            @Override
            public void onReward() {}

            @Override
            public void onADClick() {
                JSONObject msg = AdReporter.buildEvent(adKey, posId, adTraceId, "rewarded_video", "clicked");
                AdReporter.report("gdt", msg);
                if (callback != null) {
                    callback.onAdClicked();
                }
            }

            // Completion is both reported as "complete" and forwarded, so a reward decision can
            // hang off the callback.
            @Override
            public void onVideoComplete() {
                JSONObject msg = AdReporter.buildEvent(adKey, posId, adTraceId, "rewarded_video", "complete");
                AdReporter.report("gdt", msg);
                if (callback != null) {
                    callback.onVideoComplete();
                }
            }

            @Override
            public void onADClose() {
                if (callback != null) {
                    callback.onAdClose();
                }
            }

            @Override
            public void onError(AdError adError) {
                JSONObject msg = AdReporter.buildEvent(adKey, posId, adTraceId, "rewarded_video", "failed");
                JsonUtil.put(msg, "code", adError.getErrorCode());
                JsonUtil.put(msg, "msg", adError.getErrorMsg());
                AdReporter.report("gdt", msg);
                if (callback != null) {
                    callback.onAdFailed(adError.getErrorCode());
                }
            }
        });
        // Same rule as the interstitial: a thrown load means false and no request event.
        try {
            rewardVideo[0].loadAD();
            JSONObject msg = AdReporter.buildEvent(adKey, posId, adTraceId, "rewarded_video", "request");
            AdReporter.report("gdt", msg);
            return true;
        } catch (Exception e) {
            Analytics.logException(e);
        }
        return false;
    }

    /**
     * Draw video cannot be shown because it is never loaded.
     */
    @Override
    public boolean showDrawVideo(AdItem adItem, Activity activity) {
        return false;
    }

    /**
     * Shows the UnifiedInterstitialAD loaded by loadInterstitial; any other ad type throws
     * ClassCastException.
     */
    @Override
    public boolean showInterstitial(AdItem adItem, Activity activity) {
        if (adItem == null || adItem.ad == null) {
            return false;
        }
        ((UnifiedInterstitialAD) adItem.ad).show();
        return true;
    }

    /**
     * Fullscreen video is never loaded, so there is nothing to show.
     */
    @Override
    public boolean showFullscreenVideo(AdItem adItem, Activity activity) {
        return false;
    }

    /**
     * size is not read; the banner size is left to the SDK. autoRefreshInterval is checked below
     * before use.
     */
    @Override
    public boolean loadBanner(Activity activity, String adKey, String posId, int autoRefreshInterval, String size, AdCallback callback) {
        if (activity == null || TextUtils.isEmpty(posId)) {
            return false;
        }
        final String adTraceId = Md5Util.md5(DeviceUtils.getDeviceId(AdServiceLocator.getContext()) + System.currentTimeMillis());
        // Holder so the listener can hand the ad back once it is loaded
        final UnifiedBannerView[] banner = new UnifiedBannerView[1];
        // The banner view itself is what onAdLoaded passes on, and showBanner later adds that same
        // object to a container as a View.
        banner[0] = new UnifiedBannerView(activity, appId, posId, new UnifiedBannerADListener() {
            @Override
            public void onADReceive() {
                JSONObject msg = AdReporter.buildEvent(adKey, posId, adTraceId, "banner", "loaded");
                AdReporter.report("gdt", msg);
                if (callback != null) {
                    callback.onAdLoaded(banner[0], adKey, adTraceId);
                }
            }

            @Override
            public void onADExposure() {
                JSONObject msg = AdReporter.buildEvent(adKey, posId, adTraceId, "banner", "impression");
                AdReporter.report("gdt", msg);
                if (callback != null) {
                    callback.onAdShow();
                }
            }

            @Override
            public void onADClosed() {
                if (callback != null) {
                    callback.onAdClose();
                }
            }

            @Override
            public void onADClicked() {
                JSONObject msg = AdReporter.buildEvent(adKey, posId, adTraceId, "banner", "clicked");
                AdReporter.report("gdt", msg);
                if (callback != null) {
                    callback.onAdClicked();
                }
            }

            // Leaving the app and overlay open or close are ignored for banners.
            @Override
            public void onADLeftApplication() {}

            @Override
            public void onNoAD(AdError error) {
                JSONObject msg = AdReporter.buildEvent(adKey, posId, adTraceId, "banner", "failed");
                JsonUtil.put(msg, "code", error.getErrorCode());
                JsonUtil.put(msg, "msg", error.getErrorMsg());
                AdReporter.report("gdt", msg);
                if (callback != null) {
                    callback.onAdFailed(error.getErrorCode());
                }
            }

            @Override
            public void onADOpenOverlay() {}

            @Override
            public void onADCloseOverlay() {}
        });
        try {
            // Only 0 or an interval of 30 to 120 is passed on; anything else falls back to 0
            if (autoRefreshInterval == 0 || (autoRefreshInterval >= 30 && autoRefreshInterval <= 120)) {
                // Example: 45 is passed on as is; 10 or 200 fall to the else branch and refresh is
                // set to 0.
                banner[0].setRefresh(autoRefreshInterval);
            } else {
                banner[0].setRefresh(0);
            }
            banner[0].loadAD();
            JSONObject msg = AdReporter.buildEvent(adKey, posId, adTraceId, "banner", "request");
            // refresh_time records the requested interval, not the applied one, so a request of 10
            // is reported as 10 although 0 was set.
            JsonUtil.put(msg, "refresh_time", autoRefreshInterval);
            AdReporter.report("gdt", msg);
            return true;
        } catch (Exception e) {
            Analytics.logException(e);
        }
        return false;
    }

    /**
     * Adds a NativeExpressADView from loadNative to the container, then renders it.
     * Render runs even when the add fails, and the add result is what is returned.
     */
    @Override
    public boolean showNative(AdItem adItem, ViewGroup container) {
        if (adItem == null || adItem.ad == null || adItem.config == null) {
            return false;
        }
        NativeExpressADView ad = (NativeExpressADView) adItem.ad;
        boolean result = AdReporter.addToContainer(ad, container, adItem.config.getDisplayOptions());
        ad.render();
        return result;
    }

    /**
     * spaceWidth and spaceHeight are not read; the size comes from the fixed ADSize below.
     */
    @Override
    public boolean loadNative(Activity activity, String adKey, String posId, int spaceWidth, int spaceHeight, AdCallback callback) {
        if (activity == null || TextUtils.isEmpty(posId)) {
            return false;
        }
        final String adTraceId = Md5Util.md5(DeviceUtils.getDeviceId(AdServiceLocator.getContext()) + System.currentTimeMillis());
        // The native ad is built and loaded in one call; the single view returned is what
        // showNative later adds and renders.
        NativeExpressAD nativeAD = new NativeExpressAD(activity, new ADSize(-1, -2), appId, posId, new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onADLoaded(List<NativeExpressADView> ads) {
                JSONObject msg = AdReporter.buildEvent(adKey, posId, adTraceId, "native", "loaded");
                AdReporter.report("gdt", msg);
                if (callback != null) {
                    // Only the first view is passed on, matching the count of 1 requested below;
                    // an empty list would throw here.
                    callback.onAdLoaded(ads.get(0), adKey, adTraceId);
                }
            }

            // Render outcomes are ignored here; showNative calls render() after placing the
            // view.
            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {}

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {}

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {
                JSONObject msg = AdReporter.buildEvent(adKey, posId, adTraceId, "native", "impression");
                AdReporter.report("gdt", msg);
                if (callback != null) {
                    callback.onAdShow();
                }
            }

            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {
                JSONObject msg = AdReporter.buildEvent(adKey, posId, adTraceId, "native", "clicked");
                AdReporter.report("gdt", msg);
                if (callback != null) {
                    callback.onAdClicked();
                }
            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {
                if (callback != null) {
                    callback.onAdClose();
                }
            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {}

            @Override
            public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {}

            @Override
            public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {}

            @Override
            public void onNoAD(AdError error) {
                JSONObject msg = AdReporter.buildEvent(adKey, posId, adTraceId, "native", "failed");
                JsonUtil.put(msg, "code", error.getErrorCode());
                JsonUtil.put(msg, "msg", error.getErrorMsg());
                AdReporter.report("gdt", msg);
                if (callback != null) {
                    callback.onAdFailed(error.getErrorCode());
                }
            }
        });

        try {
            // Video options must be set before loadAD so they apply to this request; video plays
            // muted when it starts.
            nativeAD.setVideoOption(new VideoOption.Builder()
                        .setAutoPlayPolicy(0)
                        .setAutoPlayMuted(true)
                        .build());
            // Asks for exactly one ad, which is why onADLoaded only takes the first element.
            nativeAD.loadAD(1);
            JSONObject msg = AdReporter.buildEvent(adKey, posId, adTraceId, "native", "request");
            AdReporter.report("gdt", msg);
            return true;
        } catch (Exception e) {
            // Any failure setting options or loading lands here, returns false and skips the
            // request event.
            Analytics.logException(e);
        }
        return false;
    }
}
