/*
 * Shows the exit layout and logs an exit event on creation. The Back key is swallowed so this
 * screen cannot be left with it, while other keys go to the superclass.
 */
package com.quameza.app.main;

import app.core.Analytics;
import core.SimpleActivity;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.Nullable;

import com.xtools.clean.mmmaster.lite.R;

public class ExitActivity extends SimpleActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);

        Analytics.logEvent("exit", "create", null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
