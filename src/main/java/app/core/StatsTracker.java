/*
 * Reports result-page card events through Analytics under the "result" category. Each method
 * builds a JSONObject of params and logs it. Every click method maps to trackClick with a fixed
 * card name.
 */
package app.core;

import com.quameza.app.bean.CardItem;

import org.json.JSONObject;

import java.util.List;

/**
 * Events of the result page's cards: which were shown after which feature, and which was tapped.
 */
public final class StatsTracker {
    private StatsTracker() {
    }

    public static void trackCardsShown(List<CardItem> cards, int fromType) {
        // The card types are joined with commas and no spaces. For example, cards of types A and B
        // give "A,B", and an empty list gives "".
        StringBuilder types = new StringBuilder();
        for (CardItem card : cards) {
            if (types.length() > 0) {
                types.append(',');
            }
            types.append(card.getType());
        }
        JSONObject params = new JSONObject();
        // The feature the page follows goes in "from", next to the joined card types.
        JsonUtil.put(params, "from", fromType);
        JsonUtil.put(params, "cards", types.toString());
        Analytics.logEvent("result", "card_show", params);
    }

    public static void trackCleanClick() {
        trackClick("clean");
    }

    public static void trackBoostClick() {
        trackClick("boost");
    }

    public static void trackCoolerClick() {
        trackClick("cool");
    }

    public static void trackBatteryClick() {
        trackClick("battery");
    }

    public static void trackDeepCleanClick() {
        trackClick("deep_clean");
    }

    public static void trackDeepBoostClick() {
        trackClick("deep_boost");
    }

    public static void trackWeChatClick() {
        trackClick("wechat");
    }

    public static void trackVideoCleanClick() {
        trackClick("video_clean");
    }

    /**
     * All click events share the "card_click" name and differ only in the "card" value, so they
     * can be grouped in one report.
     */
    private static void trackClick(String card) {
        JSONObject params = new JSONObject();
        JsonUtil.put(params, "card", card);
        Analytics.logEvent("result", "card_click", params);
    }
}
