package app.core;

/**
 * Calls the callback method of a feature code: 0 clean, 1 boost, 2 cool, 3 battery, 4 deep clean,
 * 5 deep boost, 6 WeChat, 7 short video. Other codes call nothing.
 */
public final class ResultDispatcher {
    private ResultDispatcher() {
    }

    /** One method per feature. */
    public interface ResultCallback {
        void onClean();

        void onBoost();

        void onCooldown();

        void onBatterySave();

        void onDeepClean();

        void onDeepBoost();

        void onWeChatClean();

        void onVideoClean();
    }

    public static void dispatch(int type, ResultCallback callback) {
        switch (type) {
            case 0:
                callback.onClean();
                break;
            case 1:
                callback.onBoost();
                break;
            case 2:
                callback.onCooldown();
                break;
            case 3:
                callback.onBatterySave();
                break;
            case 4:
                callback.onDeepClean();
                break;
            case 5:
                callback.onDeepBoost();
                break;
            case 6:
                callback.onWeChatClean();
                break;
            case 7:
                callback.onVideoClean();
                break;
            default:
                break;
        }
    }
}
