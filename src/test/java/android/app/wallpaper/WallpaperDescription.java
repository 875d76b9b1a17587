/*
 * Test-only stand-in for the Android 16 (API 36) class of this name. Robolectric 4.18.1's
 * ShadowWallpaperManager names it in its fields and methods, and android-all 35 (the SDK the tests
 * run on here) lacks it, so WallpaperManager could not load in a test without it. Nothing calls it.
 */
package android.app.wallpaper;

public final class WallpaperDescription {
    private WallpaperDescription() {
    }
}
