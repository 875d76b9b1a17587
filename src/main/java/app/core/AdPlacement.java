package app.core;

/**
 * Where an ad entry (AdInfo) is shown.
 */
public class AdPlacement {
}
