// Test-only stand-in for an Android 16 class, not part of the app: Robolectric 4.18.1's
// ShadowWallpaperManager names it in a method signature, and SDK 35's android-all lacks it, so
// WallpaperManager fails to load without it. Nothing calls it.
package android.app.wallpaper;

public final class WallpaperDescription
{
}
