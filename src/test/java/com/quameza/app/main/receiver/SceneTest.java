/*
 * Tests that system broadcasts open the matching scene screens. Screen on opens the lock screen,
 * power connected and a new package open the clean alert with their page types, a package update
 * opens nothing, and unlocking opens the scene the config names as active. The service locator is
 * emptied and re-registered before each test, so no config from an earlier test lingers.
 */
package com.quameza.app.main.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import app.core.JsonUtil;
import app.core.SceneAction;
import app.core.SceneConfigService;
import app.core.ServiceLocator;

import com.quameza.app.main.alert.CleanAlertActivity;
import com.quameza.app.main.lock.LockScreenActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SceneTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ServiceLocator.init(app);
        // services is a private map inside the locator, reached by reflection and cleared;
        // JsonUtil.register then adds its entries back into the empty locator.
        Field services = ServiceLocator.class.getDeclaredField("services");
        services.setAccessible(true);
        ((Map<?, ?>) services.get(ServiceLocator.getInstance())).clear();
        JsonUtil.register(ServiceLocator.getInstance());
    }

    @Test
    public void screenPowerAndPackageEventsOpenTheirScenes() {
        assertEquals(LockScreenActivity.class.getName(), send(new Intent(Intent.ACTION_SCREEN_ON)).getComponent().getClassName());

        Intent charge = send(new Intent(Intent.ACTION_POWER_CONNECTED));
        assertEquals(CleanAlertActivity.class.getName(), charge.getComponent().getClassName());
        // Power connected opens the clean alert with page type 2; a newly added package gives page
        // type 4.
        assertEquals(2, charge.getIntExtra("page_type", 0));

        Intent installed = send(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.game")));
        assertEquals(4, installed.getIntExtra("page_type", 0));

        Intent update = new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.game"));
        update.putExtra(Intent.EXTRA_REPLACING, true);
        // An added package marked as replacing is an update and starts no screen, so send returns
        // null.
        assertNull(send(update));
    }

    @Test
    public void unlockOpensAnActiveSceneTheConfigNames() throws Exception {
        // Loads a scene config whose active_tags list holds a single tag, "cool", before the
        // unlock.
        JsonUtil.parse(new JSONObject("{\"scene\":{\"active_tags\":[\"cool\"]}}"), SceneConfigService.class, SceneAction.class);
        Intent active = send(new Intent(Intent.ACTION_USER_PRESENT));
        assertEquals(3, active.getIntExtra("page_type", 0));
        // The unlock stores when the active scene fired, under "active_trigger_time" in the
        // "scene" preferences.
        assertTrue(app.getSharedPreferences("scene", 0).getLong("active_trigger_time", 0) > 0);
    }

    private Intent send(Intent event) {
        app.sendBroadcast(event);
        // The looper is idled so the receivers run before the started screen is read; the result
        // is null when nothing was started.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }
}
