/*
 * Stand-in for the host: Robolectric 4.18.1's ShadowWallpaperManager names this class, which
 * Android SDK 35 does not have. An empty class of the name lets the shadow load under SDK 35.
 */
package android.app.wallpaper;

/**
 * Empty, unlike Android's class of this name.
 */
public final class WallpaperDescription {
}
