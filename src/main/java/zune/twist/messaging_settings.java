/*
 * Fills R.layout.messaging_settings's image view with the current system wallpaper from
 * WallpaperManager, center-cropped so it fills the view without distortion.
 */
package zune.twist;

import android.app.Activity;
import android.app.WallpaperManager;
import android.os.Bundle;
import android.widget.ImageView;

public class messaging_settings  extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.messaging_settings);
        
        WallpaperManager wm = WallpaperManager.getInstance(this);
        ImageView wp = findViewById(R.id.wallpaper);
        wp.setImageDrawable(wm.getDrawable());
        wp.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }
}
