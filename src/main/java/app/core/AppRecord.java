/*
 * Mutable app record holding a name, package name, icon and size, each exposed through a getter
 * and setter pair.
 */
package app.core;

import android.graphics.drawable.Drawable;

public interface AppRecord extends Sizeable, Identifiable {

    String getAppName();

    void setAppName(String appName);

    String getPackageName();

    void setPackageName(String packageName);

    void setIcon(Drawable icon);

    long getSize();

    Drawable getIcon();

    void setSize(long size);
}
