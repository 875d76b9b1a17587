package app.core;

import android.content.Context;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

/**
 * The app's one registry: hands out a single instance per type, whichever call form asks for it.
 * An interface is bound to the class that implements it; a class is made with its (Context)
 * constructor when it has one, else with its no-arg constructor. AppContext, AdServiceLocator,
 * ConfigRepository and EventBus are other names for this same registry.
 */
public class ServiceLocator {
    private static final Map<Class<?>, Class<?>> BINDINGS = new HashMap<>();
    private static final ServiceLocator INSTANCE = new ServiceLocator();
    private static Context context;

    static {
        bind(AdSdk.class, AdManager.class);
        bind(JunkScanner.class, JunkScanManager.class);
        bind(AppLifecycleListener.class, ActivationTracker.class);
        bind(FeatureCooldowns.class, TaskCooldownManager.class);
        bind(AdRequest.class, SceneTrigger.class);
        bind(FloatWindowService.class, DeepBoostPopup.class);
        bind(NotificationContract.class, NotificationPresenter.class);
    }

    private final Map<Class<?>, Object> services = new HashMap<>();

    protected ServiceLocator() {
    }

    private static void bind(Class<?> type, Class<?> implementation) {
        BINDINGS.put(type, implementation);
    }

    public static void init(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    public static Context getContext() {
        return context;
    }

    public static Context getApplicationContext() {
        return context;
    }

    public static ServiceLocator getInstance() {
        return INSTANCE;
    }

    public static ServiceLocator getFactory() {
        return INSTANCE;
    }

    public static ServiceLocator getRegistry() {
        return INSTANCE;
    }

    /**
     * The one instance of the type. It is made outside the lock's map update, because a
     * constructor may itself ask the registry for other services.
     */
    @SuppressWarnings("unchecked")
    public <T> T getService(Class<T> type) {
        Class<?> key = BINDINGS.containsKey(type) ? BINDINGS.get(type) : type;
        synchronized (services) {
            Object existing = services.get(key);
            if (existing != null) {
                return (T) existing;
            }
        }
        Object created = newInstance(key);
        synchronized (services) {
            Object existing = services.get(key);
            if (existing != null) {
                return (T) existing;
            }
            services.put(key, created);
            return (T) created;
        }
    }

    public <T> T get(Class<T> type) {
        return getService(type);
    }

    public <T> T createInstance(Class<T> type) {
        return getService(type);
    }

    public <T> T create(Class<T> type) {
        return getService(type);
    }

    public <T> T getTask(Class<T> type) {
        return getService(type);
    }

    private static Object newInstance(Class<?> type) {
        try {
            try {
                Constructor<?> withContext = type.getDeclaredConstructor(Context.class);
                withContext.setAccessible(true);
                return withContext.newInstance(context);
            } catch (NoSuchMethodException e) {
                Constructor<?> plain = type.getDeclaredConstructor();
                plain.setAccessible(true);
                return plain.newInstance();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + type.getName(), e);
        }
    }
}
