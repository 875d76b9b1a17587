package app.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * The GDT app id, from the manifest's application meta-data "gdt_app_id"; null when it is not set.
 */
public final class AppIdResolver {
    private AppIdResolver() {
    }

    public static String resolve(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString("gdt_app_id");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
