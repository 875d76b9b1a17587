/*
 * Builds the about and exit screens under Robolectric and checks what they show and do: the about
 * screen's name and version text and the mail intent from its contact line, and the exit screen
 * staying open when Back is pressed.
 */
package com.quameza.app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AboutExitTest {

    @Test
    public void aboutShowsNameVersionAndMailLink() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals(about.getString(com.xtools.clean.mmmaster.lite.R.string.app_name),
                about.mTvAppName.getText().toString());
        assertEquals("v1.0.0", about.mTvAppVersion.getText().toString());

        // The click only records a SENDTO intent with a mailto URI; Robolectric does not launch
        // it, so getNextStartedActivity reads it back.
        about.mTvAboutUs.performClick();
        Intent mail = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
    }

    @Test
    public void exitScreenKeepsBack() {
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        // Back goes straight to onKeyDown, and the screen not finishing shows the key is consumed
        // there.
        exit.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(exit.isFinishing());
    }
}
