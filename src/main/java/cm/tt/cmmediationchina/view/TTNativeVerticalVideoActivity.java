package cm.tt.cmmediationchina.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.FrameLayout;

import app.core.AdItem;
import app.core.NativeAdWrapper;
import app.core.TtSdkManager;

/**
 * Full-screen page for a TT vertical video (draw) ad. The ad is handed over in adItem before
 * start(); the page shows it and tells the ad's listener onClose() when it goes away.
 */
public class TTNativeVerticalVideoActivity extends Activity {
    public static AdItem adItem;

    private AdItem item;

    public static void start(Context context) {
        Intent intent = new Intent(context, TTNativeVerticalVideoActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        item = adItem;
        adItem = null;
        FrameLayout container = new FrameLayout(this);
        container.setBackgroundColor(Color.BLACK);
        setContentView(container);
        if (item == null || !TtSdkManager.showAd(item, container)) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (item != null) {
            ((NativeAdWrapper) item.ad).listener.onClose();
        }
    }
}
