package app.core;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

/**
 * Base of the app's screens: the subclass names its layout in getLayoutId(); onCreate inflates it,
 * binds the views with ButterKnife and then calls setupContent(). The bound views stay set for the
 * whole life of the screen (DeepCleanGuideActivity still uses them after super.onDestroy()).
 */
public abstract class BaseActivity extends AppCompatActivity {
    public abstract int getLayoutId();

    public void setupContent() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        setupContent();
    }

    public void setStatusBarColor(int colorRes) {
        getWindow().setStatusBarColor(ContextCompat.getColor(this, colorRes));
    }

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * Whether a step must come before the scan of the feature with this code (0 clean, 1 boost,
     * 4 deep clean, 5 deep boost): the file scans of clean and deep clean need the storage
     * permission; boost and deep boost read processes and need nothing here.
     */
    public boolean needsStoragePermission(int type) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || (type != 0 && type != 4)) {
            return false;
        }
        return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Takes that step: asks for the storage permission with the scan-time request code.
     */
    public void requestStoragePermission(int type) {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, StoragePermission.REQUEST_SCAN);
    }
}
