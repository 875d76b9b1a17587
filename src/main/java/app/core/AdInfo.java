/*
 * A read-only view of one ad entry: its content (title, description, image, icon, URL, tags),
 * display and behaviour flags, start and end times, count, priority, placement, config and raw
 * JSON. The interface only declares getters.
 */
package app.core;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public interface AdInfo {

    AdConfig getConfig();

    String getType();

    String getUrl();

    boolean isVisible();

    long getEndTime();

    Map<String, String> getExtras();

    long getStartTime();

    boolean isClickable();

    String getTitle();

    boolean isMuted();

    boolean isEnabled();

    String getLabel();

    boolean isOpen();

    int getCount();

    public AdPlacement getTarget();

    String getImage();

    JSONObject getJson();

    int getPriority();

    String getIcon();

    boolean isRequired();

    String getDescription();

    List<String> getTags();
}
