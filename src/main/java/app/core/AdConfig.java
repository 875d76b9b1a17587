package app.core;

/**
 * The settings an ad entry (AdInfo) comes with.
 */
public class AdConfig {
}
