/*
 * Checks the pins screen, up to 20 slots that each start an app or show a contact. A slot's state
 * lives in preferences under pinNN keys with a two-digit number: pk and ac for an app; ct, ur and
 * da for a contact. The key pins holds how many slots are used. Contacts come from the in-memory
 * provider each test registers, and threeSlots sets up one app slot, one contact with a photo and
 * one without, before the tests tap, long-press or pick and read back keys, intents, toasts and
 * pixels.
 */
package zune.twist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.Contacts;
import android.view.View;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stubs.ContactsProvider;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PinsTest {

	/**
	 * Colour that pins paints around a contact photo, and in its place when the contact has none;
	 * the tests compare pixels with it.
	 */
	private static final int FRAME = 0xff4a6f8c;

	@Before
	public void contacts() {
		// Registered before each test, so the contact queries pins makes reach a fresh, empty
		// ContactsProvider.
		Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);
	}

	/** Inserts a contact, with a solid photo in the given colour unless it is 0, and returns the lookup URI a picker gives. */
	private static Uri contact(String name, int photo) {
		ContentValues values = new ContentValues();
		values.put(Contacts.DISPLAY_NAME, name);
		// 0 means no photo, so a transparent black photo cannot be made with this helper.
		if (photo != 0) {
			Bitmap bitmap = Bitmap.createBitmap(12, 12, Bitmap.Config.ARGB_8888);
			bitmap.eraseColor(photo);
			ByteArrayOutputStream png = new ByteArrayOutputStream();
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
			values.put(Contacts.Photo.PHOTO, png.toByteArray());
		}
		Uri contact = RuntimeEnvironment.getApplication().getContentResolver().insert(Contacts.CONTENT_URI, values);
		// The lookup URI, contacts/lookup/<key>/<id>, is what a contact picker hands back and what
		// pins saves as da.
		return Contacts.getLookupUri(RuntimeEnvironment.getApplication().getContentResolver(), contact);
	}

	/** Slot 1 is app a.b, slot 2 a contact with a green photo, slot 3 a contact without one. */
	private static pins threeSlots() {
		AppsTest.install("a.b", "Alpha");
		Uri green = contact("Green", Color.GREEN);
		Uri plain = contact("Plain", 0);
		// Slot 4 keys are written though pins is 3, so slot 4 must stay hidden: the count, not the
		// keys, decides what shows.
		AppsTest.prefs().edit().putInt("pins", 3)
				.putString("pin01pk", "a.b").putString("pin01ac", "a.b.Main")
				.putBoolean("pin02ct", true).putString("pin02ur", Contacts.lookupContact(RuntimeEnvironment.getApplication().getContentResolver(), green).toString()).putString("pin02da", green.toString())
				.putBoolean("pin03ct", true).putString("pin03ur", Contacts.lookupContact(RuntimeEnvironment.getApplication().getContentResolver(), plain).toString()).putString("pin03da", plain.toString())
				.putString("pin04pk", "c.d").putString("pin04ac", "c.d.Main")
				.commit();
		return Robolectric.setupActivity(pins.class);
	}

	private static Bitmap shown(Activity activity, int slot) {
		return ((BitmapDrawable) ((ImageView) activity.findViewById(slot)).getDrawable()).getBitmap();
	}

	@Test
	public void showsFirstSlotsWithAppIconAndContactPhotoInFrame() {
		pins activity = threeSlots();

		assertEquals(View.VISIBLE, activity.findViewById(R.id.pin01).getVisibility());
		assertNotNull(((ImageView) activity.findViewById(R.id.pin01)).getDrawable());
		Bitmap photo = shown(activity, R.id.pin02);
		// The framed tile is 43 px wide, larger than the 12 px photo: its corner (1,1) is frame
		// and (20,20) lies in the photo.
		assertEquals(43, photo.getWidth());
		assertEquals(FRAME, photo.getPixel(1, 1));
		assertEquals(Color.GREEN, photo.getPixel(20, 20));
		// The contact without a photo shows frame colour where the photo would be.
		assertEquals(FRAME, shown(activity, R.id.pin03).getPixel(20, 20));
		assertEquals(View.GONE, activity.findViewById(R.id.pin04).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.pin20).getVisibility());
	}

	@Test
	public void tappingAppSlotStartsItAsLauncher() {
		pins activity = threeSlots();

		activity.findViewById(R.id.pin01).performClick();

		assertStartedAsLauncher(shadowOf(activity).getNextStartedActivity(), new ComponentName("a.b", "a.b.Main"));

		// Rebound to a package that isn't installed; a new pins is set up, and
		// checkActivities(true) makes the unresolved start throw, which pins shows as a toast.
		AppsTest.prefs().edit().putString("pin01pk", "gone.pkg").putString("pin01ac", "gone.pkg.Main").commit();
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		Robolectric.setupActivity(pins.class).findViewById(R.id.pin01).performClick();
		assertEquals("App not found", ShadowToast.getTextOfLatestToast());
	}

	/** The way a launcher starts an app: MAIN, LAUNCHER, NEW_TASK and RESET_TASK_IF_NEEDED. */
	static void assertStartedAsLauncher(Intent started, ComponentName app) {
		assertEquals(app, started.getComponent());
		assertEquals(Intent.ACTION_MAIN, started.getAction());
		assertTrue(started.hasCategory(Intent.CATEGORY_LAUNCHER));
		// Flags are compared exactly, so any extra flag fails the check.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED, started.getFlags());
	}

	@Test
	public void tappingContactSlotShowsQuickContact() {
		pins activity = threeSlots();

		activity.findViewById(R.id.pin02).performClick();

		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(ContactsContract.QuickContact.ACTION_QUICK_CONTACT, started.getAction());
		// The quick contact intent carries the da lookup URI, not ur.
		assertEquals(AppsTest.prefs().getString("pin02da", ""), started.getData().toString());
	}

	@Test
	public void longPressUnpinsAndMovesLaterSlotsDown() {
		pins activity = threeSlots();
		String da = AppsTest.prefs().getString("pin02da", "");
		String ur = AppsTest.prefs().getString("pin02ur", "");

		// Removing slot 1 moves each later slot down one, even past the count: the contact in 2
		// goes to 1, and c.d from slot 4 ends in 3, while pins drops to 2.
		activity.findViewById(R.id.pin01).performLongClick();

		assertEquals(2, AppsTest.prefs().getInt("pins", 0));
		assertTrue(AppsTest.prefs().getBoolean("pin01ct", false));
		assertEquals(da, AppsTest.prefs().getString("pin01da", ""));
		assertEquals(ur, AppsTest.prefs().getString("pin01ur", ""));
		assertEquals("c.d", AppsTest.prefs().getString("pin03pk", ""));
		// The default null shows that the vacated slot 4 is overwritten with an empty string, not
		// removed.
		assertEquals("", AppsTest.prefs().getString("pin04pk", null));
		assertEquals("zune.twist.pins", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertEquals("UnPinned", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void pickedContactIsPinnedAndShown() {
		AppsTest.prefs().edit().putInt("pins", 1).putString("pin01pk", "a.b").putString("pin01ac", "a.b.Main").commit();
		pins activity = Robolectric.setupActivity(pins.class);
		Uri picked = contact("Red", Color.RED);

		activity.findViewById(R.id.pins).performClick();
		// Tapping the pins button asks for a contact by ACTION_PICK on Contacts.CONTENT_URI, for a
		// result.
		ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		assertEquals(Contacts.CONTENT_URI, pick.intent.getData());
		// receiveResult hands back the picked lookup URI as a picker would; pins then saves it in
		// slot 2.
		shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));

		assertEquals(2, AppsTest.prefs().getInt("pins", 0));
		assertTrue(AppsTest.prefs().getBoolean("pin02ct", false));
		assertEquals(picked.toString(), AppsTest.prefs().getString("pin02da", ""));
		assertEquals(Contacts.lookupContact(activity.getContentResolver(), picked).toString(), AppsTest.prefs().getString("pin02ur", ""));
		assertEquals("Pinned", ShadowToast.getTextOfLatestToast());
		Intent restart = shadowOf(activity).getNextStartedActivity();
		assertEquals("zune.twist.pins", restart.getComponent().getClassName());
		// pins restarts itself after pinning, so the restart intent is built into a new activity
		// to check the new slot.
		pins restarted = Robolectric.buildActivity(pins.class, restart).setup().get();
		assertEquals(View.VISIBLE, restarted.findViewById(R.id.pin02).getVisibility());
		assertEquals(Color.RED, shown(restarted, R.id.pin02).getPixel(20, 20));
	}

	@Test
	public void cancelledPickChangesNothingAndTwentyIsTheLimit() {
		AppsTest.prefs().edit().putInt("pins", 20).commit();
		pins activity = Robolectric.setupActivity(pins.class);
		activity.findViewById(R.id.pins).performClick();
		Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
		// Cleared so that the cancelled result's check sees only the starts it causes.
		shadowOf(activity).clearNextStartedActivities();

		shadowOf(activity).receiveResult(pick, Activity.RESULT_CANCELED, null);
		assertEquals(null, ShadowToast.getTextOfLatestToast());
		assertEquals(null, shadowOf(activity).getNextStartedActivity());

		activity.findViewById(R.id.pins).performClick();
		shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
				Activity.RESULT_OK, new Intent().setData(contact("Late", 0)));
		// With 20 slots already used, a picked contact is refused: the count stays and no pin21
		// key appears.
		assertEquals(20, AppsTest.prefs().getInt("pins", 0));
		assertEquals("Unable to pin you have reached the max limit", ShadowToast.getTextOfLatestToast());
		assertEquals(false, AppsTest.prefs().contains("pin21ct"));
	}

	@Test
	public void homeButtonStartsHome() {
		pins activity = Robolectric.setupActivity(pins.class);

		activity.findViewById(R.id.button_pins).performClick();

		assertEquals("zune.twist.home", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
