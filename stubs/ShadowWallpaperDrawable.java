/*
 * Stand-in for the host: Robolectric keeps the wallpaper that is set through WallpaperManager,
 * but WallpaperManager.getDrawable asks a wallpaper service that Robolectric doesn't run and so
 * returns nothing. This shadow hands the kept wallpaper on as the drawable a device would give.
 * It is named in src/test/resources/robolectric.properties.
 */
package stubs;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWallpaperManager;

@Implements(WallpaperManager.class)
public class ShadowWallpaperDrawable extends ShadowWallpaperManager {

	@Implementation
	protected Drawable getDrawable(int which) {
		Bitmap wallpaper = getBitmap(which);
		// With no kept bitmap this returns null, whereas Android falls back to the built-in
		// default wallpaper.
		return wallpaper == null ? null : new BitmapDrawable(RuntimeEnvironment.getApplication().getResources(), wallpaper);
	}
}
