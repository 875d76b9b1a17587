/*
 * Turns feature codes into card records for the result page. getCardItemByTypes walks the codes in
 * order and asks create for each one. create maps a code to its drawable, color and string
 * resources, and make resolves the color and strings through the Context. Each card therefore
 * holds final values and needs no Context later. Unknown codes give null and are dropped.
 */
package com.quameza.app.bean;

import android.content.Context;

import com.xtools.clean.mmmaster.lite.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A card of the result page offering a feature not yet run: its feature code (0 clean, 1 boost,
 * 2 cool, 3 battery, 4 deep clean, 5 deep boost, 6 WeChat, 7 short video), icon, icon background,
 * title, description and button text.
 */
public class CardItem {
    private final int type;
    private final int iconRes;
    /**
     * Holds a resolved ARGB color value, not a resource id, because make reads it through
     * getResources().getColor.
     */
    private final int iconColor;
    private final String title;
    private final String content;
    private final String buttonText;

    public CardItem(int type, int iconRes, int iconColor, String title, String content, String buttonText) {
        this.type = type;
        this.iconRes = iconRes;
        this.iconColor = iconColor;
        this.title = title;
        this.content = content;
        this.buttonText = buttonText;
    }

    /** The cards of the given feature codes, in their order; unknown codes get no card. */
    public static List<CardItem> getCardItemByTypes(List<Integer> types, Context context) {
        List<CardItem> cards = new ArrayList<>();
        // A null list gives an empty list rather than null, so callers can always iterate the
        // result.
        if (types == null) {
            return cards;
        }
        // Each Integer is unboxed here, so a null element in the list throws NullPointerException.
        for (int type : types) {
            CardItem card = create(type, context);
            // Duplicates are kept and order is preserved: codes [1, 1, 9] give two boost cards and
            // no card for 9.
            if (card != null) {
                cards.add(card);
            }
        }
        return cards;
    }

    private static CardItem create(int type, Context context) {
        // The card text reuses button strings. Deep clean, WeChat and short video show the clean
        // button text, and deep boost shows the boost button text. Only the icon, color, title and
        // content tell these cards apart.
        switch (type) {
            case 0:
                return make(context, 0, R.drawable.icon_clean_wancheng, R.color.card_clean,
                        R.string.clean_text, R.string.card_content_clean, R.string.card_execute_clean);
            case 1:
                return make(context, 1, R.drawable.icon_boost_wancheng, R.color.card_boost,
                        R.string.boost_text, R.string.card_content_boost, R.string.card_execute_boost);
            case 2:
                return make(context, 2, R.drawable.icon_cool_wancheng, R.color.card_cool,
                        R.string.cooler_text, R.string.card_content_cool, R.string.card_execute_cool);
            case 3:
                return make(context, 3, R.drawable.icon_bartery_wancheng, R.color.card_battery,
                        R.string.battery_saver_text, R.string.card_content_battery, R.string.card_execute_battery);
            case 4:
                return make(context, 4, R.drawable.ic_deep_clean, R.color.card_deep_clean,
                        R.string.deep_clean_text, R.string.card_content_deep_clean, R.string.card_execute_clean);
            case 5:
                return make(context, 5, R.drawable.ic_deep_boost, R.color.card_deep_boost,
                        R.string.deep_boost_text, R.string.card_content_deep_boost, R.string.card_execute_boost);
            case 6:
                return make(context, 6, R.drawable.icon_weixinjieshu, R.color.card_wechat,
                        R.string.wechat, R.string.card_content_wechat, R.string.card_execute_clean);
            case 7:
                return make(context, 7, R.drawable.icon_shipinjieshu, R.color.card_video,
                        R.string.video_clean_text, R.string.card_content_video, R.string.card_execute_clean);
            default:
                return null;
        }
    }

    private static CardItem make(Context context, int type, int iconRes, int colorRes, int titleRes,
                                 int contentRes, int buttonRes) {
        // Resources are read once here. A missing color or string id throws
        // Resources.NotFoundException while the card list is being built.
        return new CardItem(type, iconRes, context.getResources().getColor(colorRes),
                context.getString(titleRes), context.getString(contentRes), context.getString(buttonRes));
    }

    public int getType() {
        return type;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getIconColor() {
        return iconColor;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getButtonText() {
        return buttonText;
    }
}
