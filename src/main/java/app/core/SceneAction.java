package app.core;

/**
 * The scene-action part of the server config. HApplication names it among the config readers; the
 * app reads nothing from it, so it takes no part of the config.
 */
public class SceneAction {
}
