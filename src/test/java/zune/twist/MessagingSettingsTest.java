/*
 * Checks that messaging settings shows the system wallpaper as its background image, filling the
 * view by cropping.
 */
package zune.twist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MessagingSettingsTest {

	@Test
	public void showsSystemWallpaperCroppedToFill() throws Exception {
		// A 30 by 20 solid red bitmap makes the shown image easy to recognise by size and colour.
		Bitmap wallpaper = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
		wallpaper.eraseColor(Color.RED);
		WallpaperManager.getInstance(RuntimeEnvironment.getApplication()).setBitmap(wallpaper);

		messaging_settings activity = Robolectric.setupActivity(messaging_settings.class);
		ImageView view = (ImageView) activity.findViewById(R.id.wallpaper);

		assertEquals(ImageView.ScaleType.CENTER_CROP, view.getScaleType());
		assertTrue(view.getDrawable() instanceof BitmapDrawable);
		Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
		// Width 30 means the bitmap itself is shown unscaled; CENTER_CROP does the cropping only
		// when the view draws.
		assertEquals(30, shown.getWidth());
		assertEquals(Color.RED, shown.getPixel(5, 5));
	}
}
