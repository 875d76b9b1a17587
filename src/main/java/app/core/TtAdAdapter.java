/*
 * Implements AdController for the ad SDK. Each load method checks the code id, builds a request id
 * and an AdSlot, starts the SDK load with that format's load listener, and reports a "request"
 * event under "tt". Each show method takes an AdItem and displays the ad object that the matching
 * listener passed to onAdLoaded. Results arrive later through the listeners and the caller's
 * AdCallback, so a true return only means the request was sent. Banners and native ads arrive as
 * rendered Views, full-screen and rewarded videos as SDK ad objects, and draw ads in a wrapper.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import cm.tt.cmmediationchina.view.TTNativeVerticalVideoActivity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import org.json.JSONObject;

public class TtAdAdapter implements AdController {

    public TtAdAdapter() {
        init();
    }

    /**
     * Empty initializer, run from the constructor.
     */
    public final void init() {

    }

    @Override
    public boolean loadSplash(Activity activity, ViewGroup container, String position, String codeId, AdCallback callback) {
        // Splash is the only load that needs an Activity, because its ad loader is created from
        // it; a null activity or an empty code id returns false before anything is reported.
        if (activity == null || TextUtils.isEmpty(codeId)) {
            return false;
        }
        try {
            // The request id is the MD5 of the device id followed by the current time in
            // milliseconds, and it ties together every event of one request; two requests started
            // in the same millisecond on one device get the same id.
            String requestId = Md5Util.md5(DeviceUtils.getDeviceId(AdServiceLocator.getContext()) + System.currentTimeMillis());
            TTAdNative adNativeLoader = TtSdkManager.getAdManager().createAdNative(activity);
            // The accepted image size is the full screen width and 80% of its height, so a
            // 1080×2340 screen asks for 1080×1872.
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(ScreenUtils.getScreenWidth(activity), (int)(0.8f*ScreenUtils.getScreenHeight(activity)))
                    .build();

            // call the loadSplashAd API to load the splash ad
            adNativeLoader.loadSplashAd(adSlot, new SplashLoadListener(this, position, codeId, requestId, callback, container), 3000);

            // The request event is reported only after loadSplashAd returned without throwing, so
            // a failed start yields false and a logged exception instead.
            AdReporter.report("tt", AdReporter.buildEvent(position, codeId, requestId, "splash", "request"));
            return true;
        } catch (Exception e) {
            Analytics.logException(e);
        }
        return false;
    }

    @Override
    public boolean loadFullscreenVideo(Activity activity, String position, String codeId, AdCallback callback) {
        // Unlike loadSplash, a null activity is accepted because the loader is built from the
        // locator context.
        if (TextUtils.isEmpty(codeId)) {
            return false;
        }
        try {
            // Here the "request" event is sent before the load call, and an exception returns
            // false without logging, so a failed start can leave a reported request with no later
            // events.
            String requestId = Md5Util.md5(DeviceUtils.getDeviceId(AdServiceLocator.getContext()) + System.currentTimeMillis());

            Context ctx = AdServiceLocator.getContext();
            TTAdNative adNativeLoader = TtSdkManager.getAdManager().createAdNative(ctx);
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(ScreenUtils.getScreenWidth(ctx), ScreenUtils.getScreenHeight(ctx))
                    .setOrientation(1)
                    .build();

            AdReporter.report("tt", AdReporter.buildEvent(position, codeId, requestId, "fullscreen_video", "request"));
            adNativeLoader.loadFullScreenVideoAd(adSlot, new FullScreenLoadListener(this, position, codeId, requestId, callback));

            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean loadDrawVideo(Activity activity, String position, String codeId, AdCallback callback) {
        if (TextUtils.isEmpty(codeId)) {
            return false;
        }

        // Only the load call is inside the try; an exception while building the request id, loader
        // or slot reaches the caller instead of returning false.
        String requestId = Md5Util.md5(DeviceUtils.getDeviceId(AdServiceLocator.getContext()) + System.currentTimeMillis());

        Context ctx = AdServiceLocator.getContext();
        TTAdNative adNativeLoader = TtSdkManager.getAdManager().createAdNative(ctx);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(ScreenUtils.getScreenWidth(ctx), ScreenUtils.getScreenHeight(ctx))
                .setAdCount(1)
                .build();

        try {
            adNativeLoader.loadDrawFeedAd(adSlot, new DrawLoadListener(this, position, codeId, requestId, callback));

            AdReporter.report("tt", AdReporter.buildEvent(position, codeId, requestId, "nativevertical_video", "request"));
            return true;
        }catch (Exception e){
            Analytics.logException(e);
        }
        return false;
    }

    @Override
    public boolean loadInterstitial(Activity activity, String position, String codeId, AdCallback callback) {
        if (TextUtils.isEmpty(codeId)) {
            return false;
        }
        String requestId = Md5Util.md5(DeviceUtils.getDeviceId(AdServiceLocator.getContext()) + System.currentTimeMillis());

        TTAdNative mTTAdNative = TtSdkManager.getAdManager().createAdNative(AdServiceLocator.getContext());
        Context context = AdServiceLocator.getContext();
        int expressWidth = ScreenUtils.getScreenWidth(context);
        ScreenUtils.getScreenHeight(context);
        // The express view asks for the screen width converted to dp with a height of 0, alongside
        // a fixed 640×320 image size.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(ScreenUtils.pxToDp(context, expressWidth), 0) //期望模板广告view的size,单位dp
                .setImageAcceptedSize(640, 320)
                .build();
        try {

            // InterstitialLoadListener hands the express ad to the callback before rendering it,
            // and showInterstitial later shows that same object.
            mTTAdNative.loadInteractionExpressAd(adSlot, new InterstitialLoadListener(this, position, codeId, requestId, callback));

            AdReporter.report("tt", AdReporter.buildEvent(position, codeId, requestId, "interstitial", "request"));
            return true;
        } catch (Exception e) {
            Analytics.logException(e);
        }
        return false;
    }

    @Override
    public boolean showDrawVideo(AdItem item, final Activity activity) {
        // The ad is not shown here: the item is stored in the activity's static adItem field
        // before start is called, and the locator context replaces a null activity.
        if (item != null && item.ad != null) {
            TTNativeVerticalVideoActivity.adItem = item;
            Context ctx = activity;
            if (activity == null) {
                ctx = AdServiceLocator.getContext();
            }
            TTNativeVerticalVideoActivity.start(ctx);
            return true;
        }
        return false;
    }

    @Override
    public boolean showInterstitial(AdItem item, Activity activity) {
        // item.ad must be the TTNativeExpressAd that InterstitialLoadListener delivered; any other
        // type fails the cast below with a ClassCastException.
        if (item != null && item.ad != null) {
            ((TTNativeExpressAd) item.ad).showInteractionExpressAd(activity);
            return true;
        }
        return false;
    }

    @Override
    public boolean loadRewardedVideo(Activity activity, String position, String codeId, AdCallback callback) {
        if (TextUtils.isEmpty(codeId)) {
            return false;
        }
        try {
            String requestId = Md5Util.md5(DeviceUtils.getDeviceId(AdServiceLocator.getContext()) + System.currentTimeMillis());
            Context ctx = AdServiceLocator.getContext();
            TTAdNative adNativeLoader = TtSdkManager.getAdManager().createAdNative(ctx);

            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(ScreenUtils.getScreenWidth(ctx), ScreenUtils.getScreenHeight(ctx))
                    .setRewardName("reward")
                    .setRewardAmount(1)
                    .setUserID(DeviceUtils.getDeviceId(ctx))
                    .setMediaExtra("media_extra")
                    .setOrientation(1)
                    .build();

            adNativeLoader.loadRewardVideoAd(adSlot, new RewardLoadListener(this, position, codeId, requestId, callback));

            AdReporter.report("tt", AdReporter.buildEvent(position, codeId, requestId, "rewarded_video", "request"));

            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean loadBanner(Activity activity, String position, String codeId, int interval, String size, AdCallback callback) {
        if (TextUtils.isEmpty(codeId)) {
            return false;
        }
        String requestId = Md5Util.md5(DeviceUtils.getDeviceId(AdServiceLocator.getContext()) + System.currentTimeMillis());

        TTAdNative adNativeLoader = TtSdkManager.getAdManager().createAdNative(AdServiceLocator.getContext());
        // The image height follows the size keyword through getBannerHeight, so "middle" asks for
        // 640×260; the express view width is fixed at 350 dp.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(350, 0)//期望模板广告view的size,单位dp
                .setImageAcceptedSize(640, getBannerHeight(size))
                .build();

        try {
            // interval goes to BannerLoadListener unchanged, and only values from 30 to 120 are
            // applied there.
            adNativeLoader.loadBannerExpressAd(adSlot, new BannerLoadListener(this, position, codeId, requestId, size, callback, interval));

            // The banner request event also carries the size keyword, matching the events
            // BannerInteractionListener sends.
            JSONObject extra = AdReporter.buildEvent(position, codeId, requestId, "banner", "request");
            JsonUtil.put(extra, "size", size);
            AdReporter.report("tt", extra);

            return true;
        } catch (Exception e) {
            Analytics.logException(e);
        }

        return false;
    }

    @Override
    public boolean showBanner(AdItem item, ViewGroup container) {
        // item.ad must be a View here, which is what BannerInteractionListener passes to
        // onAdLoaded after rendering; display options come from item.config, so an item without
        // config returns false.
        if (item != null && item.ad != null && item.config != null) {
            return AdReporter.addToContainer((View) item.ad, container, item.config.getDisplayOptions());
        }
        return false;
    }

    @Override
    public boolean loadNative(Activity activity, String position, String codeId, int width, int height, AdCallback callback) {
        if (TextUtils.isEmpty(codeId)) {
            return false;
        }
        String requestId = Md5Util.md5(DeviceUtils.getDeviceId(AdServiceLocator.getContext()) + System.currentTimeMillis());

        TTAdNative mTTAdNative = TtSdkManager.getAdManager().createAdNative(AdServiceLocator.getContext());

        // The requested width and height go to the express view size unchanged, while the image
        // size stays 640×320.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(640, 320)
                .setExpressViewAcceptedSize(width, height) //期望模板广告view的size,单位dp
                .setAdCount(1).build();

        try {
            mTTAdNative.loadNativeExpressAd(adSlot, new NativeLoadListener(this, position, codeId, requestId, callback));

            AdReporter.report("tt", AdReporter.buildEvent(position, codeId, requestId, "native", "request"));
            return true;
        } catch (Exception e) {
            Analytics.logException(e);
        }

        return false;
    }

    @Override
    public boolean showDrawVideoInContainer(AdItem item, ViewGroup container) {
        if (item != null && item.ad != null) {
            // Display inside a container is delegated to TtSdkManager.showAd.
            return TtSdkManager.showAd(item, container);
        }
        return false;
    }

    @Override
    public boolean showRewardedVideo(AdItem item, Activity activity) {
        // item.ad must be the TTRewardVideoAd from RewardLoadListener; true means the show call
        // was made, not that the video played.
        if (item != null && item.ad != null) {
            ((TTRewardVideoAd) item.ad).showRewardVideoAd(activity);
            return true;
        }
        return false;
    }

    @Override
    public boolean showFullscreenVideo(AdItem item, Activity activity) {
        // item.ad must be the TTFullScreenVideoAd from FullScreenLoadListener; any other type
        // fails the cast.
        if (item != null && item.ad != null) {
            ((TTFullScreenVideoAd) item.ad).showFullScreenVideoAd(activity);
            return true;
        }
        return false;
    }

    @Override
    public boolean showNative(AdItem item, ViewGroup container) {
        // Native items hold the rendered View from NativeInteractionListener and are added to the
        // container the same way banners are.
        if (item != null && item.ad != null && item.config != null) {
            return AdReporter.addToContainer((View) item.ad, container, item.config.getDisplayOptions());
        }
        return false;
    }

    /**
     * Maps a size keyword to a banner image height: "small" gives 150, "middle" 260 and "large"
     * 400, while null, empty or any other text also gives 150.
     */
    public final int getBannerHeight(String type) {
        if (TextUtils.isEmpty(type)) {
            return 150;
        }
        switch (type) {
            case "small":
                return 150;
            case "middle":
                return 260;
            case "large":
                return 400;
            default:
                return 150;
        }
    }
}
