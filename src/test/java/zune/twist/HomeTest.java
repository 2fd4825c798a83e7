/*
 * Checks home as a launcher starts it: the tile labels, which screen each tile opens, app tiles
 * bound through apps' menu, and the one-time scan of launchable packages. launch builds home from
 * the package's own launcher intent, and started taps a tile and returns the class that was
 * started.
 */
package zune.twist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	private static home launch() {
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("zune.twist");
		return Robolectric.buildActivity(home.class, launcher).setup().get();
	}

	private static String started(home activity, int tile) {
		activity.findViewById(tile).performClick();
		// getNextStartedActivity removes the intent it returns, so each call sees only the start
		// caused by this tap.
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void launcherOpensHomeWithEachTileAndItsWord() {
		home activity = launch();
		// tiles and words are paired by index, and each tile view must be a TextView.
		int[] tiles = { R.id.pins, R.id.apps, R.id.settings, R.id.weather, R.id.contacts, R.id.messaging,
				R.id.email, R.id.facebook, R.id.twitter, R.id.internet, R.id.music, R.id.pictures };
		String[] words = { "Pins", "Apps", "Settings", "Weather", "Contacts", "Messaging",
				"Email", "Facebook", "Twitter", "Internet", "Music", "Pictures" };
		for (int i = 0; i < tiles.length; i++) {
			assertEquals(words[i], ((TextView) activity.findViewById(tiles[i])).getText().toString());
		}
	}

	@Test
	public void tilesOpenTheirScreens() {
		home activity = launch();

		assertEquals("zune.twist.pins", started(activity, R.id.pins));
		assertEquals("zune.twist.apps", started(activity, R.id.apps));
		assertEquals("zune.twist.general_settings", started(activity, R.id.settings));
		assertEquals("zune.twist.weather", started(activity, R.id.weather));
		activity.findViewById(R.id.messaging).performLongClick();
		assertEquals("zune.twist.messaging_settings", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void tileBoundInAppsStartsThatAppAndUnboundTileOpensApps() {
		AppsTest.install("a.b", "Alpha");
		AppsTest.prefs().edit().putString("apps", "|a.b|").putInt("appsize", 1).commit();
		// The binding is made through apps' menu as a user would; the Contacts entry saves under
		// the target contact, which the contacts tile reads.
		AppsTest.choose(Robolectric.setupActivity(apps.class).getListView(), 0, "Launch from Contacts");
		home activity = launch();

		activity.findViewById(R.id.contacts).performClick();
		PinsTest.assertStartedAsLauncher(shadowOf(activity).getNextStartedActivity(), new ComponentName("a.b", "a.b.Main"));

		assertEquals("zune.twist.apps", started(activity, R.id.music));

		AppsTest.prefs().edit().putString("app_contact_pk", "gone.pkg").putString("app_contact_ac", "gone.pkg.Main").commit();
		// checkActivities(true) makes startActivity throw ActivityNotFoundException for an intent
		// nothing resolves, which home turns into the toast.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		activity.findViewById(R.id.contacts).performClick();
		assertEquals("App not found", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void savesLaunchablePackagesOnceForAppsToList() {
		AppsTest.install("a.b", "Alpha");
		// a.b gets a second launcher activity, so the scan sees the package twice and must save it
		// once.
		AppsTest.addLauncherActivity(new ComponentName("a.b", "a.b.Second"));
		AppsTest.install("c.d", "Charlie");
		launch();

		String saved = AppsTest.prefs().getString("apps", "");
		assertEquals(3, AppsTest.prefs().getInt("appsize", 0));
		// split with -1 keeps the empty ends: |a.b|c.d|zune.twist| gives 5 parts, so 4 separators
		// mean exactly three packages.
		assertEquals(4, saved.split("\\|", -1).length - 1);
		assertTrue(saved.contains("|a.b|") && saved.contains("|c.d|") && saved.contains("|zune.twist|"));

		ListView list = Robolectric.setupActivity(apps.class).getListView();
		assertEquals(3, list.getChildCount());

		// appsize is now 3, so the next launch skips the scan and e.f is not added.
		AppsTest.install("e.f", "Echo");
		launch();
		assertEquals(saved, AppsTest.prefs().getString("apps", ""));
	}
}
