package app.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.json.JSONObject;

/**
 * Ad event reports (one per request stage, tagged with the network) and placing ad views.
 */
public final class AdReporter {
    private AdReporter() {
    }

    /**
     * One stage of one request: type is the ad kind (splash, interstitial, native, ...), event the
     * stage (request, loaded, failed, impression, clicked, ...).
     */
    public static JSONObject buildEvent(String placement, String codeId, String requestId,
                                        String type, String event) {
        JSONObject json = new JSONObject();
        JsonUtil.put(json, "placement", placement);
        JsonUtil.put(json, "code_id", codeId);
        JsonUtil.put(json, "request_id", requestId);
        JsonUtil.put(json, "type", type);
        JsonUtil.put(json, "event", event);
        return json;
    }

    /**
     * Sends the event to analytics under "ad", with the network ("tt" or "gdt") as the action.
     */
    public static void report(String network, JSONObject event) {
        Analytics.logEvent("ad", network, event);
    }

    /**
     * Puts the ad view alone into the container, full width at the given gravity, and shows the
     * container. False when there is no view or no container.
     */
    public static boolean addToContainer(View ad, ViewGroup container, int gravity) {
        if (ad == null || container == null) {
            return false;
        }
        if (ad.getParent() instanceof ViewGroup) {
            ((ViewGroup) ad.getParent()).removeView(ad);
        }
        container.removeAllViews();
        container.addView(ad, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
        container.setVisibility(View.VISIBLE);
        return true;
    }
}
