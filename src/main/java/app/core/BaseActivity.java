package app.core;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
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
}
