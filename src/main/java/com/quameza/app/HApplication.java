/*
 * Sets up the application: it fills AppConstants, creates the ServiceLocator and AppContext
 * registries and registers them with JsonUtil before the base onCreate runs. The main process
 * alone then starts event tracking, the system-event receiver, scene services and notifications,
 * and records a fixed referrer. attachBaseContext publishes the static instance so getInstance
 * works from the earliest lifecycle point. initAdConfig passes the server config JSON to AdSdk and
 * to JsonUtil parsing. mainActivity is a plain holder filled by setMainActivity.
 */
package com.quameza.app;

import app.core.AdSdk;
import app.core.SceneAction;
import app.core.ConfigRepository;
import app.core.SceneConfigService;
import app.core.SceneConfig;
import app.core.ServerConfig;
import app.core.BaseApplication;
import app.core.NotificationContract;
import app.core.AppConstants;
import app.core.DeviceUtils;
import app.core.EventTracker;
import app.core.JsonUtil;
import app.core.ProcessState;
import app.core.ServiceLocator;
import app.core.AppContext;

import android.content.Context;
import android.preference.PreferenceManager;

import com.quameza.app.main.MainActivity;
import com.quameza.app.main.receiver.SystemEventReceiver;

import org.json.JSONObject;

public class HApplication extends BaseApplication {

    public MainActivity mainActivity;

    public static HApplication instance;

    public static HApplication getInstance() {
        return instance;
    }



    @Override
    public void initConstants() {
        // The host can be overridden with the app.host system property; otherwise the default is
        // used.
        AppConstants.host = System.getProperty("app.host", "api1.service.example");
        AppConstants.secret = "YOUR_API_SECRET";
        AppConstants.configPath = "/api/v7/config/com.xtools.clean.mmmaster";
        AppConstants.countryPath = "/api/v7/country/com.xtools.clean.mmmaster";
        AppConstants.logPath = "/api/v7/log/com.xtools.clean.mmmaster";
        AppConstants.crashPath = "/api/v7/crash/com.xtools.clean.mmmaster";
        AppConstants.campaign = "TTCampaign_1";
        AppConstants.debugMode = false;
    }


    @Override
    public void initAdConfig() {
        JSONObject json = ConfigRepository.getInstance().getService(ServerConfig.class).toJson();
        // With no server config JSON, AdSdk is neither initialized nor configured.
        if (json == null) return;
        AdSdk adSdk = ServiceLocator.getInstance().getService(AdSdk.class);
        // init runs before loadConfig, and scene parsing follows both.
        adSdk.init();
        adSdk.loadConfig(json);
        JsonUtil.parse(json, SceneConfigService.class, SceneAction.class);
    }

    /**
     * 初始化某些服务
     */
    public final void initServices() {
        AppContext.init(this);
        // Starts the SceneConfig service with this application as its context.
        AppContext.getInstance().getService(SceneConfig.class).init(this);
    }

    @Override
    public void initExtras() {
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Assigned after super.attachBaseContext; before that point getInstance returns null.
        instance = this;
    }

    @Override
    public void onCreate() {
        // The registries are built and registered before super.onCreate(), so they already exist
        // while the base class's onCreate runs.
        ServiceLocator.init(this);
        JsonUtil.register(ServiceLocator.getInstance());
        AppContext.init(this);
        JsonUtil.register(AppContext.getInstance());

        super.onCreate();
        // Other processes stop after the registry setup and the base onCreate.
        if (ProcessState.isMainProcess(this)) {
            ServiceLocator.getInstance().getService(EventTracker.class).init();
            SystemEventReceiver.register(this);
            initServices();
            ServiceLocator.getInstance().getService(NotificationContract.class).init();
            // On each main-process start the same referrer string is written under the "referrer"
            // preference and passed to DeviceUtils.trackReferrer.
            PreferenceManager.getDefaultSharedPreferences(this).edit().putString("referrer", "utm_source=TT&utm_medium=campaign_1").apply();
            DeviceUtils.trackReferrer("utm_source=TT&utm_medium=campaign_1");
        }
    }

    public MainActivity getMainActivity() {
        // Returns null until setMainActivity has been called.
        return mainActivity;
    }

    public void setMainActivity(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

}
