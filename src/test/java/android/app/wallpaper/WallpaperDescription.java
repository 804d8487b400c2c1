package android.app.wallpaper;

/**
 * Test-only stand-in for the API 36 type that Robolectric 4.18's ShadowWallpaperManager names in its fields and
 * methods: the tests run on SDK 35 (the android-all jar at hand), where the type is missing and the shadow would not
 * load. Nothing calls it on SDK 35.
 */
public final class WallpaperDescription {
    private WallpaperDescription() {}
}
