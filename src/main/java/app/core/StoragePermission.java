package app.core;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * The storage-permission check before a scan (request code 100) and before a clean (101). Each
 * answers true when the permission is missing and has just been requested; the activity goes on
 * in onRequestPermissionsResult.
 */
public final class StoragePermission {
    public static final int REQUEST_SCAN = 100;
    public static final int REQUEST_CLEAN = 101;

    private StoragePermission() {
    }

    public static boolean requestForScan(Activity activity) {
        return requestIfMissing(activity, REQUEST_SCAN);
    }

    public static boolean requestForClean(Activity activity) {
        return requestIfMissing(activity, REQUEST_CLEAN);
    }

    private static boolean requestIfMissing(Activity activity, int requestCode) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, permissions, requestCode);
                return true;
            }
        }
        return false;
    }
}
