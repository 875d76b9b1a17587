/*
 * Checks that looking up one type through every entry point of the locator and its related holders
 * yields one object. init runs first with the Robolectric application, then each accessor's result
 * is compared by identity with the first lookup.
 */
package app.core;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The one registry: every name and call form hands out the same instance of a type.
 */
@RunWith(RobolectricTestRunner.class)
public class RegistryTest {

    @Test
    public void everyCallFormGivesTheSameInstance() {
        ServiceLocator.init(RuntimeEnvironment.getApplication());
        EventTracker tracker = ServiceLocator.getInstance().getService(EventTracker.class);
        assertNotNull(tracker);
        // assertSame compares references, so an equal but separate tracker from any accessor fails
        // the test.
        assertSame(tracker, ServiceLocator.getInstance().get(EventTracker.class));
        assertSame(tracker, ServiceLocator.getInstance().createInstance(EventTracker.class));
        assertSame(tracker, ServiceLocator.getFactory().create(EventTracker.class));
        assertSame(tracker, ServiceLocator.getRegistry().get(EventTracker.class));
        assertSame(tracker, AppContext.getInstance().getService(EventTracker.class));
        assertSame(tracker, AppContext.getFactory().create(EventTracker.class));
        assertSame(tracker, AdServiceLocator.getInstance().get(EventTracker.class));
        assertSame(tracker, ConfigRepository.getInstance().getService(EventTracker.class));
        assertSame(tracker, EventBus.getInstance().getTask(EventTracker.class));
        // The two locators must also hand back the very same context object.
        assertSame(ServiceLocator.getContext(), AdServiceLocator.getContext());
    }
}
