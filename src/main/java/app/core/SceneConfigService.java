package app.core;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The scene part of the server config ("scene"), read when HApplication hands the config out:
 * the tags the active scene picks from ("active_tags").
 */
public class SceneConfigService implements JsonUtil.Parser {
    private final List<String> activeTags = new ArrayList<>();

    @Override
    public void parse(JSONObject json) {
        JSONObject scene = json.optJSONObject("scene");
        JSONArray tags = scene == null ? null : scene.optJSONArray("active_tags");
        if (tags == null) {
            return;
        }
        activeTags.clear();
        for (int i = 0; i < tags.length(); i++) {
            activeTags.add(tags.optString(i));
        }
    }

    public List<String> getActiveTags() {
        return activeTags;
    }
}
