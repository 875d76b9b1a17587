package app.core;

/**
 * An ad event for AdListeners: the placement key it concerns and the scene that asked for it.
 */
public class SceneEvent {
    private final String placement;
    public final String scene;

    public SceneEvent(String placement, String scene) {
        this.placement = placement;
        this.scene = scene;
    }

    public String getPlacement() {
        return placement;
    }
}
