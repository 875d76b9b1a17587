/*
 * Runs the app's startup against a local BackendServer that serves a config file and records
 * activation posts. setUp clears the locator's private service map by reflection so each test
 * builds fresh services. It then starts the server and points AppConstants at it, and tearDown
 * stops the server. The tests check that config is fetched and stored, and that activation is
 * posted once and then remembered in shared preferences, or retried on a later start when the
 * server was unreachable.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class BackendTest {
    private static final File CONFIG = new File(BackendServer.DEFAULT_CONFIG);
    private Application app;
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ServiceLocator.init(app);
        Field services = ServiceLocator.class.getDeclaredField("services");
        services.setAccessible(true);
        ((Map<?, ?>) services.get(ServiceLocator.getInstance())).clear();
        // Port 0 lets the system pick a free port, so host must be read back from the server after
        // start.
        server = new BackendServer(0, CONFIG);
        server.start();
        AppConstants.host = server.getHost();
        AppConstants.configPath = "/api/v7/config/com.xtools.clean.mmmaster";
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void startFetchesConfigAndPostsActivationOnce() throws Exception {
        AppContext.getInstance().getService(SceneConfig.class).init(app);
        ServiceLocator.getInstance().getService(PermissionTask.class).start();
        settle();

        JSONObject expected = new JSONObject(new String(Files.readAllBytes(CONFIG.toPath()), "UTF-8"));
        // The repository's copy and a ServerConfig built fresh from the app must both match the
        // file's JSON text.
        assertEquals(expected.toString(), ConfigRepository.getInstance().getService(ServerConfig.class).toJson().toString());
        assertEquals(expected.toString(), new ServerConfig(app).toJson().toString());
        assertEquals(1, server.getActivations().size());
        assertEquals("TT", new JSONObject(server.getActivations().get(0)).getString("channel"));

        // The next start: the flag is kept, so nothing is posted again.
        AppContext.getInstance().getService(SceneConfig.class).init(app);
        new ActivationTracker().onAppStart();
        settle();
        assertEquals(1, server.getActivations().size());
    }

    @Test
    public void unreachableServerLeavesNoConfigAndActivationRetries() throws Exception {
        // Stopping the server before init makes both the config fetch and the activation post
        // fail.
        server.stop();
        AppContext.getInstance().getService(SceneConfig.class).init(app);
        settle();
        assertNull(ConfigRepository.getInstance().getService(ServerConfig.class).toJson());
        assertFalse(app.getSharedPreferences("head_line_active", 0).getBoolean("active", false));

        // A new server may get a different port, so host is set again before the retry.
        server = new BackendServer(0, CONFIG);
        server.start();
        AppConstants.host = server.getHost();
        ServiceLocator.getInstance().getService(AppLifecycleListener.class).onAppStart();
        settle();
        assertEquals(1, server.getActivations().size());
        assertTrue(app.getSharedPreferences("head_line_active", 0).getBoolean("active", false));
    }

    /** Waits for the requests made so far: the client runs them in order, so a last one marks the end. */
    private static void settle() throws InterruptedException {
        AtomicBoolean done = new AtomicBoolean();
        // The callback ignores its arguments and sets done whether the request succeeds or fails,
        // so settle also ends when the server is down.
        EventBus.getInstance().get(NetworkClient.class).get(UrlBuilder.build("/"), null, null, (p, h, e, r) -> done.set(true));
        CleanEnginesTest.waitFor(done::get);
    }
}
