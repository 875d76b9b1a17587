package app.core;

/**
 * The settings an ad entry (AdInfo2) comes with.
 */
public class AdConfig {
}
