package app.core;

import android.app.Activity;

import androidx.annotation.LayoutRes;

import java.util.List;

/**
 * The deep-boost overlay: a full-screen floating window over other apps that turns the icons of
 * the apps being stopped (DeepBoostPopup implements it).
 */
public interface FloatWindowService {
    void showBoostPopup(Activity activity, @LayoutRes int layoutId, List<RefreshableAppInfo> apps);

    void dismiss();
}
