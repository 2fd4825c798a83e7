/*
 * Checks the general settings screen: its checkboxes, the wallpaper button and the zip entry, each
 * reading and writing the preferences file that AppsTest.prefs opens.
 */
package zune.twist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GeneralSettingsTest {

	@Test
	public void checkboxesShowAndSaveTheirFlags() {
		// Only showemail is saved; the other boxes start checked, so an absent flag reads as true.
		AppsTest.prefs().edit().putBoolean("showemail", false).commit();
		general_settings activity = Robolectric.setupActivity(general_settings.class);
		CheckBox messaging = (CheckBox) activity.findViewById(R.id.show_messaging);
		CheckBox email = (CheckBox) activity.findViewById(R.id.show_email);

		assertTrue(messaging.isChecked());
		assertFalse(email.isChecked());
		assertTrue(((CheckBox) activity.findViewById(R.id.show_facebook)).isChecked());
		assertTrue(((CheckBox) activity.findViewById(R.id.show_twitter)).isChecked());

		messaging.performClick();
		email.performClick();
		((CheckBox) activity.findViewById(R.id.show_twitter)).performClick();

		// Each click saves at once: messaging and twitter flip to false, email to true, and
		// showfacebook, never clicked, is never written.
		assertFalse(AppsTest.prefs().getBoolean("showmessaging", true));
		assertTrue(AppsTest.prefs().getBoolean("showemail", false));
		assertFalse(AppsTest.prefs().getBoolean("showtwitter", true));
		assertFalse(AppsTest.prefs().contains("showfacebook"));
	}

	@Test
	public void wallpaperStartsSystemPicker() {
		general_settings activity = Robolectric.setupActivity(general_settings.class);

		activity.findViewById(R.id.wallpaper).performClick();

		// The action opens the system wallpaper chooser, not a screen of this app.
		assertEquals(Intent.ACTION_SET_WALLPAPER, shadowOf(activity).getNextStartedActivity().getAction());
	}

	@Test
	public void zipEntryShowsSavesAndHides() {
		general_settings activity = Robolectric.setupActivity(general_settings.class);
		EditText entry = (EditText) activity.findViewById(R.id.entry);
		View save = activity.findViewById(R.id.button_pins);
		// The entry and its save button, which has the id button_pins, stay hidden until the zip
		// button is tapped.
		assertEquals(View.GONE, entry.getVisibility());

		activity.findViewById(R.id.zip).performClick();
		assertEquals(View.VISIBLE, entry.getVisibility());
		assertEquals(View.VISIBLE, save.getVisibility());

		entry.setText("90210");
		save.performClick();

		// Saving stores the text as a string under zip and hides both views again; WeatherTest
		// sets its zip through the same steps.
		assertEquals("90210", AppsTest.prefs().getString("zip", null));
		assertEquals(View.GONE, entry.getVisibility());
		assertEquals(View.GONE, save.getVisibility());
		assertEquals("Zip set to 90210", ShadowToast.getTextOfLatestToast());
	}
}
