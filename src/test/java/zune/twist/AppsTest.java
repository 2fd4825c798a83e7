/*
 * Checks the apps screen under Robolectric: the list it builds from the saved package string,
 * starting an app by tap, and the long-press menu that pins an app or binds it to a home tile.
 * Each test seeds preferences and fake installed packages first, then sets up apps so it reads
 * them when created. The static helpers are also used by HomeTest and PinsTest to install apps and
 * drive the menu.
 */
package zune.twist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppsTest {

	/** Installs a package with one MAIN/LAUNCHER activity, pkg + ".Main", under the given label. */
	static void install(String pkg, String label) {
		Context context = RuntimeEnvironment.getApplication();
		PackageInfo info = new PackageInfo();
		info.packageName = pkg;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = pkg;
		// nonLocalizedLabel is the label a list row shows, as the Charlie and Alpha checks read
		// back.
		info.applicationInfo.nonLocalizedLabel = label;
		shadowOf(context.getPackageManager()).installPackage(info);
		addLauncherActivity(new ComponentName(pkg, pkg + ".Main"));
	}

	/** Adds an activity that answers MAIN with LAUNCHER, as queryIntentActivities finds it. */
	static void addLauncherActivity(ComponentName activity) {
		Context context = RuntimeEnvironment.getApplication();
		shadowOf(context.getPackageManager()).addActivityIfNotPresent(activity);
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		filter.addCategory(Intent.CATEGORY_LAUNCHER);
		// The shadow package manager matches an activity to an implicit intent through its
		// filters, so without this filter home's MAIN/LAUNCHER scan would not find it.
		shadowOf(context.getPackageManager()).addIntentFilterForActivity(activity, filter);
	}

	static SharedPreferences prefs() {
		// The file name must equal home.PREFS_NAME, or the tests and the screens would read
		// different stores.
		return RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefsFile", 0);
	}

	private apps open(String list, int size) {
		// commit writes before setupActivity runs onCreate, so the screen sees this list and
		// count.
		prefs().edit().putString("apps", list).putInt("appsize", size).commit();
		return Robolectric.setupActivity(apps.class);
	}

	/** Long-presses a row and returns the titles of the context menu that opens. */
	static List<String> longPress(ListView list, int row) {
		// row is an index among the child views on screen, not an adapter position.
		list.getChildAt(row).performLongClick();
		AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
		List<String> titles = new ArrayList<String>();
		for (int i = 0; i < menu.getListView().getAdapter().getCount(); i++) {
			titles.add(menu.getListView().getAdapter().getItem(i).toString());
		}
		return titles;
	}

	static void choose(ListView list, int row, String title) {
		int index = longPress(list, row).indexOf(title);
		// The title must be one the menu offers; indexOf gives -1 otherwise.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
	}

	@Test
	public void listsSavedPackagesInSavedOrderSkippingUninstalled() {
		install("c.d", "Charlie");
		install("a.b", "Alpha");
		// Three packages are saved but gone.pkg is not installed, so two rows appear, in the saved
		// order c.d then a.b rather than by label.
		ListView list = open("|c.d|gone.pkg|a.b|", 3).getListView();

		assertEquals(2, list.getChildCount());
		assertEquals("Charlie", ((TextView) list.getChildAt(0).findViewById(R.id.toptext)).getText().toString());
		assertEquals("Alpha", ((TextView) list.getChildAt(1).findViewById(R.id.toptext)).getText().toString());
		assertNotNull(((ImageView) list.getChildAt(1).findViewById(R.id.icon)).getDrawable());

		assertEquals(0, open("|gone.pkg|", 1).getListView().getChildCount());
	}

	@Test
	public void tappingRowStartsThatApp() {
		install("c.d", "Charlie");
		install("a.b", "Alpha");
		apps activity = open("|c.d|a.b|", 2);
		ListView list = activity.getListView();

		// Position 1 is the second row, a.b, so its Main activity must be the one started.
		list.performItemClick(list.getChildAt(1), 1, 1);

		assertEquals("a.b.Main", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void pinToQuicklistFillsNextSlotAndRefusesAtTwenty() {
		install("a.b", "Alpha");
		// With four pins saved the next slot is 5, and its keys are zero-padded to two digits:
		// pin05pk and pin05ac.
		prefs().edit().putInt("pins", 4).commit();
		ListView list = open("|a.b|", 1).getListView();

		choose(list, 0, "Pin to Quicklist");

		assertEquals(5, prefs().getInt("pins", 0));
		assertEquals("a.b", prefs().getString("pin05pk", ""));
		assertEquals("a.b.Main", prefs().getString("pin05ac", ""));
		assertEquals("Pinned", ShadowToast.getTextOfLatestToast());

		// At 20 pins the count stays at 20 and only the refusal toast appears.
		prefs().edit().putInt("pins", 20).commit();
		choose(list, 0, "Pin to Quicklist");

		assertEquals(20, prefs().getInt("pins", 0));
		assertEquals("Unable to pin you have reached the max limit", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void launchFromTileSavesBinding() {
		install("a.b", "Alpha");
		ListView list = open("|a.b|", 1).getListView();

		choose(list, 0, "Launch from Music");

		assertEquals("a.b", prefs().getString("app_music_pk", ""));
		assertEquals("a.b.Main", prefs().getString("app_music_ac", ""));
		// app_music_other is the flag LaunchTile in home checks before using the saved package and
		// activity.
		assertTrue(prefs().getBoolean("app_music_other", false));
		assertEquals("Now Launchable from Music", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void socialEntriesFollowTheirSettingsFlags() {
		install("a.b", "Alpha");
		prefs().edit().putBoolean("showemail", false).putBoolean("showtwitter", false).commit();
		List<String> titles = longPress(open("|a.b|", 1).getListView(), 0);

		// Messaging and Facebook have no flag saved, so a missing flag counts as shown; only a
		// flag set to false hides an entry.
		assertTrue(titles.contains("Launch from Messaging"));
		assertTrue(titles.contains("Launch from Facebook"));
		assertFalse(titles.contains("Launch from Email"));
		assertFalse(titles.contains("Launch from Twitter"));
		assertEquals(7, titles.size());
	}
}
