package app.core;

import android.view.Gravity;

/**
 * A loaded ad and the placement it was loaded for.
 */
public class AdItem {
    public Object ad;
    public Placement config;

    /**
     * One placement of the ad config: which network serves it, as which kind, under which code id,
     * and the kind's settings.
     */
    public static class Placement {
        public String key;
        public String network;
        public String type;
        public String id;
        public int interval;
        public String size;
        public String style;

        /**
         * Where an ad view sits in its container: "top", "bottom", else centred.
         */
        public int getDisplayOptions() {
            if ("top".equals(style)) {
                return Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            }
            if ("bottom".equals(style)) {
                return Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            }
            return Gravity.CENTER;
        }
    }
}
