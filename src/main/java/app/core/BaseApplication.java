package app.core;

import android.app.Application;

/**
 * Base of the app's Application: onCreate sets the server constants, then the ad configuration,
 * then whatever else the app adds, in that order.
 */
public abstract class BaseApplication extends Application {

    public abstract void initConstants();

    public abstract void initAdConfig();

    public abstract void initExtras();

    @Override
    public void onCreate() {
        super.onCreate();
        initConstants();
        initAdConfig();
        initExtras();
    }
}
