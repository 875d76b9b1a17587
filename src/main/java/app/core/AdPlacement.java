package app.core;

/**
 * Where an ad entry (AdInfo2) is shown.
 */
public class AdPlacement {
}
