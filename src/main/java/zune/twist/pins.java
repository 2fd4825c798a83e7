/*
 * Shows up to twenty pinned shortcuts, each either an installed app or a contact, and lets the
 * user add contact pins and remove any pin. All state lives in one private SharedPreferences file:
 * a count under "pins" and five keys per numbered slot, with slots 1 up to the count being the
 * filled ones. onCreate reads that file once to fill twenty image views, so the edits made here go
 * through AddContactPin or RemovePin. Each of those commits its change, then starts this activity
 * again and finishes the current instance so the slots are redrawn. A contact pin comes from the
 * system contact picker: its result reaches onActivityResult, is checked with a query and is added
 * after the last filled slot, while a removal shifts every later slot down by one.
 */
package zune.twist;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;

/**
 * One instance shows one snapshot of the pins file. After an edit it is replaced by a new
 * instance, not refreshed in place.
 */
public class pins extends Activity {

	/**
	 * Name of the preferences file that onCreate, RemovePin and AddContactPin each open in
	 * MODE_PRIVATE. Being public and static, the name can also be used from other classes to open
	 * the same file.
	 */
	public static final String PREFS_NAME = "MyPrefsFile";
	/**
	 * Request code sent with the contact picker intent; onActivityResult receives it back as
	 * requestCode.
	 */
	private final int Pick_Contact = 1;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Activity requires super.onCreate to be called, and the framework throws if a subclass
		// skips it.
		super.onCreate(savedInstanceState);
		// Inflates the layout that holds the twenty pin views and the two buttons found below.
		// Before this call, findViewById would return null for all of them.
		setContentView(R.layout.pins);

		// All pin data lives in this one file: "pins" holds the count, and
		// each slot has five keys. A key is "pin", the two-digit slot number and a suffix: "pk"
		// and "ac" for a package and class, "ur" and "da" for two contact URIs, and "ct" for the
		// contact flag. Slot 7, for example, uses "pin07pk", "pin07ac", "pin07ur", "pin07da" and
		// "pin07ct".
		final SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);

		// Used only to fetch the icons of app pins; each app slot passes the intent built for it
		// to getActivityIcon.
		final PackageManager packageManager = getPackageManager();

		// The twenty views are final so the anonymous listeners below can capture them. Each
		// quick-contact call passes its own view as the one the contact window is placed against.
		final ImageView pin01 = findViewById(R.id.pin01);
		final ImageView pin02 = findViewById(R.id.pin02);
		final ImageView pin03 = findViewById(R.id.pin03);
		final ImageView pin04 = findViewById(R.id.pin04);
		final ImageView pin05 = findViewById(R.id.pin05);
		final ImageView pin06 = findViewById(R.id.pin06);
		final ImageView pin07 = findViewById(R.id.pin07);
		final ImageView pin08 = findViewById(R.id.pin08);
		final ImageView pin09 = findViewById(R.id.pin09);
		final ImageView pin10 = findViewById(R.id.pin10);
		final ImageView pin11 = findViewById(R.id.pin11);
		final ImageView pin12 = findViewById(R.id.pin12);
		final ImageView pin13 = findViewById(R.id.pin13);
		final ImageView pin14 = findViewById(R.id.pin14);
		final ImageView pin15 = findViewById(R.id.pin15);
		final ImageView pin16 = findViewById(R.id.pin16);
		final ImageView pin17 = findViewById(R.id.pin17);
		final ImageView pin18 = findViewById(R.id.pin18);
		final ImageView pin19 = findViewById(R.id.pin19);
		// pin20 matches the last slot that AddContactPin will fill; once the count is 20 it
		// refuses further contact pins.
		final ImageView pin20 = findViewById(R.id.pin20);
		// Reassigned in each filled slot to an explicit intent naming that slot's package and
		// class. It only feeds getActivityIcon; the click handlers build their own launch intents.
		Intent myIntent = new Intent();

		// /////////////////////////////////////////////////////////////////////////////////////////
		// //////////Pin01///////////////////////////////////////////////
		// /////////////////////////////////////////////////////////////////////////////////////////

		if (settings.getInt("pins", 0) < 1) {
			// Slot 1 shows only when the count is at least 1. An empty file reads as 0, so even
			// this view is hidden and no pins appear.
			pin01.setVisibility(View.GONE);

		} else {

			// create Strings
			final String pin01pk = settings.getString("pin01pk", "");

			// AddContactPin writes no pk or ac key, so only the app path relies on these two
			// strings.
			final String pin01ac = settings.getString("pin01ac", "");
			myIntent = new Intent().setClassName(pin01pk, pin01ac);

			// ct is the contact flag that AddContactPin sets to true. It defaults to false, so a
			// slot whose flag was never written is treated as an app pin.
			if (settings.getBoolean("pin01ct", false)) {
				// Opens the contact photo stream from the "ur" URI, and DecodePhoto closes it. When there
				// is no stream or nothing can be decoded, bitmap is null, and the plain frame below is used.
				Bitmap bitmap = DecodePhoto(ContactsContract.Contacts
								.openContactPhotoInputStream(
										getContentResolver(),
										Uri.parse(settings.getString("pin01ur",
												""))));
				BitmapDrawable bd;
				if (bitmap == null) {
					// decodeResource yields an immutable bitmap. That is fine on this path because
					// nothing is drawn onto it.
					bd = new BitmapDrawable(BitmapFactory.decodeResource(
							getResources(), R.drawable.contactframe));
				} else { // make composite button!

					// The canvas draws into whatever bitmap setBitmap attaches, so the photo ends
					// up baked into contpic rather than drawn on screen.
					Canvas canvas = new Canvas();
					// decodeResource returns an immutable bitmap, and Canvas.setBitmap rejects
					// immutable bitmaps with IllegalStateException, so the frame is first copied
					// into a mutable ARGB_8888 bitmap. Each contact slot makes its own copy, so
					// one slot's photo never lands in another slot's frame.
					final Bitmap contpic = BitmapFactory.decodeResource(
							getResources(), R.drawable.contactframe).copy(Bitmap.Config.ARGB_8888, true);
					canvas.setBitmap(contpic);
					Paint paint = new Paint();
					// A null source rectangle takes the whole photo and stretches it into the box
					// from x 5 to 38 and y 3 to 37. Right and bottom are exclusive, so the photo
					// fills 33 by 34 pixels of the frame copy, whatever the photo's own size or
					// shape.
					canvas.drawBitmap(bitmap, null, new Rect(5, 3, 38, 37),
							paint);
					// contpic now holds the frame with the photo inside it. The drawable wraps
					// that bitmap and gets a 64 by 64 bounds box before it is set on the view.
					bd = new BitmapDrawable(contpic);
					bd.setBounds(0, 0, 64, 64);

				}
				// Both branches above assign bd, so the view receives either the bare frame or the
				// composite.
				pin01.setImageDrawable(bd);
				pin01.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						// The da key is read at tap time, not when the screen is built. It holds
						// the URI the picker returned, while ur, used for the photo above, holds
						// the lookup URI.
						ContactsContract.QuickContact.showQuickContact(
								pins.this,
								pin01,
								Uri.parse(settings.getString("pin01da", "")),
								ContactsContract.QuickContact.MODE_LARGE, null);
					}
				});
			} else {
				// If the stored package or class is no longer installed, getActivityIcon throws
				// NameNotFoundException. The exception is dropped, so the view keeps whatever
				// image the layout gave it and is still made visible below; a tap on it then
				// shows "App not found".
				try {
					pin01.setImageDrawable(packageManager
							.getActivityIcon(myIntent));
				} catch (NameNotFoundException e) {

				}

				pin01.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {

						// pin01pk and pin01ac are final locals captured by this listener, so the
						// launch uses the values read when the screen was built.
						final ComponentName name = new ComponentName(pin01pk,
								pin01ac);
						// A new MAIN/LAUNCHER intent, the form a launcher uses to open an app's
						// entry screen, is built on every tap and then bound to one component by
						// setComponent.
						final Intent i = new Intent("android.intent.action.MAIN");
						i.addCategory("android.intent.category.LAUNCHER");
						// NEW_TASK runs the app in its own task rather than in this one.
						// RESET_TASK_IF_NEEDED lets the system reset that task when it is brought
						// to the front, as a launcher's own launch does.
						i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
								| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
						i.setComponent(name);

						// LaunchPin turns a missing activity into a toast instead of an uncaught
						// ActivityNotFoundException.
						LaunchPin(i);
					}
				});
			}

			// Reached on both paths, so every slot numbered up to the count is shown, even one
			// whose app icon could not be loaded.
			pin01.setVisibility(View.VISIBLE);

		}
		// Attached outside the count check, so all twenty views carry it. A GONE view cannot be
		// pressed, so only the visible slots reach RemovePin.
		pin01.setOnLongClickListener(new OnLongClickListener() {

			public boolean onLongClick(View view) {
				// RemovePin commits the shift, starts a new instance of this screen and finishes
				// this one, so the old views are not updated after this call.
				RemovePin(1);
				// false reports the long press to the framework as not consumed.
				return false;
			}

		});

		// /////////////////////////////////////////////////////////////////////////////////////////
		// //////////Pin02///////////////////////////////////////////////
		// /////////////////////////////////////////////////////////////////////////////////////////

		if (settings.getInt("pins", 0) < 2) {
			// Hidden until at least two pins are stored. With a count of 1 the test 1 < 2 holds,
			// so only pin01 is shown and this view takes no space.
			pin02.setVisibility(View.GONE);

		} else {

			// create Strings
			final String pin02pk = settings.getString("pin02pk", "");

			final String pin02ac = settings.getString("pin02ac", "");
			myIntent = new Intent().setClassName(pin02pk, pin02ac);

			// Same five-key layout as slot 1 under the pin02 prefix. A true pin02ct sends this
			// slot to the quick-contact path instead of an app launch.
			if (settings.getBoolean("pin02ct", false)) {
				Bitmap bitmap = DecodePhoto(ContactsContract.Contacts
								.openContactPhotoInputStream(
										getContentResolver(),
										Uri.parse(settings.getString("pin02ur",
												""))));
				BitmapDrawable bd;
				if (bitmap == null) {
					bd = new BitmapDrawable(BitmapFactory.decodeResource(
							getResources(), R.drawable.contactframe));
				} else { // make composite button!

					Canvas canvas = new Canvas();
					// Each contact slot decodes and copies its own frame, so two contact pins
					// never draw into one shared bitmap. The copy is mutable so the canvas can
					// paint on it.
					final Bitmap contpic = BitmapFactory.decodeResource(
							getResources(), R.drawable.contactframe).copy(Bitmap.Config.ARGB_8888, true);
					canvas.setBitmap(contpic);
					Paint paint = new Paint();
					canvas.drawBitmap(bitmap, null, new Rect(5, 3, 38, 37),
							paint);
					bd = new BitmapDrawable(contpic);
					bd.setBounds(0, 0, 64, 64);

				}
				pin02.setImageDrawable(bd);
				pin02.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						// pins.this supplies the context and pin02 is the view the window is
						// placed against. pin02da is read from the file only when the tap happens.
						ContactsContract.QuickContact.showQuickContact(
								pins.this,
								pin02,
								Uri.parse(settings.getString("pin02da", "")),
								ContactsContract.QuickContact.MODE_LARGE, null);
					}
				});
			} else {
				try {
					pin02.setImageDrawable(packageManager
							.getActivityIcon(myIntent));
				} catch (NameNotFoundException e) {

				}

				pin02.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {

						// Built from the final strings captured in onCreate. If that app has been
						// removed since, startActivity inside LaunchPin throws
						// ActivityNotFoundException and a toast appears.
						final ComponentName name = new ComponentName(pin02pk,
								pin02ac);
						final Intent i = new Intent("android.intent.action.MAIN");
						i.addCategory("android.intent.category.LAUNCHER");
						i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
								| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
						i.setComponent(name);

						LaunchPin(i);
					}
				});
			}

			pin02.setVisibility(View.VISIBLE);

		}
		pin02.setOnLongClickListener(new OnLongClickListener() {

			public boolean onLongClick(View view) {
				// Removing slot 2 leaves slot 1 alone and moves slots 3 to 20 down one place, so
				// the pin that was third becomes second.
				RemovePin(2);
				return false;
			}

		});

		// /////////////////////////////////////////////////////////////////////////////////////////
		// //////////Pin03///////////////////////////////////////////////
		// /////////////////////////////////////////////////////////////////////////////////////////

		if (settings.getInt("pins", 0) < 3) {
			// Example: a count of 2 gives 2 < 3, so this view is GONE along with every later one;
			// a count of 3 or more fills it below.
			pin03.setVisibility(View.GONE);

		} else {

			// create Strings
			final String pin03pk = settings.getString("pin03pk", "");

			final String pin03ac = settings.getString("pin03ac", "");
			// As in every slot, only getActivityIcon on the app path reads this intent; the
			// contact path builds it and does not use it.
			myIntent = new Intent().setClassName(pin03pk, pin03ac);

			if (settings.getBoolean("pin03ct", false)) {
				Bitmap bitmap = DecodePhoto(ContactsContract.Contacts
								.openContactPhotoInputStream(
										getContentResolver(),
										Uri.parse(settings.getString("pin03ur",
												""))));
				BitmapDrawable bd;
				if (bitmap == null) {
					bd = new BitmapDrawable(BitmapFactory.decodeResource(
							getResources(), R.drawable.contactframe));
				} else { // make composite button!

					Canvas canvas = new Canvas();
					final Bitmap contpic = BitmapFactory.decodeResource(
							getResources(), R.drawable.contactframe).copy(Bitmap.Config.ARGB_8888, true);
					canvas.setBitmap(contpic);
					Paint paint = new Paint();
					// The photo is scaled, not cropped. A 96 by 96 picture is shrunk into 33 by 34
					// pixels starting at (5, 3) of the frame copy, so it ends up very slightly
					// taller than wide.
					canvas.drawBitmap(bitmap, null, new Rect(5, 3, 38, 37),
							paint);
					bd = new BitmapDrawable(contpic);
					bd.setBounds(0, 0, 64, 64);

				}
				pin03.setImageDrawable(bd);
				pin03.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						// MODE_LARGE selects the large quick-contact window, and the final null
						// leaves no data kind out of it.
						ContactsContract.QuickContact.showQuickContact(
								pins.this,
								pin03,
								Uri.parse(settings.getString("pin03da", "")),
								ContactsContract.QuickContact.MODE_LARGE, null);
					}
				});
			} else {
				try {
					pin03.setImageDrawable(packageManager
							.getActivityIcon(myIntent));
				} catch (NameNotFoundException e) {

				}

				pin03.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {

						final ComponentName name = new ComponentName(pin03pk,
								pin03ac);
						final Intent i = new Intent("android.intent.action.MAIN");
						i.addCategory("android.intent.category.LAUNCHER");
						// The two flags are OR-ed into one int. setFlags replaces any earlier
						// flags, and this intent was just built, so it has none.
						i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
								| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
						i.setComponent(name);

						LaunchPin(i);
					}
				});
			}

			pin03.setVisibility(View.VISIBLE);

		}
		pin03.setOnLongClickListener(new OnLongClickListener() {

			public boolean onLongClick(View view) {
				// RemovePin(3) copies slot 4 into slot 3 and slot 5 into slot 4, and so on up to
				// slot 20. It then blanks slot 20 and lowers the count by one.
				RemovePin(3);
				return false;
			}

		});

		// /////////////////////////////////////////////////////////////////////////////////////////
		// //////////Pin04///////////////////////////////////////////////
		// /////////////////////////////////////////////////////////////////////////////////////////

		if (settings.getInt("pins", 0) < 4) {
			// A count of 3 hides this view. Each later check uses a higher threshold, so every
			// view after a hidden one is hidden too.
			pin04.setVisibility(View.GONE);

		} else {

			// create Strings
			final String pin04pk = settings.getString("pin04pk", "");

			final String pin04ac = settings.getString("pin04ac", "");
			myIntent = new Intent().setClassName(pin04pk, pin04ac);

			// A slot written by AddContactPin has this flag set to true. Any other slot, including
			// one never written, reads false and is shown as an app.
			if (settings.getBoolean("pin04ct", false)) {
				Bitmap bitmap = DecodePhoto(ContactsContract.Contacts
								.openContactPhotoInputStream(
										getContentResolver(),
										Uri.parse(settings.getString("pin04ur",
												""))));
				BitmapDrawable bd;
				if (bitmap == null) {
					// With no photo, the frame is wrapped as decoded without a mutable copy,
					// because nothing is drawn onto it.
					bd = new BitmapDrawable(BitmapFactory.decodeResource(
							getResources(), R.drawable.contactframe));
				} else { // make composite button!

					Canvas canvas = new Canvas();
					final Bitmap contpic = BitmapFactory.decodeResource(
							getResources(), R.drawable.contactframe).copy(Bitmap.Config.ARGB_8888, true);
					canvas.setBitmap(contpic);
					Paint paint = new Paint();
					canvas.drawBitmap(bitmap, null, new Rect(5, 3, 38, 37),
							paint);
					bd = new BitmapDrawable(contpic);
					bd.setBounds(0, 0, 64, 64);

				}
				pin04.setImageDrawable(bd);
				pin04.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						ContactsContract.QuickContact.showQuickContact(
								pins.this,
								pin04,
								Uri.parse(settings.getString("pin04da", "")),
								ContactsContract.QuickContact.MODE_LARGE, null);
					}
				});
			} else {
				try {
					// For an app pin, the icon comes from the package manager for the component
					// named in myIntent; the contact frame is not used.
					pin04.setImageDrawable(packageManager
							.getActivityIcon(myIntent));
				} catch (NameNotFoundException e) {

				}

				pin04.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {

						final ComponentName name = new ComponentName(pin04pk,
								pin04ac);
						// The action and category strings are the literal values of
						// Intent.ACTION_MAIN and Intent.CATEGORY_LAUNCHER.
						final Intent i = new Intent("android.intent.action.MAIN");
						i.addCategory("android.intent.category.LAUNCHER");
						i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
								| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
						i.setComponent(name);

						LaunchPin(i);
					}
				});
			}

			// Reached on both paths, so slot 4 is shown whenever the count is 4 or more, even if
			// its app icon lookup failed.
			pin04.setVisibility(View.VISIBLE);

		}
		pin04.setOnLongClickListener(new OnLongClickListener() {

			public boolean onLongClick(View view) {
				// The slot number is not derived from the view; each listener passes its own fixed
				// number, here 4.
				RemovePin(4);
				return false;
			}

		});

		// /////////////////////////////////////////////////////////////////////////////////////////
		// //////////Pin05///////////////////////////////////////////////
		// /////////////////////////////////////////////////////////////////////////////////////////

		if (settings.getInt("pins", 0) < 5) {
			// With five or more pins stored, this view is filled. A count of 4 leaves it and slots
			// 6 to 20 GONE.
			pin05.setVisibility(View.GONE);

		} else {

			// create Strings
			final String pin05pk = settings.getString("pin05pk", "");

			// getString returns the empty default when the key is absent; for a contact slot,
			// AddContactPin never writes pin05ac.
			final String pin05ac = settings.getString("pin05ac", "");
			myIntent = new Intent().setClassName(pin05pk, pin05ac);

			if (settings.getBoolean("pin05ct", false)) {
				// Uri.parse of pin05ur gives the lookup URI saved by AddContactPin. The photo
				// stream opened from it goes straight into DecodePhoto.
				Bitmap bitmap = DecodePhoto(ContactsContract.Contacts
								.openContactPhotoInputStream(
										getContentResolver(),
										Uri.parse(settings.getString("pin05ur",
												""))));
				BitmapDrawable bd;
				if (bitmap == null) {
					bd = new BitmapDrawable(BitmapFactory.decodeResource(
							getResources(), R.drawable.contactframe));
				} else { // make composite button!

					Canvas canvas = new Canvas();
					final Bitmap contpic = BitmapFactory.decodeResource(
							getResources(), R.drawable.contactframe).copy(Bitmap.Config.ARGB_8888, true);
					// From here on, every draw through this canvas lands in contpic. The canvas
					// itself is not kept after this block.
					canvas.setBitmap(contpic);
					Paint paint = new Paint();
					canvas.drawBitmap(bitmap, null, new Rect(5, 3, 38, 37),
							paint);
					bd = new BitmapDrawable(contpic);
					bd.setBounds(0, 0, 64, 64);

				}
				pin05.setImageDrawable(bd);
				pin05.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						// The window is shown for the URI saved as pin05da, which AddContactPin
						// took unchanged from the picker's result.
						ContactsContract.QuickContact.showQuickContact(
								pins.this,
								pin05,
								Uri.parse(settings.getString("pin05da", "")),
								ContactsContract.QuickContact.MODE_LARGE, null);
					}
				});
			} else {
				try {
					pin05.setImageDrawable(packageManager
							.getActivityIcon(myIntent));
				} catch (NameNotFoundException e) {

				}

				pin05.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {

						final ComponentName name = new ComponentName(pin05pk,
								pin05ac);
						final Intent i = new Intent("android.intent.action.MAIN");
						i.addCategory("android.intent.category.LAUNCHER");
						i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
								| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
						// setComponent makes the intent explicit, so it is delivered to the saved
						// package and class, not matched against other launcher activities.
						i.setComponent(name);

						LaunchPin(i);
					}
				});
			}

			pin05.setVisibility(View.VISIBLE);

		}
		pin05.setOnLongClickListener(new OnLongClickListener() {

			public boolean onLongClick(View view) {
				// Slot 5's number goes to RemovePin, which shifts slots 6 to 20 down and leaves
				// slots 1 to 4 as they are.
				RemovePin(5);
				return false;
			}

		});

		// /////////////////////////////////////////////////////////////////////////////////////////
		// //////////Pin06///////////////////////////////////////////////
		// /////////////////////////////////////////////////////////////////////////////////////////

		if (settings.getInt("pins", 0) < 6) {
			// Slot 6 appears only once six pins exist. For a count of 5, the test 5 < 6 is true
			// and the view stays hidden.
			pin06.setVisibility(View.GONE);

		} else {

			// create Strings
			final String pin06pk = settings.getString("pin06pk", "");

			final String pin06ac = settings.getString("pin06ac", "");
			myIntent = new Intent().setClassName(pin06pk, pin06ac);

			// Only the ct flag picks the path: true means a contact pin, and false or absent means
			// an app pin.
			if (settings.getBoolean("pin06ct", false)) {
				Bitmap bitmap = DecodePhoto(ContactsContract.Contacts
								.openContactPhotoInputStream(
										getContentResolver(),
										Uri.parse(settings.getString("pin06ur",
												""))));
				BitmapDrawable bd;
				if (bitmap == null) {
					bd = new BitmapDrawable(BitmapFactory.decodeResource(
							getResources(), R.drawable.contactframe));
				} else { // make composite button!

					// A Canvas built with no bitmap draws nowhere until setBitmap attaches one
					// below.
					Canvas canvas = new Canvas();
					final Bitmap contpic = BitmapFactory.decodeResource(
							getResources(), R.drawable.contactframe).copy(Bitmap.Config.ARGB_8888, true);
					canvas.setBitmap(contpic);
					Paint paint = new Paint();
					// Only the box is painted over; frame pixels outside x 5 to 37 and y 3 to 36
					// keep their own image.
					canvas.drawBitmap(bitmap, null, new Rect(5, 3, 38, 37),
							paint);
					bd = new BitmapDrawable(contpic);
					bd.setBounds(0, 0, 64, 64);

				}
				pin06.setImageDrawable(bd);
				pin06.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						ContactsContract.QuickContact.showQuickContact(
								pins.this,
								pin06,
								Uri.parse(settings.getString("pin06da", "")),
								ContactsContract.QuickContact.MODE_LARGE, null);
					}
				});
			} else {
				try {
					// getActivityIcon resolves the component named by pin06pk and pin06ac and
					// returns that activity's icon drawable.
					pin06.setImageDrawable(packageManager
							.getActivityIcon(myIntent));
				} catch (NameNotFoundException e) {

				}

				pin06.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {

						final ComponentName name = new ComponentName(pin06pk,
								pin06ac);
						final Intent i = new Intent("android.intent.action.MAIN");
						i.addCategory("android.intent.category.LAUNCHER");
						i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
								| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
						i.setComponent(name);

						// Each tap creates a new intent object, so nothing from one launch carries
						// into the next.
						LaunchPin(i);
					}
				});
			}

			pin06.setVisibility(View.VISIBLE);

		}
		pin06.setOnLongClickListener(new OnLongClickListener() {

			public boolean onLongClick(View view) {
				// RemovePin has already committed and asked for the restart by the time this false
				// is returned.
				RemovePin(6);
				return false;
			}

		});

		// /////////////////////////////////////////////////////////////////////////////////////////
		// //////////Pin07///////////////////////////////////////////////
		// /////////////////////////////////////////////////////////////////////////////////////////

		if (settings.getInt("pins", 0) < 7) {
			// Slot 7's keys are the ones named in the example at the top of onCreate. The view is
			// hidden for any count from 0 to 6.
			pin07.setVisibility(View.GONE);

		} else {

			// create Strings
			final String pin07pk = settings.getString("pin07pk", "");

			final String pin07ac = settings.getString("pin07ac", "");
			// Explicit component for the icon lookup, built from pin07pk and pin07ac. setClassName
			// returns the intent, so it chains directly onto the constructor.
			myIntent = new Intent().setClassName(pin07pk, pin07ac);

			if (settings.getBoolean("pin07ct", false)) {
				Bitmap bitmap = DecodePhoto(ContactsContract.Contacts
								.openContactPhotoInputStream(
										getContentResolver(),
										Uri.parse(settings.getString("pin07ur",
												""))));
				BitmapDrawable bd;
				if (bitmap == null) {
					bd = new BitmapDrawable(BitmapFactory.decodeResource(
							getResources(), R.drawable.contactframe));
				} else { // make composite button!

					Canvas canvas = new Canvas();
					// Frame copy for slot 7 only. Each contact slot costs one resource decode and
					// one full copy of the frame.
					final Bitmap contpic = BitmapFactory.decodeResource(
							getResources(), R.drawable.contactframe).copy(Bitmap.Config.ARGB_8888, true);
					canvas.setBitmap(contpic);
					Paint paint = new Paint();
					canvas.drawBitmap(bitmap, null, new Rect(5, 3, 38, 37),
							paint);
					bd = new BitmapDrawable(contpic);
					bd.setBounds(0, 0, 64, 64);

				}
				// The view shows the framed photo or the plain frame; either way the frame comes
				// from this app's contactframe resource.
				pin07.setImageDrawable(bd);
				pin07.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						ContactsContract.QuickContact.showQuickContact(
								pins.this,
								pin07,
								Uri.parse(settings.getString("pin07da", "")),
								ContactsContract.QuickContact.MODE_LARGE, null);
					}
				});
			} else {
				try {
					pin07.setImageDrawable(packageManager
							.getActivityIcon(myIntent));
				} catch (NameNotFoundException e) {

				}

				pin07.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {

						// pin07pk and pin07ac were read once in onCreate, so the launch target
						// stays fixed for this instance of the screen.
						final ComponentName name = new ComponentName(pin07pk,
								pin07ac);
						final Intent i = new Intent("android.intent.action.MAIN");
						i.addCategory("android.intent.category.LAUNCHER");
						i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
								| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
						i.setComponent(name);

						LaunchPin(i);
					}
				});
			}

			pin07.setVisibility(View.VISIBLE);

		}
		pin07.setOnLongClickListener(new OnLongClickListener() {

			public boolean onLongClick(View view) {
				// Long-pressing slot 7 removes it: slots 8 to 20 each move down one place, and the
				// count drops by one.
				RemovePin(7);
				return false;
			}

		});

		// /////////////////////////////////////////////////////////////////////////////////////////
		// //////////Pin08///////////////////////////////////////////////
		// /////////////////////////////////////////////////////////////////////////////////////////

		if (settings.getInt("pins", 0) < 8) {
			// With a count of 7, this is the first hidden view; with a count of 8, it is the last
			// one shown.
			pin08.setVisibility(View.GONE);

		} else {

			// create Strings
			final String pin08pk = settings.getString("pin08pk", "");

			final String pin08ac = settings.getString("pin08ac", "");
			myIntent = new Intent().setClassName(pin08pk, pin08ac);

			// The flag is checked inside the else, so a hidden slot's keys are never read.
			if (settings.getBoolean("pin08ct", false)) {
				Bitmap bitmap = DecodePhoto(ContactsContract.Contacts
								.openContactPhotoInputStream(
										getContentResolver(),
										Uri.parse(settings.getString("pin08ur",
												""))));
				BitmapDrawable bd;
				if (bitmap == null) {
					// The fallback frame is decoded from resources again for this slot, so no
					// bitmap is shared between slots.
					bd = new BitmapDrawable(BitmapFactory.decodeResource(
							getResources(), R.drawable.contactframe));
				} else { // make composite button!

					Canvas canvas = new Canvas();
					final Bitmap contpic = BitmapFactory.decodeResource(
							getResources(), R.drawable.contactframe).copy(Bitmap.Config.ARGB_8888, true);
					canvas.setBitmap(contpic);
					Paint paint = new Paint();
					canvas.drawBitmap(bitmap, null, new Rect(5, 3, 38, 37),
							paint);
					bd = new BitmapDrawable(contpic);
					// The 64 by 64 bounds are set on the drawable itself; the pixel size of
					// contpic is not changed by them.
					bd.setBounds(0, 0, 64, 64);

				}
				pin08.setImageDrawable(bd);
				pin08.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						ContactsContract.QuickContact.showQuickContact(
								pins.this,
								pin08,
								Uri.parse(settings.getString("pin08da", "")),
								ContactsContract.QuickContact.MODE_LARGE, null);
					}
				});
			} else {
				try {
					pin08.setImageDrawable(packageManager
							.getActivityIcon(myIntent));
				} catch (NameNotFoundException e) {

				}

				pin08.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {

						// ComponentName pairs the package string with the class string exactly as
						// they are stored in the file.
						final ComponentName name = new ComponentName(pin08pk,
								pin08ac);
						final Intent i = new Intent("android.intent.action.MAIN");
						i.addCategory("android.intent.category.LAUNCHER");
						i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
								| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
						i.setComponent(name);

						LaunchPin(i);
					}
				});
			}

			// Slot 8 becomes visible only after its image and click listener have been set.
			pin08.setVisibility(View.VISIBLE);

		}
		pin08.setOnLongClickListener(new OnLongClickListener() {

			public boolean onLongClick(View view) {
				// RemovePin(8): slot 8 takes slot 9's keys, and so on through slot 19 taking slot
				// 20's; then slot 20 is blanked.
				RemovePin(8);
				return false;
			}

		});

		// /////////////////////////////////////////////////////////////////////////////////////////
		// //////////Pin09///////////////////////////////////////////////
		// /////////////////////////////////////////////////////////////////////////////////////////

		if (settings.getInt("pins", 0) < 9) {
			// Nine or more pins show this view; a count of 8 keeps it GONE.
			pin09.setVisibility(View.GONE);

		} else {

			// create Strings
			final String pin09pk = settings.getString("pin09pk", "");

			final String pin09ac = settings.getString("pin09ac", "");
			// This slot's intent replaces slot 8's in myIntent; the earlier value is no longer
			// needed after its icon lookup.
			myIntent = new Intent().setClassName(pin09pk, pin09ac);

			if (settings.getBoolean("pin09ct", false)) {
				// A contact with no photo gives a null stream, so DecodePhoto returns null at once
				// and the plain frame is used.
				Bitmap bitmap = DecodePhoto(ContactsContract.Contacts
								.openContactPhotoInputStream(
										getContentResolver(),
										Uri.parse(settings.getString("pin09ur",
												""))));
				BitmapDrawable bd;
				if (bitmap == null) {
					bd = new BitmapDrawable(BitmapFactory.decodeResource(
							getResources(), R.drawable.contactframe));
				} else { // make composite button!

					Canvas canvas = new Canvas();
					final Bitmap contpic = BitmapFactory.decodeResource(
							getResources(), R.drawable.contactframe).copy(Bitmap.Config.ARGB_8888, true);
					canvas.setBitmap(contpic);
					Paint paint = new Paint();
					// The box 5, 3, 38, 37 is the same for every contact slot, so all the framed
					// photos sit in the same spot.
					canvas.drawBitmap(bitmap, null, new Rect(5, 3, 38, 37),
							paint);
					bd = new BitmapDrawable(contpic);
					bd.setBounds(0, 0, 64, 64);

				}
				pin09.setImageDrawable(bd);
				pin09.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						// Tapping slot 9 shows the contact's window; nothing is written to the
						// pins file on this path.
						ContactsContract.QuickContact.showQuickContact(
								pins.this,
								pin09,
								Uri.parse(settings.getString("pin09da", "")),
								ContactsContract.QuickContact.MODE_LARGE, null);
					}
				});
			} else {
				try {
					pin09.setImageDrawable(packageManager
							.getActivityIcon(myIntent));
				} catch (NameNotFoundException e) {

				}

				pin09.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {

						final ComponentName name = new ComponentName(pin09pk,
								pin09ac);
						// Built per tap rather than stored, the launch intent carries no extras,
						// only an action, a category, flags and a component.
						final Intent i = new Intent("android.intent.action.MAIN");
						i.addCategory("android.intent.category.LAUNCHER");
						i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
								| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
						i.setComponent(name);

						LaunchPin(i);
					}
				});
			}

			pin09.setVisibility(View.VISIBLE);

		}
		pin09.setOnLongClickListener(new OnLongClickListener() {

			public boolean onLongClick(View view) {
				// Removing slot 9 shifts slots 10 to 20; slots 1 to 8 stay as they are.
				RemovePin(9);
				return false;
			}

		});

		// /////////////////////////////////////////////////////////////////////////////////////////
		// //////////Pin10///////////////////////////////////////////////
		// /////////////////////////////////////////////////////////////////////////////////////////

		if (settings.getInt("pins", 0) < 10) {
			// A count of 9 hides slots 10 to 20, and a count of 10 shows slots 1 to 10.
			pin10.setVisibility(View.GONE);

		} else {

			// create Strings
			final String pin10pk = settings.getString("pin10pk", "");

			final String pin10ac = settings.getString("pin10ac", "");
			myIntent = new Intent().setClassName(pin10pk, pin10ac);

			// Key names always use two digits, so slot 10's keys start with "pin10" just as slot
			// 3's start with "pin03".
			if (settings.getBoolean("pin10ct", false)) {
				Bitmap bitmap = DecodePhoto(ContactsContract.Contacts
								.openContactPhotoInputStream(
										getContentResolver(),
										Uri.parse(settings.getString("pin10ur",
												""))));
				BitmapDrawable bd;
				if (bitmap == null) {
					bd = new BitmapDrawable(BitmapFactory.decodeResource(
							getResources(), R.drawable.contactframe));
				} else { // make composite button!

					Canvas canvas = new Canvas();
					// Copying with ARGB_8888 gives a 32-bit bitmap with alpha, whatever format the
					// resource decoded to.
					final Bitmap contpic = BitmapFactory.decodeResource(
							getResources(), R.drawable.contactframe).copy(Bitmap.Config.ARGB_8888, true);
					canvas.setBitmap(contpic);
					Paint paint = new Paint();
					canvas.drawBitmap(bitmap, null, new Rect(5, 3, 38, 37),
							paint);
					bd = new BitmapDrawable(contpic);
					bd.setBounds(0, 0, 64, 64);

				}
				pin10.setImageDrawable(bd);
				pin10.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						// The picked URI in pin10da is parsed at tap time, from the file as it
						// stands then.
						ContactsContract.QuickContact.showQuickContact(
								pins.this,
								pin10,
								Uri.parse(settings.getString("pin10da", "")),
								ContactsContract.QuickContact.MODE_LARGE, null);
					}
				});
			} else {
				try {
					pin10.setImageDrawable(packageManager
							.getActivityIcon(myIntent));
				} catch (NameNotFoundException e) {

				}

				pin10.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {

						final ComponentName name = new ComponentName(pin10pk,
								pin10ac);
						final Intent i = new Intent("android.intent.action.MAIN");
						i.addCategory("android.intent.category.LAUNCHER");
						// Both flag constants are public Intent fields, whereas the action and
						// category above are given as literal strings.
						i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
								| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
						i.setComponent(name);

						LaunchPin(i);
					}
				});
			}

			// This line runs only after the count check passed, so the count is at least 10 here.
			pin10.setVisibility(View.VISIBLE);

		}
		pin10.setOnLongClickListener(new OnLongClickListener() {

			public boolean onLongClick(View view) {
				// Passing 10 makes RemovePin copy slots 11 to 20 down one place and lower the
				// count.
				RemovePin(10);
				return false;
			}

		});

		// /////////////////////////////////////////////////////////////////////////////////////////
		// //////////Pin11///////////////////////////////////////////////
		// /////////////////////////////////////////////////////////////////////////////////////////

		if (settings.getInt("pins", 0) < 11) {
			// A count below 11 hides this view. An eleventh pin comes from AddContactPin's branch
			// for a count of 10.
			pin11.setVisibility(View.GONE);

		} else {

			// create Strings
			final String pin11pk = settings.getString("pin11pk", "");

			// pin11ac holds the activity class name; together with pin11pk, it names exactly one
			// component.
			final String pin11ac = settings.getString("pin11ac", "");
			myIntent = new Intent().setClassName(pin11pk, pin11ac);

			if (settings.getBoolean("pin11ct", false)) {
				// openContactPhotoInputStream needs the content resolver, and the stream it
				// returns is closed by DecodePhoto.
				Bitmap bitmap = DecodePhoto(ContactsContract.Contacts
								.openContactPhotoInputStream(
										getContentResolver(),
										Uri.parse(settings.getString("pin11ur",
												""))));
				BitmapDrawable bd;
				if (bitmap == null) {
					bd = new BitmapDrawable(BitmapFactory.decodeResource(
							getResources(), R.drawable.contactframe));
				} else { // make composite button!

					Canvas canvas = new Canvas();
					final Bitmap contpic = BitmapFactory.decodeResource(
							getResources(), R.drawable.contactframe).copy(Bitmap.Config.ARGB_8888, true);
					canvas.setBitmap(contpic);
					Paint paint = new Paint();
					// A new destination rectangle is allocated here, with the same coordinates as
					// every other slot.
					canvas.drawBitmap(bitmap, null, new Rect(5, 3, 38, 37),
							paint);
					bd = new BitmapDrawable(contpic);
					bd.setBounds(0, 0, 64, 64);

				}
				pin11.setImageDrawable(bd);
				pin11.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						// pin11da is read through the captured settings object, which is final so
						// this inner class can use it.
						ContactsContract.QuickContact.showQuickContact(
								pins.this,
								pin11,
								Uri.parse(settings.getString("pin11da", "")),
								ContactsContract.QuickContact.MODE_LARGE, null);
					}
				});
			} else {
				try {
					pin11.setImageDrawable(packageManager
							.getActivityIcon(myIntent));
				} catch (NameNotFoundException e) {

				}

				pin11.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {

						final ComponentName name = new ComponentName(pin11pk,
								pin11ac);
						final Intent i = new Intent("android.intent.action.MAIN");
						i.addCategory("android.intent.category.LAUNCHER");
						i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
								| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
						i.setComponent(name);

						// The intent built for slot 11 goes to LaunchPin, the one place in this
						// class that starts a pinned app.
						LaunchPin(i);
					}
				});
			}

			pin11.setVisibility(View.VISIBLE);

		}
		pin11.setOnLongClickListener(new OnLongClickListener() {

			public boolean onLongClick(View view) {
				// RemovePin(11) shifts slots 12 to 20 down one place and blanks slot 20.
				RemovePin(11);
				return false;
			}

		});

		// /////////////////////////////////////////////////////////////////////////////////////////
		// //////////Pin12///////////////////////////////////////////////
		// /////////////////////////////////////////////////////////////////////////////////////////

		if (settings.getInt("pins", 0) < 12) {
			// Twelve pins fill slots 1 to 12; a count of 11 hides this one.
			pin12.setVisibility(View.GONE);

		} else {

			// create Strings
			final String pin12pk = settings.getString("pin12pk", "");

			final String pin12ac = settings.getString("pin12ac", "");
			myIntent = new Intent().setClassName(pin12pk, pin12ac);

			// pin12ct is true when slot 12 was written by AddContactPin, or when RemovePin shifted
			// a contact slot into it.
			if (settings.getBoolean("pin12ct", false)) {
				Bitmap bitmap = DecodePhoto(ContactsContract.Contacts
								.openContactPhotoInputStream(
										getContentResolver(),
										Uri.parse(settings.getString("pin12ur",
												""))));
				BitmapDrawable bd;
				if (bitmap == null) {
					bd = new BitmapDrawable(BitmapFactory.decodeResource(
							getResources(), R.drawable.contactframe));
				} else { // make composite button!

					// The canvas is local to this block and dropped afterwards; only contpic
					// survives, inside the drawable.
					Canvas canvas = new Canvas();
					final Bitmap contpic = BitmapFactory.decodeResource(
							getResources(), R.drawable.contactframe).copy(Bitmap.Config.ARGB_8888, true);
					canvas.setBitmap(contpic);
					Paint paint = new Paint();
					canvas.drawBitmap(bitmap, null, new Rect(5, 3, 38, 37),
							paint);
					bd = new BitmapDrawable(contpic);
					bd.setBounds(0, 0, 64, 64);

				}
				// setImageDrawable replaces whatever image the layout gave pin12.
				pin12.setImageDrawable(bd);
				pin12.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						ContactsContract.QuickContact.showQuickContact(
								pins.this,
								pin12,
								Uri.parse(settings.getString("pin12da", "")),
								ContactsContract.QuickContact.MODE_LARGE, null);
					}
				});
			} else {
				try {
					pin12.setImageDrawable(packageManager
							.getActivityIcon(myIntent));
				} catch (NameNotFoundException e) {

				}

				pin12.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {

						// The launch needs the component saved for slot 12; the action and
						// category alone do not name a single app.
						final ComponentName name = new ComponentName(pin12pk,
								pin12ac);
						final Intent i = new Intent("android.intent.action.MAIN");
						i.addCategory("android.intent.category.LAUNCHER");
						i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
								| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
						i.setComponent(name);

						LaunchPin(i);
					}
				});
			}

			// Now visible, with either a framed photo and a contact tap, or an app icon and a
			// launch tap.
			pin12.setVisibility(View.VISIBLE);

		}
		pin12.setOnLongClickListener(new OnLongClickListener() {

			public boolean onLongClick(View view) {
				// Removing slot 12 moves slots 13 to 20 down by one.
				RemovePin(12);
				return false;
			}

		});

		// /////////////////////////////////////////////////////////////////////////////////////////
		// //////////Pin13///////////////////////////////////////////////
		// /////////////////////////////////////////////////////////////////////////////////////////

		if (settings.getInt("pins", 0) < 13) {
			// A count of 12 gives 12 < 13, which hides slot 13 and everything after it.
			pin13.setVisibility(View.GONE);

		} else {

			// create Strings
			final String pin13pk = settings.getString("pin13pk", "");

			final String pin13ac = settings.getString("pin13ac", "");
			// This intent exists only for getActivityIcon; it carries no action or flags.
			myIntent = new Intent().setClassName(pin13pk, pin13ac);

			if (settings.getBoolean("pin13ct", false)) {
				// The photo for slot 13 is decoded on the main thread during onCreate, one decode
				// per contact slot.
				Bitmap bitmap = DecodePhoto(ContactsContract.Contacts
								.openContactPhotoInputStream(
										getContentResolver(),
										Uri.parse(settings.getString("pin13ur",
												""))));
				BitmapDrawable bd;
				if (bitmap == null) {
					bd = new BitmapDrawable(BitmapFactory.decodeResource(
							getResources(), R.drawable.contactframe));
				} else { // make composite button!

					Canvas canvas = new Canvas();
					// The frame is decoded and copied again for slot 13; the copy is the bitmap
					// the photo is painted onto.
					final Bitmap contpic = BitmapFactory.decodeResource(
							getResources(), R.drawable.contactframe).copy(Bitmap.Config.ARGB_8888, true);
					canvas.setBitmap(contpic);
					Paint paint = new Paint();
					canvas.drawBitmap(bitmap, null, new Rect(5, 3, 38, 37),
							paint);
					bd = new BitmapDrawable(contpic);
					bd.setBounds(0, 0, 64, 64);

				}
				pin13.setImageDrawable(bd);
				pin13.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						// The quick-contact window is attached to pin13, the view passed here.
						ContactsContract.QuickContact.showQuickContact(
								pins.this,
								pin13,
								Uri.parse(settings.getString("pin13da", "")),
								ContactsContract.QuickContact.MODE_LARGE, null);
					}
				});
			} else {
				try {
					pin13.setImageDrawable(packageManager
							.getActivityIcon(myIntent));
				} catch (NameNotFoundException e) {

				}

				pin13.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {

						final ComponentName name = new ComponentName(pin13pk,
								pin13ac);
						// MAIN with LAUNCHER describes an app's start screen, but once
						// setComponent is set, the target is the saved component.
						final Intent i = new Intent("android.intent.action.MAIN");
						i.addCategory("android.intent.category.LAUNCHER");
						i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
								| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
						i.setComponent(name);

						LaunchPin(i);
					}
				});
			}

			pin13.setVisibility(View.VISIBLE);

		}
		pin13.setOnLongClickListener(new OnLongClickListener() {

			public boolean onLongClick(View view) {
				// A long press on slot 13 shifts slots 14 to 20 and lowers the count.
				RemovePin(13);
				return false;
			}

		});

		// /////////////////////////////////////////////////////////////////////////////////////////
		// //////////Pin14///////////////////////////////////////////////
		// /////////////////////////////////////////////////////////////////////////////////////////

		if (settings.getInt("pins", 0) < 14) {
			// Fourteen or more pins show this view; any smaller count leaves it GONE.
			pin14.setVisibility(View.GONE);

		} else {

			// create Strings
			final String pin14pk = settings.getString("pin14pk", "");

			final String pin14ac = settings.getString("pin14ac", "");
			myIntent = new Intent().setClassName(pin14pk, pin14ac);

			// The contact case is tested first, and the app pin is the else case.
			if (settings.getBoolean("pin14ct", false)) {
				Bitmap bitmap = DecodePhoto(ContactsContract.Contacts
								.openContactPhotoInputStream(
										getContentResolver(),
										Uri.parse(settings.getString("pin14ur",
												""))));
				BitmapDrawable bd;
				if (bitmap == null) {
					// The bare frame for slot 14, used when no photo could be decoded.
					bd = new BitmapDrawable(BitmapFactory.decodeResource(
							getResources(), R.drawable.contactframe));
				} else { // make composite button!

					Canvas canvas = new Canvas();
					final Bitmap contpic = BitmapFactory.decodeResource(
							getResources(), R.drawable.contactframe).copy(Bitmap.Config.ARGB_8888, true);
					canvas.setBitmap(contpic);
					Paint paint = new Paint();
					// The source rectangle is null, so the whole photo bitmap is the source.
					canvas.drawBitmap(bitmap, null, new Rect(5, 3, 38, 37),
							paint);
					bd = new BitmapDrawable(contpic);
					bd.setBounds(0, 0, 64, 64);

				}
				pin14.setImageDrawable(bd);
				pin14.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						ContactsContract.QuickContact.showQuickContact(
								pins.this,
								pin14,
								Uri.parse(settings.getString("pin14da", "")),
								ContactsContract.QuickContact.MODE_LARGE, null);
					}
				});
			} else {
				try {
					// Icon for the activity saved under pin14pk and pin14ac, as returned by the
					// package manager.
					pin14.setImageDrawable(packageManager
							.getActivityIcon(myIntent));
				} catch (NameNotFoundException e) {

				}

				pin14.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {

						final ComponentName name = new ComponentName(pin14pk,
								pin14ac);
						final Intent i = new Intent("android.intent.action.MAIN");
						i.addCategory("android.intent.category.LAUNCHER");
						i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
								| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
						// setComponent fixes the target, so the intent goes to that one activity.
						i.setComponent(name);

						LaunchPin(i);
					}
				});
			}

			pin14.setVisibility(View.VISIBLE);

		}
		pin14.setOnLongClickListener(new OnLongClickListener() {

			public boolean onLongClick(View view) {
				// RemovePin(14) shifts slots 15 to 20 down one place.
				RemovePin(14);
				return false;
			}

		});

		// /////////////////////////////////////////////////////////////////////////////////////////
		// //////////Pin15///////////////////////////////////////////////
		// /////////////////////////////////////////////////////////////////////////////////////////

		if (settings.getInt("pins", 0) < 15) {
			// Slot 15 shows when the count is 15 to 20; below that, it is GONE.
			pin15.setVisibility(View.GONE);

		} else {

			// create Strings
			final String pin15pk = settings.getString("pin15pk", "");

			// Read once here, so later changes to pin15ac in the file do not reach this instance's
			// launch handler.
			final String pin15ac = settings.getString("pin15ac", "");
			myIntent = new Intent().setClassName(pin15pk, pin15ac);

			if (settings.getBoolean("pin15ct", false)) {
				// The photo is decoded from pin15ur; if that URI no longer yields a photo, the
				// plain frame stands in.
				Bitmap bitmap = DecodePhoto(ContactsContract.Contacts
								.openContactPhotoInputStream(
										getContentResolver(),
										Uri.parse(settings.getString("pin15ur",
												""))));
				BitmapDrawable bd;
				if (bitmap == null) {
					bd = new BitmapDrawable(BitmapFactory.decodeResource(
							getResources(), R.drawable.contactframe));
				} else { // make composite button!

					Canvas canvas = new Canvas();
					final Bitmap contpic = BitmapFactory.decodeResource(
							getResources(), R.drawable.contactframe).copy(Bitmap.Config.ARGB_8888, true);
					canvas.setBitmap(contpic);
					Paint paint = new Paint();
					// 33 by 34 pixels of the frame copy are overwritten by the scaled photo; the
					// pixels outside the box keep the frame's image.
					canvas.drawBitmap(bitmap, null, new Rect(5, 3, 38, 37),
							paint);
					bd = new BitmapDrawable(contpic);
					bd.setBounds(0, 0, 64, 64);

				}
				pin15.setImageDrawable(bd);
				pin15.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						// Quick contact for slot 15 uses the picked URI, not the lookup URI used
						// for the photo.
						ContactsContract.QuickContact.showQuickContact(
								pins.this,
								pin15,
								Uri.parse(settings.getString("pin15da", "")),
								ContactsContract.QuickContact.MODE_LARGE, null);
					}
				});
			} else {
				try {
					pin15.setImageDrawable(packageManager
							.getActivityIcon(myIntent));
				} catch (NameNotFoundException e) {

				}

				pin15.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {

						final ComponentName name = new ComponentName(pin15pk,
								pin15ac);
						final Intent i = new Intent("android.intent.action.MAIN");
						i.addCategory("android.intent.category.LAUNCHER");
						// Same flags as every slot: a separate task for the launched app, reset
						// when needed.
						i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
								| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
						i.setComponent(name);

						LaunchPin(i);
					}
				});
			}

			pin15.setVisibility(View.VISIBLE);

		}
		pin15.setOnLongClickListener(new OnLongClickListener() {

			public boolean onLongClick(View view) {
				// Removing slot 15 moves slots 16 to 20 down one place.
				RemovePin(15);
				return false;
			}

		});

		// /////////////////////////////////////////////////////////////////////////////////////////
		// //////////Pin16///////////////////////////////////////////////
		// /////////////////////////////////////////////////////////////////////////////////////////

		if (settings.getInt("pins", 0) < 16) {
			// A count of 15 hides slot 16; a count of 16 makes it the last slot shown.
			pin16.setVisibility(View.GONE);

		} else {

			// create Strings
			final String pin16pk = settings.getString("pin16pk", "");

			final String pin16ac = settings.getString("pin16ac", "");
			myIntent = new Intent().setClassName(pin16pk, pin16ac);

			// A true flag means slot 16 holds a contact, whatever pin16pk and pin16ac contain.
			if (settings.getBoolean("pin16ct", false)) {
				Bitmap bitmap = DecodePhoto(ContactsContract.Contacts
								.openContactPhotoInputStream(
										getContentResolver(),
										Uri.parse(settings.getString("pin16ur",
												""))));
				BitmapDrawable bd;
				if (bitmap == null) {
					bd = new BitmapDrawable(BitmapFactory.decodeResource(
							getResources(), R.drawable.contactframe));
				} else { // make composite button!

					Canvas canvas = new Canvas();
					// Mutable 32-bit copy of the frame for slot 16's composite.
					final Bitmap contpic = BitmapFactory.decodeResource(
							getResources(), R.drawable.contactframe).copy(Bitmap.Config.ARGB_8888, true);
					canvas.setBitmap(contpic);
					Paint paint = new Paint();
					canvas.drawBitmap(bitmap, null, new Rect(5, 3, 38, 37),
							paint);
					bd = new BitmapDrawable(contpic);
					bd.setBounds(0, 0, 64, 64);

				}
				// pin16 gets one of the two drawables built above.
				pin16.setImageDrawable(bd);
				pin16.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						ContactsContract.QuickContact.showQuickContact(
								pins.this,
								pin16,
								Uri.parse(settings.getString("pin16da", "")),
								ContactsContract.QuickContact.MODE_LARGE, null);
					}
				});
			} else {
				try {
					pin16.setImageDrawable(packageManager
							.getActivityIcon(myIntent));
				} catch (NameNotFoundException e) {

				}

				pin16.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {

						// ComponentName built from the two strings read for slot 16 at the start
						// of this block.
						final ComponentName name = new ComponentName(pin16pk,
								pin16ac);
						final Intent i = new Intent("android.intent.action.MAIN");
						i.addCategory("android.intent.category.LAUNCHER");
						i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
								| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
						i.setComponent(name);

						LaunchPin(i);
					}
				});
			}

			// Shown here whichever branch filled it.
			pin16.setVisibility(View.VISIBLE);

		}
		pin16.setOnLongClickListener(new OnLongClickListener() {

			public boolean onLongClick(View view) {
				// RemovePin(16) moves slots 17 to 20 down and lowers the count.
				RemovePin(16);
				return false;
			}

		});

		// /////////////////////////////////////////////////////////////////////////////////////////
		// //////////Pin17///////////////////////////////////////////////
		// /////////////////////////////////////////////////////////////////////////////////////////

		if (settings.getInt("pins", 0) < 17) {
			// Seventeen or more pins show this slot.
			pin17.setVisibility(View.GONE);

		} else {

			// create Strings
			final String pin17pk = settings.getString("pin17pk", "");

			final String pin17ac = settings.getString("pin17ac", "");
			myIntent = new Intent().setClassName(pin17pk, pin17ac);

			// Whether slot 17 is a contact or an app is decided by pin17ct alone.
			if (settings.getBoolean("pin17ct", false)) {
				Bitmap bitmap = DecodePhoto(ContactsContract.Contacts
								.openContactPhotoInputStream(
										getContentResolver(),
										Uri.parse(settings.getString("pin17ur",
												""))));
				BitmapDrawable bd;
				if (bitmap == null) {
					// No photo for slot 17's contact, so only the frame is shown.
					bd = new BitmapDrawable(BitmapFactory.decodeResource(
							getResources(), R.drawable.contactframe));
				} else { // make composite button!

					Canvas canvas = new Canvas();
					final Bitmap contpic = BitmapFactory.decodeResource(
							getResources(), R.drawable.contactframe).copy(Bitmap.Config.ARGB_8888, true);
					canvas.setBitmap(contpic);
					Paint paint = new Paint();
					// Slot 17's photo is drawn into the framed box at the shared coordinates.
					canvas.drawBitmap(bitmap, null, new Rect(5, 3, 38, 37),
							paint);
					bd = new BitmapDrawable(contpic);
					bd.setBounds(0, 0, 64, 64);

				}
				pin17.setImageDrawable(bd);
				pin17.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						// A tap on slot 17 opens the contact window for pin17da.
						ContactsContract.QuickContact.showQuickContact(
								pins.this,
								pin17,
								Uri.parse(settings.getString("pin17da", "")),
								ContactsContract.QuickContact.MODE_LARGE, null);
					}
				});
			} else {
				try {
					pin17.setImageDrawable(packageManager
							.getActivityIcon(myIntent));
				} catch (NameNotFoundException e) {

				}

				pin17.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {

						final ComponentName name = new ComponentName(pin17pk,
								pin17ac);
						final Intent i = new Intent("android.intent.action.MAIN");
						i.addCategory("android.intent.category.LAUNCHER");
						i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
								| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
						i.setComponent(name);

						// LaunchPin handles a missing app for slot 17 by showing a toast.
						LaunchPin(i);
					}
				});
			}

			pin17.setVisibility(View.VISIBLE);

		}
		pin17.setOnLongClickListener(new OnLongClickListener() {

			public boolean onLongClick(View view) {
				// Removing slot 17 moves slots 18 to 20 down one place.
				RemovePin(17);
				return false;
			}

		});

		// /////////////////////////////////////////////////////////////////////////////////////////
		// //////////Pin18///////////////////////////////////////////////
		// /////////////////////////////////////////////////////////////////////////////////////////

		if (settings.getInt("pins", 0) < 18) {
			// A count of 17 hides this view; slots 18 to 20 fill only as the count reaches those
			// values.
			pin18.setVisibility(View.GONE);

		} else {

			// create Strings
			final String pin18pk = settings.getString("pin18pk", "");

			final String pin18ac = settings.getString("pin18ac", "");
			// Explicit intent for slot 18's icon lookup.
			myIntent = new Intent().setClassName(pin18pk, pin18ac);

			if (settings.getBoolean("pin18ct", false)) {
				// Photo stream for slot 18, opened from the saved lookup URI and closed inside
				// DecodePhoto.
				Bitmap bitmap = DecodePhoto(ContactsContract.Contacts
								.openContactPhotoInputStream(
										getContentResolver(),
										Uri.parse(settings.getString("pin18ur",
												""))));
				BitmapDrawable bd;
				if (bitmap == null) {
					bd = new BitmapDrawable(BitmapFactory.decodeResource(
							getResources(), R.drawable.contactframe));
				} else { // make composite button!

					Canvas canvas = new Canvas();
					// A fresh mutable copy of the frame for slot 18.
					final Bitmap contpic = BitmapFactory.decodeResource(
							getResources(), R.drawable.contactframe).copy(Bitmap.Config.ARGB_8888, true);
					canvas.setBitmap(contpic);
					Paint paint = new Paint();
					canvas.drawBitmap(bitmap, null, new Rect(5, 3, 38, 37),
							paint);
					bd = new BitmapDrawable(contpic);
					bd.setBounds(0, 0, 64, 64);

				}
				pin18.setImageDrawable(bd);
				pin18.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						// Quick contact for slot 18, using the large window and excluding no data
						// kinds.
						ContactsContract.QuickContact.showQuickContact(
								pins.this,
								pin18,
								Uri.parse(settings.getString("pin18da", "")),
								ContactsContract.QuickContact.MODE_LARGE, null);
					}
				});
			} else {
				try {
					pin18.setImageDrawable(packageManager
							.getActivityIcon(myIntent));
				} catch (NameNotFoundException e) {

				}

				pin18.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {

						final ComponentName name = new ComponentName(pin18pk,
								pin18ac);
						// A new MAIN/LAUNCHER intent is built on each tap of slot 18.
						final Intent i = new Intent("android.intent.action.MAIN");
						i.addCategory("android.intent.category.LAUNCHER");
						i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
								| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
						i.setComponent(name);

						LaunchPin(i);
					}
				});
			}

			pin18.setVisibility(View.VISIBLE);

		}
		pin18.setOnLongClickListener(new OnLongClickListener() {

			public boolean onLongClick(View view) {
				// RemovePin(18): slot 18 takes slot 19's keys, slot 19 takes slot 20's, slot 20 is
				// blanked, and the count drops by one.
				RemovePin(18);
				return false;
			}

		});

		// /////////////////////////////////////////////////////////////////////////////////////////
		// //////////Pin19///////////////////////////////////////////////
		// /////////////////////////////////////////////////////////////////////////////////////////

		if (settings.getInt("pins", 0) < 19) {
			// Only counts of 19 and 20 show this view.
			pin19.setVisibility(View.GONE);

		} else {

			// create Strings
			final String pin19pk = settings.getString("pin19pk", "");

			final String pin19ac = settings.getString("pin19ac", "");
			myIntent = new Intent().setClassName(pin19pk, pin19ac);

			// pin19ct picks the path for the second-to-last slot.
			if (settings.getBoolean("pin19ct", false)) {
				Bitmap bitmap = DecodePhoto(ContactsContract.Contacts
								.openContactPhotoInputStream(
										getContentResolver(),
										Uri.parse(settings.getString("pin19ur",
												""))));
				BitmapDrawable bd;
				if (bitmap == null) {
					bd = new BitmapDrawable(BitmapFactory.decodeResource(
							getResources(), R.drawable.contactframe));
				} else { // make composite button!

					Canvas canvas = new Canvas();
					final Bitmap contpic = BitmapFactory.decodeResource(
							getResources(), R.drawable.contactframe).copy(Bitmap.Config.ARGB_8888, true);
					// Attaches slot 19's frame copy to the canvas; this needs a mutable bitmap,
					// which is why the copy above asks for one.
					canvas.setBitmap(contpic);
					Paint paint = new Paint();
					canvas.drawBitmap(bitmap, null, new Rect(5, 3, 38, 37),
							paint);
					bd = new BitmapDrawable(contpic);
					bd.setBounds(0, 0, 64, 64);

				}
				// Slot 19's drawable is placed on pin19.
				pin19.setImageDrawable(bd);
				pin19.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						ContactsContract.QuickContact.showQuickContact(
								pins.this,
								pin19,
								Uri.parse(settings.getString("pin19da", "")),
								ContactsContract.QuickContact.MODE_LARGE, null);
					}
				});
			} else {
				try {
					pin19.setImageDrawable(packageManager
							.getActivityIcon(myIntent));
				} catch (NameNotFoundException e) {

				}

				pin19.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {

						// Component taken from pin19pk and pin19ac as captured when the screen was
						// built.
						final ComponentName name = new ComponentName(pin19pk,
								pin19ac);
						final Intent i = new Intent("android.intent.action.MAIN");
						i.addCategory("android.intent.category.LAUNCHER");
						i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
								| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
						i.setComponent(name);

						LaunchPin(i);
					}
				});
			}

			// Slot 19 is shown after its image and handlers are set.
			pin19.setVisibility(View.VISIBLE);

		}
		pin19.setOnLongClickListener(new OnLongClickListener() {

			public boolean onLongClick(View view) {
				// Removing slot 19 copies slot 20 into it and blanks slot 20.
				RemovePin(19);
				return false;
			}

		});

		// /////////////////////////////////////////////////////////////////////////////////////////
		// //////////Pin20///////////////////////////////////////////////
		// /////////////////////////////////////////////////////////////////////////////////////////

		if (settings.getInt("pins", 0) < 20) {
			// Only a full set of twenty pins shows this view; AddContactPin adds no more once the
			// count is 20.
			pin20.setVisibility(View.GONE);

		} else {

			// create Strings
			final String pin20pk = settings.getString("pin20pk", "");

			final String pin20ac = settings.getString("pin20ac", "");
			myIntent = new Intent().setClassName(pin20pk, pin20ac);

			// The last slot follows the same contact-or-app test as all the others.
			if (settings.getBoolean("pin20ct", false)) {
				Bitmap bitmap = DecodePhoto(ContactsContract.Contacts
								.openContactPhotoInputStream(
										getContentResolver(),
										Uri.parse(settings.getString("pin20ur",
												""))));
				BitmapDrawable bd;
				if (bitmap == null) {
					// Plain frame for slot 20, used when no photo decodes.
					bd = new BitmapDrawable(BitmapFactory.decodeResource(
							getResources(), R.drawable.contactframe));
				} else { // make composite button!

					Canvas canvas = new Canvas();
					final Bitmap contpic = BitmapFactory.decodeResource(
							getResources(), R.drawable.contactframe).copy(Bitmap.Config.ARGB_8888, true);
					canvas.setBitmap(contpic);
					Paint paint = new Paint();
					// Slot 20's photo is scaled into the frame's box.
					canvas.drawBitmap(bitmap, null, new Rect(5, 3, 38, 37),
							paint);
					bd = new BitmapDrawable(contpic);
					bd.setBounds(0, 0, 64, 64);

				}
				pin20.setImageDrawable(bd);
				pin20.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						// A tap on slot 20 opens the contact window for the URI in pin20da.
						ContactsContract.QuickContact.showQuickContact(
								pins.this,
								pin20,
								Uri.parse(settings.getString("pin20da", "")),
								ContactsContract.QuickContact.MODE_LARGE, null);
					}
				});
			} else {
				try {
					pin20.setImageDrawable(packageManager
							.getActivityIcon(myIntent));
				} catch (NameNotFoundException e) {

				}

				pin20.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {

						final ComponentName name = new ComponentName(pin20pk,
								pin20ac);
						final Intent i = new Intent("android.intent.action.MAIN");
						i.addCategory("android.intent.category.LAUNCHER");
						i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
								| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
						// Explicit component for slot 20's launch.
						i.setComponent(name);

						LaunchPin(i);
					}
				});
			}

			pin20.setVisibility(View.VISIBLE);

		}
		pin20.setOnLongClickListener(new OnLongClickListener() {

			public boolean onLongClick(View view) {
				// RemovePin(20) has no later slot to shift; it blanks slot 20's five keys and
				// lowers the count.
				RemovePin(20);
				return false;
			}

		});

		// Starts the contact picker; onActivityResult pins the contact that comes back.
		final Button button_contact = findViewById(R.id.pins);
		button_contact.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// ACTION_PICK on Contacts.CONTENT_URI asks the system picker for one contact, and
				// the chosen contact's URI comes back as the data of the result intent.
				startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), Pick_Contact);
			}
		});

		// This button opens another screen of the same package; it does not touch the pins file.
		final Button button_pins = findViewById(R.id.button_pins);
		button_pins.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent myIntent = new Intent();
				// The target is named by package and class strings, so the compiler does not check
				// that it exists.
				myIntent.setClassName("zune.twist", "zune.twist.home");
				// This screen is not finished here, so going back returns to it.
				startActivity(myIntent);
			}
		});

	}

	/** Decodes a contact photo and closes its stream; no stream or no picture gives null. */
	public Bitmap DecodePhoto(InputStream in) {
		// openContactPhotoInputStream returns null for a contact without a photo, so a null stream
		// is an expected input here.
		if (in == null) {
			return null;
		}
		try {
			// decodeStream returns null when the bytes are not a decodable image, and that null
			// goes back to onCreate's plain-frame fallback.
			return BitmapFactory.decodeStream(in);
		} finally {
			// finally runs whether the decode returned or threw, so the stream is closed either
			// way. An IOException from close is dropped because the result no longer depends on
			// the stream.
			try {
				in.close();
			} catch (IOException e) {
			}
		}
	}

	/** Starts a pinned app; one that is no longer installed shows "App not found". */
	public void LaunchPin(Intent i) {
		try {
			// Only ActivityNotFoundException is caught; any other exception from startActivity
			// reaches the click handler that called this.
			startActivity(i);
		} catch (ActivityNotFoundException e) {
			// pins.this is the activity context the toast is made with.
			Toast.makeText(pins.this, "App not found", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Removes the slot at pinnumber by shifting every later slot down one place, then restarts
	 * this screen. Each == against an int literal unboxes the Integer, so the match is by value. A
	 * value from 1 to 20 selects exactly one block; any other value edits nothing but still
	 * restarts and shows the toast.
	 */
	public void RemovePin(Integer pinnumber) {
		// Fetched again rather than shared with onCreate; it is the same file, named by
		// PREFS_NAME.
		final SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
		// Every put below is buffered in this editor and applied only at commit, while every get
		// reads settings. So each copy sees the values from before the removal, whatever order the
		// puts run in.
		SharedPreferences.Editor editor = settings.edit();

		// Removing slot 1. Example with a count of 3 holding A, B and C: slot 1 gets B, slot 2
		// gets C, slot 3 gets slot 4's empty keys, slot 20 is blanked and the count drops to 2.
		if (pinnumber == 1) {
			editor.putString("pin01pk", settings.getString("pin02pk", ""));
			editor.putString("pin01ac", settings.getString("pin02ac", ""));
			editor.putString("pin01ur", settings.getString("pin02ur", ""));
			editor.putString("pin01da", settings.getString("pin02da", ""));
			// ct is copied along with the other four keys, so a contact slot stays a contact after
			// moving; a missing flag reads as false.
			editor.putBoolean("pin01ct", settings.getBoolean("pin02ct", false));
			editor.putString("pin02pk", settings.getString("pin03pk", ""));
			editor.putString("pin02ac", settings.getString("pin03ac", ""));
			editor.putString("pin02ur", settings.getString("pin03ur", ""));
			editor.putString("pin02da", settings.getString("pin03da", ""));
			editor.putBoolean("pin02ct", settings.getBoolean("pin03ct", false));
			editor.putString("pin03pk", settings.getString("pin04pk", ""));
			editor.putString("pin03ac", settings.getString("pin04ac", ""));
			editor.putString("pin03ur", settings.getString("pin04ur", ""));
			editor.putString("pin03da", settings.getString("pin04da", ""));
			editor.putBoolean("pin03ct", settings.getBoolean("pin04ct", false));
			editor.putString("pin04pk", settings.getString("pin05pk", ""));
			editor.putString("pin04ac", settings.getString("pin05ac", ""));
			editor.putString("pin04ur", settings.getString("pin05ur", ""));
			editor.putString("pin04da", settings.getString("pin05da", ""));
			editor.putBoolean("pin04ct", settings.getBoolean("pin05ct", false));
			editor.putString("pin05pk", settings.getString("pin06pk", ""));
			editor.putString("pin05ac", settings.getString("pin06ac", ""));
			editor.putString("pin05ur", settings.getString("pin06ur", ""));
			editor.putString("pin05da", settings.getString("pin06da", ""));
			editor.putBoolean("pin05ct", settings.getBoolean("pin06ct", false));
			editor.putString("pin06pk", settings.getString("pin07pk", ""));
			editor.putString("pin06ac", settings.getString("pin07ac", ""));
			editor.putString("pin06ur", settings.getString("pin07ur", ""));
			editor.putString("pin06da", settings.getString("pin07da", ""));
			editor.putBoolean("pin06ct", settings.getBoolean("pin07ct", false));
			editor.putString("pin07pk", settings.getString("pin08pk", ""));
			editor.putString("pin07ac", settings.getString("pin08ac", ""));
			editor.putString("pin07ur", settings.getString("pin08ur", ""));
			editor.putString("pin07da", settings.getString("pin08da", ""));
			editor.putBoolean("pin07ct", settings.getBoolean("pin08ct", false));
			editor.putString("pin08pk", settings.getString("pin09pk", ""));
			editor.putString("pin08ac", settings.getString("pin09ac", ""));
			editor.putString("pin08ur", settings.getString("pin09ur", ""));
			editor.putString("pin08da", settings.getString("pin09da", ""));
			editor.putBoolean("pin08ct", settings.getBoolean("pin09ct", false));
			editor.putString("pin09pk", settings.getString("pin10pk", ""));
			editor.putString("pin09ac", settings.getString("pin10ac", ""));
			editor.putString("pin09ur", settings.getString("pin10ur", ""));
			editor.putString("pin09da", settings.getString("pin10da", ""));
			editor.putBoolean("pin09ct", settings.getBoolean("pin10ct", false));
			editor.putString("pin10pk", settings.getString("pin11pk", ""));
			editor.putString("pin10ac", settings.getString("pin11ac", ""));
			editor.putString("pin10ur", settings.getString("pin11ur", ""));
			editor.putString("pin10da", settings.getString("pin11da", ""));
			editor.putBoolean("pin10ct", settings.getBoolean("pin11ct", false));
			editor.putString("pin11pk", settings.getString("pin12pk", ""));
			editor.putString("pin11ac", settings.getString("pin12ac", ""));
			editor.putString("pin11ur", settings.getString("pin12ur", ""));
			editor.putString("pin11da", settings.getString("pin12da", ""));
			editor.putBoolean("pin11ct", settings.getBoolean("pin12ct", false));
			editor.putString("pin12pk", settings.getString("pin13pk", ""));
			editor.putString("pin12ac", settings.getString("pin13ac", ""));
			editor.putString("pin12ur", settings.getString("pin13ur", ""));
			editor.putString("pin12da", settings.getString("pin13da", ""));
			editor.putBoolean("pin12ct", settings.getBoolean("pin13ct", false));
			editor.putString("pin13pk", settings.getString("pin14pk", ""));
			editor.putString("pin13ac", settings.getString("pin14ac", ""));
			editor.putString("pin13ur", settings.getString("pin14ur", ""));
			editor.putString("pin13da", settings.getString("pin14da", ""));
			editor.putBoolean("pin13ct", settings.getBoolean("pin14ct", false));
			editor.putString("pin14pk", settings.getString("pin15pk", ""));
			editor.putString("pin14ac", settings.getString("pin15ac", ""));
			editor.putString("pin14ur", settings.getString("pin15ur", ""));
			editor.putString("pin14da", settings.getString("pin15da", ""));
			editor.putBoolean("pin14ct", settings.getBoolean("pin15ct", false));
			editor.putString("pin15pk", settings.getString("pin16pk", ""));
			editor.putString("pin15ac", settings.getString("pin16ac", ""));
			editor.putString("pin15ur", settings.getString("pin16ur", ""));
			editor.putString("pin15da", settings.getString("pin16da", ""));
			editor.putBoolean("pin15ct", settings.getBoolean("pin16ct", false));
			editor.putString("pin16pk", settings.getString("pin17pk", ""));
			editor.putString("pin16ac", settings.getString("pin17ac", ""));
			editor.putString("pin16ur", settings.getString("pin17ur", ""));
			editor.putString("pin16da", settings.getString("pin17da", ""));
			editor.putBoolean("pin16ct", settings.getBoolean("pin17ct", false));
			editor.putString("pin17pk", settings.getString("pin18pk", ""));
			editor.putString("pin17ac", settings.getString("pin18ac", ""));
			editor.putString("pin17ur", settings.getString("pin18ur", ""));
			editor.putString("pin17da", settings.getString("pin18da", ""));
			editor.putBoolean("pin17ct", settings.getBoolean("pin18ct", false));
			editor.putString("pin18pk", settings.getString("pin19pk", ""));
			editor.putString("pin18ac", settings.getString("pin19ac", ""));
			editor.putString("pin18ur", settings.getString("pin19ur", ""));
			editor.putString("pin18da", settings.getString("pin19da", ""));
			editor.putBoolean("pin18ct", settings.getBoolean("pin19ct", false));
			editor.putString("pin19pk", settings.getString("pin20pk", ""));
			editor.putString("pin19ac", settings.getString("pin20ac", ""));
			editor.putString("pin19ur", settings.getString("pin20ur", ""));
			editor.putString("pin19da", settings.getString("pin20da", ""));
			// Slot 19 takes slot 20 last. Slot 20 has no successor, so it is blanked by the next
			// five writes.
			editor.putBoolean("pin19ct", settings.getBoolean("pin20ct", false));

			// Slot 20 is set to empty strings and false rather than removed, so later reads of its
			// keys return the same values as for a slot never written.
			editor.putString("pin20pk", "");
			editor.putString("pin20ac", "");
			editor.putString("pin20ur", "");
			editor.putString("pin20da", "");
			editor.putBoolean("pin20ct", false);

			// The count is read from the file and lowered by one. From 3 it becomes 2, which hides
			// the third view when onCreate runs again.
			editor.putInt("pins", settings.getInt("pins", 0) - 1);

			// commit writes synchronously before the restart below, so the new instance reads the
			// shifted slots.
			editor.commit();
		}
		// Removing slot 2. Example with a count of 4 holding A, B, C and D: slot 2 gets C, slot 3
		// gets D, slot 4 gets slot 5's empty keys, slot 20 is blanked and the count becomes 3,
		// leaving A, C and D.
		if (pinnumber == 2) {

			// Each line reads the source slot from settings and writes the target slot into the
			// editor. An Editor has no getters, so every source value has to come from settings.
			editor.putString("pin02pk", settings.getString("pin03pk", ""));
			editor.putString("pin02ac", settings.getString("pin03ac", ""));
			editor.putString("pin02ur", settings.getString("pin03ur", ""));
			editor.putString("pin02da", settings.getString("pin03da", ""));
			editor.putBoolean("pin02ct", settings.getBoolean("pin03ct", false));
			editor.putString("pin03pk", settings.getString("pin04pk", ""));
			editor.putString("pin03ac", settings.getString("pin04ac", ""));
			editor.putString("pin03ur", settings.getString("pin04ur", ""));
			editor.putString("pin03da", settings.getString("pin04da", ""));
			editor.putBoolean("pin03ct", settings.getBoolean("pin04ct", false));
			editor.putString("pin04pk", settings.getString("pin05pk", ""));
			editor.putString("pin04ac", settings.getString("pin05ac", ""));
			editor.putString("pin04ur", settings.getString("pin05ur", ""));
			editor.putString("pin04da", settings.getString("pin05da", ""));
			editor.putBoolean("pin04ct", settings.getBoolean("pin05ct", false));
			editor.putString("pin05pk", settings.getString("pin06pk", ""));
			editor.putString("pin05ac", settings.getString("pin06ac", ""));
			editor.putString("pin05ur", settings.getString("pin06ur", ""));
			editor.putString("pin05da", settings.getString("pin06da", ""));
			editor.putBoolean("pin05ct", settings.getBoolean("pin06ct", false));
			editor.putString("pin06pk", settings.getString("pin07pk", ""));
			editor.putString("pin06ac", settings.getString("pin07ac", ""));
			editor.putString("pin06ur", settings.getString("pin07ur", ""));
			editor.putString("pin06da", settings.getString("pin07da", ""));
			editor.putBoolean("pin06ct", settings.getBoolean("pin07ct", false));
			editor.putString("pin07pk", settings.getString("pin08pk", ""));
			editor.putString("pin07ac", settings.getString("pin08ac", ""));
			editor.putString("pin07ur", settings.getString("pin08ur", ""));
			editor.putString("pin07da", settings.getString("pin08da", ""));
			editor.putBoolean("pin07ct", settings.getBoolean("pin08ct", false));
			editor.putString("pin08pk", settings.getString("pin09pk", ""));
			editor.putString("pin08ac", settings.getString("pin09ac", ""));
			editor.putString("pin08ur", settings.getString("pin09ur", ""));
			editor.putString("pin08da", settings.getString("pin09da", ""));
			editor.putBoolean("pin08ct", settings.getBoolean("pin09ct", false));
			editor.putString("pin09pk", settings.getString("pin10pk", ""));
			editor.putString("pin09ac", settings.getString("pin10ac", ""));
			editor.putString("pin09ur", settings.getString("pin10ur", ""));
			editor.putString("pin09da", settings.getString("pin10da", ""));
			editor.putBoolean("pin09ct", settings.getBoolean("pin10ct", false));
			editor.putString("pin10pk", settings.getString("pin11pk", ""));
			editor.putString("pin10ac", settings.getString("pin11ac", ""));
			editor.putString("pin10ur", settings.getString("pin11ur", ""));
			editor.putString("pin10da", settings.getString("pin11da", ""));
			editor.putBoolean("pin10ct", settings.getBoolean("pin11ct", false));
			editor.putString("pin11pk", settings.getString("pin12pk", ""));
			editor.putString("pin11ac", settings.getString("pin12ac", ""));
			editor.putString("pin11ur", settings.getString("pin12ur", ""));
			editor.putString("pin11da", settings.getString("pin12da", ""));
			editor.putBoolean("pin11ct", settings.getBoolean("pin12ct", false));
			editor.putString("pin12pk", settings.getString("pin13pk", ""));
			editor.putString("pin12ac", settings.getString("pin13ac", ""));
			editor.putString("pin12ur", settings.getString("pin13ur", ""));
			editor.putString("pin12da", settings.getString("pin13da", ""));
			editor.putBoolean("pin12ct", settings.getBoolean("pin13ct", false));
			editor.putString("pin13pk", settings.getString("pin14pk", ""));
			editor.putString("pin13ac", settings.getString("pin14ac", ""));
			editor.putString("pin13ur", settings.getString("pin14ur", ""));
			editor.putString("pin13da", settings.getString("pin14da", ""));
			editor.putBoolean("pin13ct", settings.getBoolean("pin14ct", false));
			editor.putString("pin14pk", settings.getString("pin15pk", ""));
			editor.putString("pin14ac", settings.getString("pin15ac", ""));
			editor.putString("pin14ur", settings.getString("pin15ur", ""));
			editor.putString("pin14da", settings.getString("pin15da", ""));
			editor.putBoolean("pin14ct", settings.getBoolean("pin15ct", false));
			editor.putString("pin15pk", settings.getString("pin16pk", ""));
			editor.putString("pin15ac", settings.getString("pin16ac", ""));
			editor.putString("pin15ur", settings.getString("pin16ur", ""));
			editor.putString("pin15da", settings.getString("pin16da", ""));
			editor.putBoolean("pin15ct", settings.getBoolean("pin16ct", false));
			editor.putString("pin16pk", settings.getString("pin17pk", ""));
			editor.putString("pin16ac", settings.getString("pin17ac", ""));
			editor.putString("pin16ur", settings.getString("pin17ur", ""));
			editor.putString("pin16da", settings.getString("pin17da", ""));
			editor.putBoolean("pin16ct", settings.getBoolean("pin17ct", false));
			editor.putString("pin17pk", settings.getString("pin18pk", ""));
			editor.putString("pin17ac", settings.getString("pin18ac", ""));
			editor.putString("pin17ur", settings.getString("pin18ur", ""));
			editor.putString("pin17da", settings.getString("pin18da", ""));
			editor.putBoolean("pin17ct", settings.getBoolean("pin18ct", false));
			editor.putString("pin18pk", settings.getString("pin19pk", ""));
			editor.putString("pin18ac", settings.getString("pin19ac", ""));
			editor.putString("pin18ur", settings.getString("pin19ur", ""));
			editor.putString("pin18da", settings.getString("pin19da", ""));
			editor.putBoolean("pin18ct", settings.getBoolean("pin19ct", false));
			editor.putString("pin19pk", settings.getString("pin20pk", ""));
			editor.putString("pin19ac", settings.getString("pin20ac", ""));
			editor.putString("pin19ur", settings.getString("pin20ur", ""));
			editor.putString("pin19da", settings.getString("pin20da", ""));
			editor.putBoolean("pin19ct", settings.getBoolean("pin20ct", false));
			editor.putString("pin20pk", "");
			editor.putString("pin20ac", "");
			editor.putString("pin20ur", "");
			editor.putString("pin20da", "");
			editor.putBoolean("pin20ct", false);

			// The count drops by exactly one whichever slot was removed; a count of 4 becomes 3.
			editor.putInt("pins", settings.getInt("pins", 0) - 1);

			editor.commit();
		}
		// Removing slot 3. With a count of 3 holding A, B and C, slot 3 receives slot 4's keys,
		// which lie past the count. The count becomes 2, so after the restart slot 3 is hidden and
		// A and B remain.
		if (pinnumber == 3) {

			editor.putString("pin03pk", settings.getString("pin04pk", ""));
			editor.putString("pin03ac", settings.getString("pin04ac", ""));
			editor.putString("pin03ur", settings.getString("pin04ur", ""));
			editor.putString("pin03da", settings.getString("pin04da", ""));
			editor.putBoolean("pin03ct", settings.getBoolean("pin04ct", false));
			editor.putString("pin04pk", settings.getString("pin05pk", ""));
			editor.putString("pin04ac", settings.getString("pin05ac", ""));
			editor.putString("pin04ur", settings.getString("pin05ur", ""));
			editor.putString("pin04da", settings.getString("pin05da", ""));
			editor.putBoolean("pin04ct", settings.getBoolean("pin05ct", false));
			editor.putString("pin05pk", settings.getString("pin06pk", ""));
			editor.putString("pin05ac", settings.getString("pin06ac", ""));
			editor.putString("pin05ur", settings.getString("pin06ur", ""));
			editor.putString("pin05da", settings.getString("pin06da", ""));
			editor.putBoolean("pin05ct", settings.getBoolean("pin06ct", false));
			editor.putString("pin06pk", settings.getString("pin07pk", ""));
			editor.putString("pin06ac", settings.getString("pin07ac", ""));
			editor.putString("pin06ur", settings.getString("pin07ur", ""));
			editor.putString("pin06da", settings.getString("pin07da", ""));
			editor.putBoolean("pin06ct", settings.getBoolean("pin07ct", false));
			editor.putString("pin07pk", settings.getString("pin08pk", ""));
			editor.putString("pin07ac", settings.getString("pin08ac", ""));
			editor.putString("pin07ur", settings.getString("pin08ur", ""));
			editor.putString("pin07da", settings.getString("pin08da", ""));
			editor.putBoolean("pin07ct", settings.getBoolean("pin08ct", false));
			editor.putString("pin08pk", settings.getString("pin09pk", ""));
			editor.putString("pin08ac", settings.getString("pin09ac", ""));
			editor.putString("pin08ur", settings.getString("pin09ur", ""));
			editor.putString("pin08da", settings.getString("pin09da", ""));
			editor.putBoolean("pin08ct", settings.getBoolean("pin09ct", false));
			editor.putString("pin09pk", settings.getString("pin10pk", ""));
			editor.putString("pin09ac", settings.getString("pin10ac", ""));
			editor.putString("pin09ur", settings.getString("pin10ur", ""));
			editor.putString("pin09da", settings.getString("pin10da", ""));
			editor.putBoolean("pin09ct", settings.getBoolean("pin10ct", false));
			editor.putString("pin10pk", settings.getString("pin11pk", ""));
			editor.putString("pin10ac", settings.getString("pin11ac", ""));
			editor.putString("pin10ur", settings.getString("pin11ur", ""));
			editor.putString("pin10da", settings.getString("pin11da", ""));
			editor.putBoolean("pin10ct", settings.getBoolean("pin11ct", false));
			editor.putString("pin11pk", settings.getString("pin12pk", ""));
			editor.putString("pin11ac", settings.getString("pin12ac", ""));
			editor.putString("pin11ur", settings.getString("pin12ur", ""));
			editor.putString("pin11da", settings.getString("pin12da", ""));
			editor.putBoolean("pin11ct", settings.getBoolean("pin12ct", false));
			editor.putString("pin12pk", settings.getString("pin13pk", ""));
			editor.putString("pin12ac", settings.getString("pin13ac", ""));
			editor.putString("pin12ur", settings.getString("pin13ur", ""));
			editor.putString("pin12da", settings.getString("pin13da", ""));
			editor.putBoolean("pin12ct", settings.getBoolean("pin13ct", false));
			editor.putString("pin13pk", settings.getString("pin14pk", ""));
			editor.putString("pin13ac", settings.getString("pin14ac", ""));
			editor.putString("pin13ur", settings.getString("pin14ur", ""));
			editor.putString("pin13da", settings.getString("pin14da", ""));
			editor.putBoolean("pin13ct", settings.getBoolean("pin14ct", false));
			editor.putString("pin14pk", settings.getString("pin15pk", ""));
			editor.putString("pin14ac", settings.getString("pin15ac", ""));
			editor.putString("pin14ur", settings.getString("pin15ur", ""));
			editor.putString("pin14da", settings.getString("pin15da", ""));
			editor.putBoolean("pin14ct", settings.getBoolean("pin15ct", false));
			editor.putString("pin15pk", settings.getString("pin16pk", ""));
			editor.putString("pin15ac", settings.getString("pin16ac", ""));
			editor.putString("pin15ur", settings.getString("pin16ur", ""));
			editor.putString("pin15da", settings.getString("pin16da", ""));
			editor.putBoolean("pin15ct", settings.getBoolean("pin16ct", false));
			editor.putString("pin16pk", settings.getString("pin17pk", ""));
			editor.putString("pin16ac", settings.getString("pin17ac", ""));
			editor.putString("pin16ur", settings.getString("pin17ur", ""));
			editor.putString("pin16da", settings.getString("pin17da", ""));
			editor.putBoolean("pin16ct", settings.getBoolean("pin17ct", false));
			editor.putString("pin17pk", settings.getString("pin18pk", ""));
			editor.putString("pin17ac", settings.getString("pin18ac", ""));
			editor.putString("pin17ur", settings.getString("pin18ur", ""));
			editor.putString("pin17da", settings.getString("pin18da", ""));
			editor.putBoolean("pin17ct", settings.getBoolean("pin18ct", false));
			editor.putString("pin18pk", settings.getString("pin19pk", ""));
			editor.putString("pin18ac", settings.getString("pin19ac", ""));
			editor.putString("pin18ur", settings.getString("pin19ur", ""));
			editor.putString("pin18da", settings.getString("pin19da", ""));
			editor.putBoolean("pin18ct", settings.getBoolean("pin19ct", false));
			editor.putString("pin19pk", settings.getString("pin20pk", ""));
			editor.putString("pin19ac", settings.getString("pin20ac", ""));
			editor.putString("pin19ur", settings.getString("pin20ur", ""));
			editor.putString("pin19da", settings.getString("pin20da", ""));
			editor.putBoolean("pin19ct", settings.getBoolean("pin20ct", false));
			editor.putString("pin20pk", "");
			editor.putString("pin20ac", "");
			editor.putString("pin20ur", "");
			editor.putString("pin20da", "");
			editor.putBoolean("pin20ct", false);

			// Lowered by one, the count hides the last previously visible view when onCreate runs
			// again.
			editor.putInt("pins", settings.getInt("pins", 0) - 1);

			editor.commit();
		}
		// Removing slot 4: the copies run from slot 5 into slot 4 up to slot 20 into slot 19, so
		// sixteen slots of five keys each are shifted.
		if (pinnumber == 4) {

			editor.putString("pin04pk", settings.getString("pin05pk", ""));
			editor.putString("pin04ac", settings.getString("pin05ac", ""));
			editor.putString("pin04ur", settings.getString("pin05ur", ""));
			editor.putString("pin04da", settings.getString("pin05da", ""));
			editor.putBoolean("pin04ct", settings.getBoolean("pin05ct", false));
			editor.putString("pin05pk", settings.getString("pin06pk", ""));
			editor.putString("pin05ac", settings.getString("pin06ac", ""));
			editor.putString("pin05ur", settings.getString("pin06ur", ""));
			editor.putString("pin05da", settings.getString("pin06da", ""));
			editor.putBoolean("pin05ct", settings.getBoolean("pin06ct", false));
			editor.putString("pin06pk", settings.getString("pin07pk", ""));
			editor.putString("pin06ac", settings.getString("pin07ac", ""));
			editor.putString("pin06ur", settings.getString("pin07ur", ""));
			editor.putString("pin06da", settings.getString("pin07da", ""));
			editor.putBoolean("pin06ct", settings.getBoolean("pin07ct", false));
			editor.putString("pin07pk", settings.getString("pin08pk", ""));
			editor.putString("pin07ac", settings.getString("pin08ac", ""));
			editor.putString("pin07ur", settings.getString("pin08ur", ""));
			editor.putString("pin07da", settings.getString("pin08da", ""));
			editor.putBoolean("pin07ct", settings.getBoolean("pin08ct", false));
			editor.putString("pin08pk", settings.getString("pin09pk", ""));
			editor.putString("pin08ac", settings.getString("pin09ac", ""));
			editor.putString("pin08ur", settings.getString("pin09ur", ""));
			editor.putString("pin08da", settings.getString("pin09da", ""));
			editor.putBoolean("pin08ct", settings.getBoolean("pin09ct", false));
			editor.putString("pin09pk", settings.getString("pin10pk", ""));
			editor.putString("pin09ac", settings.getString("pin10ac", ""));
			editor.putString("pin09ur", settings.getString("pin10ur", ""));
			editor.putString("pin09da", settings.getString("pin10da", ""));
			editor.putBoolean("pin09ct", settings.getBoolean("pin10ct", false));
			editor.putString("pin10pk", settings.getString("pin11pk", ""));
			editor.putString("pin10ac", settings.getString("pin11ac", ""));
			editor.putString("pin10ur", settings.getString("pin11ur", ""));
			editor.putString("pin10da", settings.getString("pin11da", ""));
			editor.putBoolean("pin10ct", settings.getBoolean("pin11ct", false));
			editor.putString("pin11pk", settings.getString("pin12pk", ""));
			editor.putString("pin11ac", settings.getString("pin12ac", ""));
			editor.putString("pin11ur", settings.getString("pin12ur", ""));
			editor.putString("pin11da", settings.getString("pin12da", ""));
			editor.putBoolean("pin11ct", settings.getBoolean("pin12ct", false));
			editor.putString("pin12pk", settings.getString("pin13pk", ""));
			editor.putString("pin12ac", settings.getString("pin13ac", ""));
			editor.putString("pin12ur", settings.getString("pin13ur", ""));
			editor.putString("pin12da", settings.getString("pin13da", ""));
			editor.putBoolean("pin12ct", settings.getBoolean("pin13ct", false));
			editor.putString("pin13pk", settings.getString("pin14pk", ""));
			editor.putString("pin13ac", settings.getString("pin14ac", ""));
			editor.putString("pin13ur", settings.getString("pin14ur", ""));
			editor.putString("pin13da", settings.getString("pin14da", ""));
			editor.putBoolean("pin13ct", settings.getBoolean("pin14ct", false));
			editor.putString("pin14pk", settings.getString("pin15pk", ""));
			editor.putString("pin14ac", settings.getString("pin15ac", ""));
			editor.putString("pin14ur", settings.getString("pin15ur", ""));
			editor.putString("pin14da", settings.getString("pin15da", ""));
			editor.putBoolean("pin14ct", settings.getBoolean("pin15ct", false));
			editor.putString("pin15pk", settings.getString("pin16pk", ""));
			editor.putString("pin15ac", settings.getString("pin16ac", ""));
			editor.putString("pin15ur", settings.getString("pin16ur", ""));
			editor.putString("pin15da", settings.getString("pin16da", ""));
			editor.putBoolean("pin15ct", settings.getBoolean("pin16ct", false));
			editor.putString("pin16pk", settings.getString("pin17pk", ""));
			editor.putString("pin16ac", settings.getString("pin17ac", ""));
			editor.putString("pin16ur", settings.getString("pin17ur", ""));
			editor.putString("pin16da", settings.getString("pin17da", ""));
			editor.putBoolean("pin16ct", settings.getBoolean("pin17ct", false));
			editor.putString("pin17pk", settings.getString("pin18pk", ""));
			editor.putString("pin17ac", settings.getString("pin18ac", ""));
			editor.putString("pin17ur", settings.getString("pin18ur", ""));
			editor.putString("pin17da", settings.getString("pin18da", ""));
			editor.putBoolean("pin17ct", settings.getBoolean("pin18ct", false));
			editor.putString("pin18pk", settings.getString("pin19pk", ""));
			editor.putString("pin18ac", settings.getString("pin19ac", ""));
			editor.putString("pin18ur", settings.getString("pin19ur", ""));
			editor.putString("pin18da", settings.getString("pin19da", ""));
			editor.putBoolean("pin18ct", settings.getBoolean("pin19ct", false));
			editor.putString("pin19pk", settings.getString("pin20pk", ""));
			editor.putString("pin19ac", settings.getString("pin20ac", ""));
			editor.putString("pin19ur", settings.getString("pin20ur", ""));
			editor.putString("pin19da", settings.getString("pin20da", ""));
			editor.putBoolean("pin19ct", settings.getBoolean("pin20ct", false));
			editor.putString("pin20pk", "");
			editor.putString("pin20ac", "");
			editor.putString("pin20ur", "");
			editor.putString("pin20da", "");
			editor.putBoolean("pin20ct", false);

			editor.putInt("pins", settings.getInt("pins", 0) - 1);

			// The shift and the count are committed together, in one write.
			editor.commit();
		}
		// Removing slot 5: fifteen slots, 5 to 19, each take their successor's keys, and slots 1
		// to 4 are not written.
		if (pinnumber == 5) {

			editor.putString("pin05pk", settings.getString("pin06pk", ""));
			editor.putString("pin05ac", settings.getString("pin06ac", ""));
			editor.putString("pin05ur", settings.getString("pin06ur", ""));
			editor.putString("pin05da", settings.getString("pin06da", ""));
			editor.putBoolean("pin05ct", settings.getBoolean("pin06ct", false));
			editor.putString("pin06pk", settings.getString("pin07pk", ""));
			editor.putString("pin06ac", settings.getString("pin07ac", ""));
			editor.putString("pin06ur", settings.getString("pin07ur", ""));
			editor.putString("pin06da", settings.getString("pin07da", ""));
			editor.putBoolean("pin06ct", settings.getBoolean("pin07ct", false));
			editor.putString("pin07pk", settings.getString("pin08pk", ""));
			editor.putString("pin07ac", settings.getString("pin08ac", ""));
			editor.putString("pin07ur", settings.getString("pin08ur", ""));
			editor.putString("pin07da", settings.getString("pin08da", ""));
			editor.putBoolean("pin07ct", settings.getBoolean("pin08ct", false));
			editor.putString("pin08pk", settings.getString("pin09pk", ""));
			editor.putString("pin08ac", settings.getString("pin09ac", ""));
			editor.putString("pin08ur", settings.getString("pin09ur", ""));
			editor.putString("pin08da", settings.getString("pin09da", ""));
			editor.putBoolean("pin08ct", settings.getBoolean("pin09ct", false));
			editor.putString("pin09pk", settings.getString("pin10pk", ""));
			editor.putString("pin09ac", settings.getString("pin10ac", ""));
			editor.putString("pin09ur", settings.getString("pin10ur", ""));
			editor.putString("pin09da", settings.getString("pin10da", ""));
			editor.putBoolean("pin09ct", settings.getBoolean("pin10ct", false));
			editor.putString("pin10pk", settings.getString("pin11pk", ""));
			editor.putString("pin10ac", settings.getString("pin11ac", ""));
			editor.putString("pin10ur", settings.getString("pin11ur", ""));
			editor.putString("pin10da", settings.getString("pin11da", ""));
			editor.putBoolean("pin10ct", settings.getBoolean("pin11ct", false));
			editor.putString("pin11pk", settings.getString("pin12pk", ""));
			editor.putString("pin11ac", settings.getString("pin12ac", ""));
			editor.putString("pin11ur", settings.getString("pin12ur", ""));
			editor.putString("pin11da", settings.getString("pin12da", ""));
			editor.putBoolean("pin11ct", settings.getBoolean("pin12ct", false));
			editor.putString("pin12pk", settings.getString("pin13pk", ""));
			editor.putString("pin12ac", settings.getString("pin13ac", ""));
			editor.putString("pin12ur", settings.getString("pin13ur", ""));
			editor.putString("pin12da", settings.getString("pin13da", ""));
			editor.putBoolean("pin12ct", settings.getBoolean("pin13ct", false));
			editor.putString("pin13pk", settings.getString("pin14pk", ""));
			editor.putString("pin13ac", settings.getString("pin14ac", ""));
			editor.putString("pin13ur", settings.getString("pin14ur", ""));
			editor.putString("pin13da", settings.getString("pin14da", ""));
			editor.putBoolean("pin13ct", settings.getBoolean("pin14ct", false));
			editor.putString("pin14pk", settings.getString("pin15pk", ""));
			editor.putString("pin14ac", settings.getString("pin15ac", ""));
			editor.putString("pin14ur", settings.getString("pin15ur", ""));
			editor.putString("pin14da", settings.getString("pin15da", ""));
			editor.putBoolean("pin14ct", settings.getBoolean("pin15ct", false));
			editor.putString("pin15pk", settings.getString("pin16pk", ""));
			editor.putString("pin15ac", settings.getString("pin16ac", ""));
			editor.putString("pin15ur", settings.getString("pin16ur", ""));
			editor.putString("pin15da", settings.getString("pin16da", ""));
			editor.putBoolean("pin15ct", settings.getBoolean("pin16ct", false));
			editor.putString("pin16pk", settings.getString("pin17pk", ""));
			editor.putString("pin16ac", settings.getString("pin17ac", ""));
			editor.putString("pin16ur", settings.getString("pin17ur", ""));
			editor.putString("pin16da", settings.getString("pin17da", ""));
			editor.putBoolean("pin16ct", settings.getBoolean("pin17ct", false));
			editor.putString("pin17pk", settings.getString("pin18pk", ""));
			editor.putString("pin17ac", settings.getString("pin18ac", ""));
			editor.putString("pin17ur", settings.getString("pin18ur", ""));
			editor.putString("pin17da", settings.getString("pin18da", ""));
			editor.putBoolean("pin17ct", settings.getBoolean("pin18ct", false));
			editor.putString("pin18pk", settings.getString("pin19pk", ""));
			editor.putString("pin18ac", settings.getString("pin19ac", ""));
			editor.putString("pin18ur", settings.getString("pin19ur", ""));
			editor.putString("pin18da", settings.getString("pin19da", ""));
			editor.putBoolean("pin18ct", settings.getBoolean("pin19ct", false));
			editor.putString("pin19pk", settings.getString("pin20pk", ""));
			editor.putString("pin19ac", settings.getString("pin20ac", ""));
			editor.putString("pin19ur", settings.getString("pin20ur", ""));
			editor.putString("pin19da", settings.getString("pin20da", ""));
			editor.putBoolean("pin19ct", settings.getBoolean("pin20ct", false));
			editor.putString("pin20pk", "");
			editor.putString("pin20ac", "");
			editor.putString("pin20ur", "");
			editor.putString("pin20da", "");
			editor.putBoolean("pin20ct", false);

			// With a count of 8, removing slot 5 leaves 7 pins, so slot 8 is hidden after the
			// restart.
			editor.putInt("pins", settings.getInt("pins", 0) - 1);

			editor.commit();
		}
		// Removing slot 6. Example with a count of 10: slots 7 to 10 move into 6 to 9, slot 10
		// receives slot 11's keys, and the count becomes 9.
		if (pinnumber == 6) {

			editor.putString("pin06pk", settings.getString("pin07pk", ""));
			editor.putString("pin06ac", settings.getString("pin07ac", ""));
			editor.putString("pin06ur", settings.getString("pin07ur", ""));
			editor.putString("pin06da", settings.getString("pin07da", ""));
			editor.putBoolean("pin06ct", settings.getBoolean("pin07ct", false));
			editor.putString("pin07pk", settings.getString("pin08pk", ""));
			editor.putString("pin07ac", settings.getString("pin08ac", ""));
			editor.putString("pin07ur", settings.getString("pin08ur", ""));
			editor.putString("pin07da", settings.getString("pin08da", ""));
			editor.putBoolean("pin07ct", settings.getBoolean("pin08ct", false));
			editor.putString("pin08pk", settings.getString("pin09pk", ""));
			editor.putString("pin08ac", settings.getString("pin09ac", ""));
			editor.putString("pin08ur", settings.getString("pin09ur", ""));
			editor.putString("pin08da", settings.getString("pin09da", ""));
			editor.putBoolean("pin08ct", settings.getBoolean("pin09ct", false));
			editor.putString("pin09pk", settings.getString("pin10pk", ""));
			editor.putString("pin09ac", settings.getString("pin10ac", ""));
			editor.putString("pin09ur", settings.getString("pin10ur", ""));
			editor.putString("pin09da", settings.getString("pin10da", ""));
			editor.putBoolean("pin09ct", settings.getBoolean("pin10ct", false));
			editor.putString("pin10pk", settings.getString("pin11pk", ""));
			editor.putString("pin10ac", settings.getString("pin11ac", ""));
			editor.putString("pin10ur", settings.getString("pin11ur", ""));
			editor.putString("pin10da", settings.getString("pin11da", ""));
			editor.putBoolean("pin10ct", settings.getBoolean("pin11ct", false));
			editor.putString("pin11pk", settings.getString("pin12pk", ""));
			editor.putString("pin11ac", settings.getString("pin12ac", ""));
			editor.putString("pin11ur", settings.getString("pin12ur", ""));
			editor.putString("pin11da", settings.getString("pin12da", ""));
			editor.putBoolean("pin11ct", settings.getBoolean("pin12ct", false));
			editor.putString("pin12pk", settings.getString("pin13pk", ""));
			editor.putString("pin12ac", settings.getString("pin13ac", ""));
			editor.putString("pin12ur", settings.getString("pin13ur", ""));
			editor.putString("pin12da", settings.getString("pin13da", ""));
			editor.putBoolean("pin12ct", settings.getBoolean("pin13ct", false));
			editor.putString("pin13pk", settings.getString("pin14pk", ""));
			editor.putString("pin13ac", settings.getString("pin14ac", ""));
			editor.putString("pin13ur", settings.getString("pin14ur", ""));
			editor.putString("pin13da", settings.getString("pin14da", ""));
			editor.putBoolean("pin13ct", settings.getBoolean("pin14ct", false));
			editor.putString("pin14pk", settings.getString("pin15pk", ""));
			editor.putString("pin14ac", settings.getString("pin15ac", ""));
			editor.putString("pin14ur", settings.getString("pin15ur", ""));
			editor.putString("pin14da", settings.getString("pin15da", ""));
			editor.putBoolean("pin14ct", settings.getBoolean("pin15ct", false));
			editor.putString("pin15pk", settings.getString("pin16pk", ""));
			editor.putString("pin15ac", settings.getString("pin16ac", ""));
			editor.putString("pin15ur", settings.getString("pin16ur", ""));
			editor.putString("pin15da", settings.getString("pin16da", ""));
			editor.putBoolean("pin15ct", settings.getBoolean("pin16ct", false));
			editor.putString("pin16pk", settings.getString("pin17pk", ""));
			editor.putString("pin16ac", settings.getString("pin17ac", ""));
			editor.putString("pin16ur", settings.getString("pin17ur", ""));
			editor.putString("pin16da", settings.getString("pin17da", ""));
			editor.putBoolean("pin16ct", settings.getBoolean("pin17ct", false));
			editor.putString("pin17pk", settings.getString("pin18pk", ""));
			editor.putString("pin17ac", settings.getString("pin18ac", ""));
			editor.putString("pin17ur", settings.getString("pin18ur", ""));
			editor.putString("pin17da", settings.getString("pin18da", ""));
			editor.putBoolean("pin17ct", settings.getBoolean("pin18ct", false));
			editor.putString("pin18pk", settings.getString("pin19pk", ""));
			editor.putString("pin18ac", settings.getString("pin19ac", ""));
			editor.putString("pin18ur", settings.getString("pin19ur", ""));
			editor.putString("pin18da", settings.getString("pin19da", ""));
			editor.putBoolean("pin18ct", settings.getBoolean("pin19ct", false));
			editor.putString("pin19pk", settings.getString("pin20pk", ""));
			editor.putString("pin19ac", settings.getString("pin20ac", ""));
			editor.putString("pin19ur", settings.getString("pin20ur", ""));
			editor.putString("pin19da", settings.getString("pin20da", ""));
			editor.putBoolean("pin19ct", settings.getBoolean("pin20ct", false));
			editor.putString("pin20pk", "");
			editor.putString("pin20ac", "");
			editor.putString("pin20ur", "");
			editor.putString("pin20da", "");
			editor.putBoolean("pin20ct", false);

			// The count is derived from the stored value, not from pinnumber; removing slot 6 from
			// 10 pins stores 9.
			editor.putInt("pins", settings.getInt("pins", 0) - 1);

			editor.commit();
		}
		// Removing slot 7: thirteen slots, 7 to 19, are rewritten from their successors before
		// slot 20 is blanked.
		if (pinnumber == 7) {

			editor.putString("pin07pk", settings.getString("pin08pk", ""));
			editor.putString("pin07ac", settings.getString("pin08ac", ""));
			editor.putString("pin07ur", settings.getString("pin08ur", ""));
			editor.putString("pin07da", settings.getString("pin08da", ""));
			editor.putBoolean("pin07ct", settings.getBoolean("pin08ct", false));
			editor.putString("pin08pk", settings.getString("pin09pk", ""));
			editor.putString("pin08ac", settings.getString("pin09ac", ""));
			editor.putString("pin08ur", settings.getString("pin09ur", ""));
			editor.putString("pin08da", settings.getString("pin09da", ""));
			editor.putBoolean("pin08ct", settings.getBoolean("pin09ct", false));
			editor.putString("pin09pk", settings.getString("pin10pk", ""));
			editor.putString("pin09ac", settings.getString("pin10ac", ""));
			editor.putString("pin09ur", settings.getString("pin10ur", ""));
			editor.putString("pin09da", settings.getString("pin10da", ""));
			editor.putBoolean("pin09ct", settings.getBoolean("pin10ct", false));
			editor.putString("pin10pk", settings.getString("pin11pk", ""));
			editor.putString("pin10ac", settings.getString("pin11ac", ""));
			editor.putString("pin10ur", settings.getString("pin11ur", ""));
			editor.putString("pin10da", settings.getString("pin11da", ""));
			editor.putBoolean("pin10ct", settings.getBoolean("pin11ct", false));
			editor.putString("pin11pk", settings.getString("pin12pk", ""));
			editor.putString("pin11ac", settings.getString("pin12ac", ""));
			editor.putString("pin11ur", settings.getString("pin12ur", ""));
			editor.putString("pin11da", settings.getString("pin12da", ""));
			editor.putBoolean("pin11ct", settings.getBoolean("pin12ct", false));
			editor.putString("pin12pk", settings.getString("pin13pk", ""));
			editor.putString("pin12ac", settings.getString("pin13ac", ""));
			editor.putString("pin12ur", settings.getString("pin13ur", ""));
			editor.putString("pin12da", settings.getString("pin13da", ""));
			editor.putBoolean("pin12ct", settings.getBoolean("pin13ct", false));
			editor.putString("pin13pk", settings.getString("pin14pk", ""));
			editor.putString("pin13ac", settings.getString("pin14ac", ""));
			editor.putString("pin13ur", settings.getString("pin14ur", ""));
			editor.putString("pin13da", settings.getString("pin14da", ""));
			editor.putBoolean("pin13ct", settings.getBoolean("pin14ct", false));
			editor.putString("pin14pk", settings.getString("pin15pk", ""));
			editor.putString("pin14ac", settings.getString("pin15ac", ""));
			editor.putString("pin14ur", settings.getString("pin15ur", ""));
			editor.putString("pin14da", settings.getString("pin15da", ""));
			editor.putBoolean("pin14ct", settings.getBoolean("pin15ct", false));
			editor.putString("pin15pk", settings.getString("pin16pk", ""));
			editor.putString("pin15ac", settings.getString("pin16ac", ""));
			editor.putString("pin15ur", settings.getString("pin16ur", ""));
			editor.putString("pin15da", settings.getString("pin16da", ""));
			editor.putBoolean("pin15ct", settings.getBoolean("pin16ct", false));
			editor.putString("pin16pk", settings.getString("pin17pk", ""));
			editor.putString("pin16ac", settings.getString("pin17ac", ""));
			editor.putString("pin16ur", settings.getString("pin17ur", ""));
			editor.putString("pin16da", settings.getString("pin17da", ""));
			editor.putBoolean("pin16ct", settings.getBoolean("pin17ct", false));
			editor.putString("pin17pk", settings.getString("pin18pk", ""));
			editor.putString("pin17ac", settings.getString("pin18ac", ""));
			editor.putString("pin17ur", settings.getString("pin18ur", ""));
			editor.putString("pin17da", settings.getString("pin18da", ""));
			editor.putBoolean("pin17ct", settings.getBoolean("pin18ct", false));
			editor.putString("pin18pk", settings.getString("pin19pk", ""));
			editor.putString("pin18ac", settings.getString("pin19ac", ""));
			editor.putString("pin18ur", settings.getString("pin19ur", ""));
			editor.putString("pin18da", settings.getString("pin19da", ""));
			editor.putBoolean("pin18ct", settings.getBoolean("pin19ct", false));
			editor.putString("pin19pk", settings.getString("pin20pk", ""));
			editor.putString("pin19ac", settings.getString("pin20ac", ""));
			editor.putString("pin19ur", settings.getString("pin20ur", ""));
			editor.putString("pin19da", settings.getString("pin20da", ""));
			editor.putBoolean("pin19ct", settings.getBoolean("pin20ct", false));
			editor.putString("pin20pk", "");
			editor.putString("pin20ac", "");
			editor.putString("pin20ur", "");
			editor.putString("pin20da", "");
			editor.putBoolean("pin20ct", false);

			// A count of 7 becomes 6, so the seventh view is hidden on the next build.
			editor.putInt("pins", settings.getInt("pins", 0) - 1);

			editor.commit();
		}
		// Removing slot 8: twelve slots, 8 to 19, shift down by one; slots 1 to 7 keep their keys.
		if (pinnumber == 8) {

			editor.putString("pin08pk", settings.getString("pin09pk", ""));
			editor.putString("pin08ac", settings.getString("pin09ac", ""));
			editor.putString("pin08ur", settings.getString("pin09ur", ""));
			editor.putString("pin08da", settings.getString("pin09da", ""));
			editor.putBoolean("pin08ct", settings.getBoolean("pin09ct", false));
			editor.putString("pin09pk", settings.getString("pin10pk", ""));
			editor.putString("pin09ac", settings.getString("pin10ac", ""));
			editor.putString("pin09ur", settings.getString("pin10ur", ""));
			editor.putString("pin09da", settings.getString("pin10da", ""));
			editor.putBoolean("pin09ct", settings.getBoolean("pin10ct", false));
			editor.putString("pin10pk", settings.getString("pin11pk", ""));
			editor.putString("pin10ac", settings.getString("pin11ac", ""));
			editor.putString("pin10ur", settings.getString("pin11ur", ""));
			editor.putString("pin10da", settings.getString("pin11da", ""));
			editor.putBoolean("pin10ct", settings.getBoolean("pin11ct", false));
			editor.putString("pin11pk", settings.getString("pin12pk", ""));
			editor.putString("pin11ac", settings.getString("pin12ac", ""));
			editor.putString("pin11ur", settings.getString("pin12ur", ""));
			editor.putString("pin11da", settings.getString("pin12da", ""));
			editor.putBoolean("pin11ct", settings.getBoolean("pin12ct", false));
			editor.putString("pin12pk", settings.getString("pin13pk", ""));
			editor.putString("pin12ac", settings.getString("pin13ac", ""));
			editor.putString("pin12ur", settings.getString("pin13ur", ""));
			editor.putString("pin12da", settings.getString("pin13da", ""));
			editor.putBoolean("pin12ct", settings.getBoolean("pin13ct", false));
			editor.putString("pin13pk", settings.getString("pin14pk", ""));
			editor.putString("pin13ac", settings.getString("pin14ac", ""));
			editor.putString("pin13ur", settings.getString("pin14ur", ""));
			editor.putString("pin13da", settings.getString("pin14da", ""));
			editor.putBoolean("pin13ct", settings.getBoolean("pin14ct", false));
			editor.putString("pin14pk", settings.getString("pin15pk", ""));
			editor.putString("pin14ac", settings.getString("pin15ac", ""));
			editor.putString("pin14ur", settings.getString("pin15ur", ""));
			editor.putString("pin14da", settings.getString("pin15da", ""));
			editor.putBoolean("pin14ct", settings.getBoolean("pin15ct", false));
			editor.putString("pin15pk", settings.getString("pin16pk", ""));
			editor.putString("pin15ac", settings.getString("pin16ac", ""));
			editor.putString("pin15ur", settings.getString("pin16ur", ""));
			editor.putString("pin15da", settings.getString("pin16da", ""));
			editor.putBoolean("pin15ct", settings.getBoolean("pin16ct", false));
			editor.putString("pin16pk", settings.getString("pin17pk", ""));
			editor.putString("pin16ac", settings.getString("pin17ac", ""));
			editor.putString("pin16ur", settings.getString("pin17ur", ""));
			editor.putString("pin16da", settings.getString("pin17da", ""));
			editor.putBoolean("pin16ct", settings.getBoolean("pin17ct", false));
			editor.putString("pin17pk", settings.getString("pin18pk", ""));
			editor.putString("pin17ac", settings.getString("pin18ac", ""));
			editor.putString("pin17ur", settings.getString("pin18ur", ""));
			editor.putString("pin17da", settings.getString("pin18da", ""));
			editor.putBoolean("pin17ct", settings.getBoolean("pin18ct", false));
			editor.putString("pin18pk", settings.getString("pin19pk", ""));
			editor.putString("pin18ac", settings.getString("pin19ac", ""));
			editor.putString("pin18ur", settings.getString("pin19ur", ""));
			editor.putString("pin18da", settings.getString("pin19da", ""));
			editor.putBoolean("pin18ct", settings.getBoolean("pin19ct", false));
			editor.putString("pin19pk", settings.getString("pin20pk", ""));
			editor.putString("pin19ac", settings.getString("pin20ac", ""));
			editor.putString("pin19ur", settings.getString("pin20ur", ""));
			editor.putString("pin19da", settings.getString("pin20da", ""));
			editor.putBoolean("pin19ct", settings.getBoolean("pin20ct", false));
			editor.putString("pin20pk", "");
			editor.putString("pin20ac", "");
			editor.putString("pin20ur", "");
			editor.putString("pin20da", "");
			editor.putBoolean("pin20ct", false);

			editor.putInt("pins", settings.getInt("pins", 0) - 1);

			// Nothing is saved until this commit; if it were left out, the shift and the new count
			// would both be lost.
			editor.commit();
		}
		// Removing slot 9. With a count of 9, this is the last pin: slot 9 gets slot 10's keys
		// from past the count, the count becomes 8, and slot 9 is hidden after the restart.
		if (pinnumber == 9) {

			editor.putString("pin09pk", settings.getString("pin10pk", ""));
			editor.putString("pin09ac", settings.getString("pin10ac", ""));
			editor.putString("pin09ur", settings.getString("pin10ur", ""));
			editor.putString("pin09da", settings.getString("pin10da", ""));
			editor.putBoolean("pin09ct", settings.getBoolean("pin10ct", false));
			editor.putString("pin10pk", settings.getString("pin11pk", ""));
			editor.putString("pin10ac", settings.getString("pin11ac", ""));
			editor.putString("pin10ur", settings.getString("pin11ur", ""));
			editor.putString("pin10da", settings.getString("pin11da", ""));
			editor.putBoolean("pin10ct", settings.getBoolean("pin11ct", false));
			editor.putString("pin11pk", settings.getString("pin12pk", ""));
			editor.putString("pin11ac", settings.getString("pin12ac", ""));
			editor.putString("pin11ur", settings.getString("pin12ur", ""));
			editor.putString("pin11da", settings.getString("pin12da", ""));
			editor.putBoolean("pin11ct", settings.getBoolean("pin12ct", false));
			editor.putString("pin12pk", settings.getString("pin13pk", ""));
			editor.putString("pin12ac", settings.getString("pin13ac", ""));
			editor.putString("pin12ur", settings.getString("pin13ur", ""));
			editor.putString("pin12da", settings.getString("pin13da", ""));
			editor.putBoolean("pin12ct", settings.getBoolean("pin13ct", false));
			editor.putString("pin13pk", settings.getString("pin14pk", ""));
			editor.putString("pin13ac", settings.getString("pin14ac", ""));
			editor.putString("pin13ur", settings.getString("pin14ur", ""));
			editor.putString("pin13da", settings.getString("pin14da", ""));
			editor.putBoolean("pin13ct", settings.getBoolean("pin14ct", false));
			editor.putString("pin14pk", settings.getString("pin15pk", ""));
			editor.putString("pin14ac", settings.getString("pin15ac", ""));
			editor.putString("pin14ur", settings.getString("pin15ur", ""));
			editor.putString("pin14da", settings.getString("pin15da", ""));
			editor.putBoolean("pin14ct", settings.getBoolean("pin15ct", false));
			editor.putString("pin15pk", settings.getString("pin16pk", ""));
			editor.putString("pin15ac", settings.getString("pin16ac", ""));
			editor.putString("pin15ur", settings.getString("pin16ur", ""));
			editor.putString("pin15da", settings.getString("pin16da", ""));
			editor.putBoolean("pin15ct", settings.getBoolean("pin16ct", false));
			editor.putString("pin16pk", settings.getString("pin17pk", ""));
			editor.putString("pin16ac", settings.getString("pin17ac", ""));
			editor.putString("pin16ur", settings.getString("pin17ur", ""));
			editor.putString("pin16da", settings.getString("pin17da", ""));
			editor.putBoolean("pin16ct", settings.getBoolean("pin17ct", false));
			editor.putString("pin17pk", settings.getString("pin18pk", ""));
			editor.putString("pin17ac", settings.getString("pin18ac", ""));
			editor.putString("pin17ur", settings.getString("pin18ur", ""));
			editor.putString("pin17da", settings.getString("pin18da", ""));
			editor.putBoolean("pin17ct", settings.getBoolean("pin18ct", false));
			editor.putString("pin18pk", settings.getString("pin19pk", ""));
			editor.putString("pin18ac", settings.getString("pin19ac", ""));
			editor.putString("pin18ur", settings.getString("pin19ur", ""));
			editor.putString("pin18da", settings.getString("pin19da", ""));
			editor.putBoolean("pin18ct", settings.getBoolean("pin19ct", false));
			editor.putString("pin19pk", settings.getString("pin20pk", ""));
			editor.putString("pin19ac", settings.getString("pin20ac", ""));
			editor.putString("pin19ur", settings.getString("pin20ur", ""));
			editor.putString("pin19da", settings.getString("pin20da", ""));
			editor.putBoolean("pin19ct", settings.getBoolean("pin20ct", false));
			editor.putString("pin20pk", "");
			editor.putString("pin20ac", "");
			editor.putString("pin20ur", "");
			editor.putString("pin20da", "");
			editor.putBoolean("pin20ct", false);

			// Nine pins become eight.
			editor.putInt("pins", settings.getInt("pins", 0) - 1);

			editor.commit();
		}
		// Removing slot 10: slots 11 to 20 move into slots 10 to 19, ten slot copies in all.
		if (pinnumber == 10) {

			editor.putString("pin10pk", settings.getString("pin11pk", ""));
			editor.putString("pin10ac", settings.getString("pin11ac", ""));
			editor.putString("pin10ur", settings.getString("pin11ur", ""));
			editor.putString("pin10da", settings.getString("pin11da", ""));
			editor.putBoolean("pin10ct", settings.getBoolean("pin11ct", false));
			editor.putString("pin11pk", settings.getString("pin12pk", ""));
			editor.putString("pin11ac", settings.getString("pin12ac", ""));
			editor.putString("pin11ur", settings.getString("pin12ur", ""));
			editor.putString("pin11da", settings.getString("pin12da", ""));
			editor.putBoolean("pin11ct", settings.getBoolean("pin12ct", false));
			editor.putString("pin12pk", settings.getString("pin13pk", ""));
			editor.putString("pin12ac", settings.getString("pin13ac", ""));
			editor.putString("pin12ur", settings.getString("pin13ur", ""));
			editor.putString("pin12da", settings.getString("pin13da", ""));
			editor.putBoolean("pin12ct", settings.getBoolean("pin13ct", false));
			editor.putString("pin13pk", settings.getString("pin14pk", ""));
			editor.putString("pin13ac", settings.getString("pin14ac", ""));
			editor.putString("pin13ur", settings.getString("pin14ur", ""));
			editor.putString("pin13da", settings.getString("pin14da", ""));
			editor.putBoolean("pin13ct", settings.getBoolean("pin14ct", false));
			editor.putString("pin14pk", settings.getString("pin15pk", ""));
			editor.putString("pin14ac", settings.getString("pin15ac", ""));
			editor.putString("pin14ur", settings.getString("pin15ur", ""));
			editor.putString("pin14da", settings.getString("pin15da", ""));
			editor.putBoolean("pin14ct", settings.getBoolean("pin15ct", false));
			editor.putString("pin15pk", settings.getString("pin16pk", ""));
			editor.putString("pin15ac", settings.getString("pin16ac", ""));
			editor.putString("pin15ur", settings.getString("pin16ur", ""));
			editor.putString("pin15da", settings.getString("pin16da", ""));
			editor.putBoolean("pin15ct", settings.getBoolean("pin16ct", false));
			editor.putString("pin16pk", settings.getString("pin17pk", ""));
			editor.putString("pin16ac", settings.getString("pin17ac", ""));
			editor.putString("pin16ur", settings.getString("pin17ur", ""));
			editor.putString("pin16da", settings.getString("pin17da", ""));
			editor.putBoolean("pin16ct", settings.getBoolean("pin17ct", false));
			editor.putString("pin17pk", settings.getString("pin18pk", ""));
			editor.putString("pin17ac", settings.getString("pin18ac", ""));
			editor.putString("pin17ur", settings.getString("pin18ur", ""));
			editor.putString("pin17da", settings.getString("pin18da", ""));
			editor.putBoolean("pin17ct", settings.getBoolean("pin18ct", false));
			editor.putString("pin18pk", settings.getString("pin19pk", ""));
			editor.putString("pin18ac", settings.getString("pin19ac", ""));
			editor.putString("pin18ur", settings.getString("pin19ur", ""));
			editor.putString("pin18da", settings.getString("pin19da", ""));
			editor.putBoolean("pin18ct", settings.getBoolean("pin19ct", false));
			editor.putString("pin19pk", settings.getString("pin20pk", ""));
			editor.putString("pin19ac", settings.getString("pin20ac", ""));
			editor.putString("pin19ur", settings.getString("pin20ur", ""));
			editor.putString("pin19da", settings.getString("pin20da", ""));
			editor.putBoolean("pin19ct", settings.getBoolean("pin20ct", false));
			editor.putString("pin20pk", "");
			editor.putString("pin20ac", "");
			editor.putString("pin20ur", "");
			editor.putString("pin20da", "");
			editor.putBoolean("pin20ct", false);

			// The count falls by one, for example from 15 to 14.
			editor.putInt("pins", settings.getInt("pins", 0) - 1);

			editor.commit();
		}
		// Removing slot 11: nine slots, 11 to 19, take their successors' keys.
		if (pinnumber == 11) {

			editor.putString("pin11pk", settings.getString("pin12pk", ""));
			editor.putString("pin11ac", settings.getString("pin12ac", ""));
			editor.putString("pin11ur", settings.getString("pin12ur", ""));
			editor.putString("pin11da", settings.getString("pin12da", ""));
			editor.putBoolean("pin11ct", settings.getBoolean("pin12ct", false));
			editor.putString("pin12pk", settings.getString("pin13pk", ""));
			editor.putString("pin12ac", settings.getString("pin13ac", ""));
			editor.putString("pin12ur", settings.getString("pin13ur", ""));
			editor.putString("pin12da", settings.getString("pin13da", ""));
			editor.putBoolean("pin12ct", settings.getBoolean("pin13ct", false));
			editor.putString("pin13pk", settings.getString("pin14pk", ""));
			editor.putString("pin13ac", settings.getString("pin14ac", ""));
			editor.putString("pin13ur", settings.getString("pin14ur", ""));
			editor.putString("pin13da", settings.getString("pin14da", ""));
			editor.putBoolean("pin13ct", settings.getBoolean("pin14ct", false));
			editor.putString("pin14pk", settings.getString("pin15pk", ""));
			editor.putString("pin14ac", settings.getString("pin15ac", ""));
			editor.putString("pin14ur", settings.getString("pin15ur", ""));
			editor.putString("pin14da", settings.getString("pin15da", ""));
			editor.putBoolean("pin14ct", settings.getBoolean("pin15ct", false));
			editor.putString("pin15pk", settings.getString("pin16pk", ""));
			editor.putString("pin15ac", settings.getString("pin16ac", ""));
			editor.putString("pin15ur", settings.getString("pin16ur", ""));
			editor.putString("pin15da", settings.getString("pin16da", ""));
			editor.putBoolean("pin15ct", settings.getBoolean("pin16ct", false));
			editor.putString("pin16pk", settings.getString("pin17pk", ""));
			editor.putString("pin16ac", settings.getString("pin17ac", ""));
			editor.putString("pin16ur", settings.getString("pin17ur", ""));
			editor.putString("pin16da", settings.getString("pin17da", ""));
			editor.putBoolean("pin16ct", settings.getBoolean("pin17ct", false));
			editor.putString("pin17pk", settings.getString("pin18pk", ""));
			editor.putString("pin17ac", settings.getString("pin18ac", ""));
			editor.putString("pin17ur", settings.getString("pin18ur", ""));
			editor.putString("pin17da", settings.getString("pin18da", ""));
			editor.putBoolean("pin17ct", settings.getBoolean("pin18ct", false));
			editor.putString("pin18pk", settings.getString("pin19pk", ""));
			editor.putString("pin18ac", settings.getString("pin19ac", ""));
			editor.putString("pin18ur", settings.getString("pin19ur", ""));
			editor.putString("pin18da", settings.getString("pin19da", ""));
			editor.putBoolean("pin18ct", settings.getBoolean("pin19ct", false));
			editor.putString("pin19pk", settings.getString("pin20pk", ""));
			editor.putString("pin19ac", settings.getString("pin20ac", ""));
			editor.putString("pin19ur", settings.getString("pin20ur", ""));
			editor.putString("pin19da", settings.getString("pin20da", ""));
			editor.putBoolean("pin19ct", settings.getBoolean("pin20ct", false));
			editor.putString("pin20pk", "");
			editor.putString("pin20ac", "");
			editor.putString("pin20ur", "");
			editor.putString("pin20da", "");
			editor.putBoolean("pin20ct", false);

			// Same decrement as every block; with 11 pins, the count becomes 10.
			editor.putInt("pins", settings.getInt("pins", 0) - 1);

			editor.commit();
		}
		// Removing slot 12: eight slots, 12 to 19, are shifted before slot 20 is blanked.
		if (pinnumber == 12) {

			editor.putString("pin12pk", settings.getString("pin13pk", ""));
			editor.putString("pin12ac", settings.getString("pin13ac", ""));
			editor.putString("pin12ur", settings.getString("pin13ur", ""));
			editor.putString("pin12da", settings.getString("pin13da", ""));
			editor.putBoolean("pin12ct", settings.getBoolean("pin13ct", false));
			editor.putString("pin13pk", settings.getString("pin14pk", ""));
			editor.putString("pin13ac", settings.getString("pin14ac", ""));
			editor.putString("pin13ur", settings.getString("pin14ur", ""));
			editor.putString("pin13da", settings.getString("pin14da", ""));
			editor.putBoolean("pin13ct", settings.getBoolean("pin14ct", false));
			editor.putString("pin14pk", settings.getString("pin15pk", ""));
			editor.putString("pin14ac", settings.getString("pin15ac", ""));
			editor.putString("pin14ur", settings.getString("pin15ur", ""));
			editor.putString("pin14da", settings.getString("pin15da", ""));
			editor.putBoolean("pin14ct", settings.getBoolean("pin15ct", false));
			editor.putString("pin15pk", settings.getString("pin16pk", ""));
			editor.putString("pin15ac", settings.getString("pin16ac", ""));
			editor.putString("pin15ur", settings.getString("pin16ur", ""));
			editor.putString("pin15da", settings.getString("pin16da", ""));
			editor.putBoolean("pin15ct", settings.getBoolean("pin16ct", false));
			editor.putString("pin16pk", settings.getString("pin17pk", ""));
			editor.putString("pin16ac", settings.getString("pin17ac", ""));
			editor.putString("pin16ur", settings.getString("pin17ur", ""));
			editor.putString("pin16da", settings.getString("pin17da", ""));
			editor.putBoolean("pin16ct", settings.getBoolean("pin17ct", false));
			editor.putString("pin17pk", settings.getString("pin18pk", ""));
			editor.putString("pin17ac", settings.getString("pin18ac", ""));
			editor.putString("pin17ur", settings.getString("pin18ur", ""));
			editor.putString("pin17da", settings.getString("pin18da", ""));
			editor.putBoolean("pin17ct", settings.getBoolean("pin18ct", false));
			editor.putString("pin18pk", settings.getString("pin19pk", ""));
			editor.putString("pin18ac", settings.getString("pin19ac", ""));
			editor.putString("pin18ur", settings.getString("pin19ur", ""));
			editor.putString("pin18da", settings.getString("pin19da", ""));
			editor.putBoolean("pin18ct", settings.getBoolean("pin19ct", false));
			editor.putString("pin19pk", settings.getString("pin20pk", ""));
			editor.putString("pin19ac", settings.getString("pin20ac", ""));
			editor.putString("pin19ur", settings.getString("pin20ur", ""));
			editor.putString("pin19da", settings.getString("pin20da", ""));
			editor.putBoolean("pin19ct", settings.getBoolean("pin20ct", false));
			editor.putString("pin20pk", "");
			editor.putString("pin20ac", "");
			editor.putString("pin20ur", "");
			editor.putString("pin20da", "");
			editor.putBoolean("pin20ct", false);

			// A count of 12 becomes 11, so pin12 is hidden on the next build.
			editor.putInt("pins", settings.getInt("pins", 0) - 1);

			editor.commit();
		}
		// Removing slot 13: seven slots, 13 to 19, are shifted.
		if (pinnumber == 13) {

			editor.putString("pin13pk", settings.getString("pin14pk", ""));
			editor.putString("pin13ac", settings.getString("pin14ac", ""));
			editor.putString("pin13ur", settings.getString("pin14ur", ""));
			editor.putString("pin13da", settings.getString("pin14da", ""));
			editor.putBoolean("pin13ct", settings.getBoolean("pin14ct", false));
			editor.putString("pin14pk", settings.getString("pin15pk", ""));
			editor.putString("pin14ac", settings.getString("pin15ac", ""));
			editor.putString("pin14ur", settings.getString("pin15ur", ""));
			editor.putString("pin14da", settings.getString("pin15da", ""));
			editor.putBoolean("pin14ct", settings.getBoolean("pin15ct", false));
			editor.putString("pin15pk", settings.getString("pin16pk", ""));
			editor.putString("pin15ac", settings.getString("pin16ac", ""));
			editor.putString("pin15ur", settings.getString("pin16ur", ""));
			editor.putString("pin15da", settings.getString("pin16da", ""));
			editor.putBoolean("pin15ct", settings.getBoolean("pin16ct", false));
			editor.putString("pin16pk", settings.getString("pin17pk", ""));
			editor.putString("pin16ac", settings.getString("pin17ac", ""));
			editor.putString("pin16ur", settings.getString("pin17ur", ""));
			editor.putString("pin16da", settings.getString("pin17da", ""));
			editor.putBoolean("pin16ct", settings.getBoolean("pin17ct", false));
			editor.putString("pin17pk", settings.getString("pin18pk", ""));
			editor.putString("pin17ac", settings.getString("pin18ac", ""));
			editor.putString("pin17ur", settings.getString("pin18ur", ""));
			editor.putString("pin17da", settings.getString("pin18da", ""));
			editor.putBoolean("pin17ct", settings.getBoolean("pin18ct", false));
			editor.putString("pin18pk", settings.getString("pin19pk", ""));
			editor.putString("pin18ac", settings.getString("pin19ac", ""));
			editor.putString("pin18ur", settings.getString("pin19ur", ""));
			editor.putString("pin18da", settings.getString("pin19da", ""));
			editor.putBoolean("pin18ct", settings.getBoolean("pin19ct", false));
			editor.putString("pin19pk", settings.getString("pin20pk", ""));
			editor.putString("pin19ac", settings.getString("pin20ac", ""));
			editor.putString("pin19ur", settings.getString("pin20ur", ""));
			editor.putString("pin19da", settings.getString("pin20da", ""));
			editor.putBoolean("pin19ct", settings.getBoolean("pin20ct", false));
			editor.putString("pin20pk", "");
			editor.putString("pin20ac", "");
			editor.putString("pin20ur", "");
			editor.putString("pin20da", "");
			editor.putBoolean("pin20ct", false);

			// With 20 pins, removing slot 13 leaves 19, so pin20 is hidden after the restart.
			editor.putInt("pins", settings.getInt("pins", 0) - 1);

			editor.commit();
		}
		// Removing slot 14: six slots, 14 to 19, take their successors' keys.
		if (pinnumber == 14) {

			editor.putString("pin14pk", settings.getString("pin15pk", ""));
			editor.putString("pin14ac", settings.getString("pin15ac", ""));
			editor.putString("pin14ur", settings.getString("pin15ur", ""));
			editor.putString("pin14da", settings.getString("pin15da", ""));
			editor.putBoolean("pin14ct", settings.getBoolean("pin15ct", false));
			editor.putString("pin15pk", settings.getString("pin16pk", ""));
			editor.putString("pin15ac", settings.getString("pin16ac", ""));
			editor.putString("pin15ur", settings.getString("pin16ur", ""));
			editor.putString("pin15da", settings.getString("pin16da", ""));
			editor.putBoolean("pin15ct", settings.getBoolean("pin16ct", false));
			editor.putString("pin16pk", settings.getString("pin17pk", ""));
			editor.putString("pin16ac", settings.getString("pin17ac", ""));
			editor.putString("pin16ur", settings.getString("pin17ur", ""));
			editor.putString("pin16da", settings.getString("pin17da", ""));
			editor.putBoolean("pin16ct", settings.getBoolean("pin17ct", false));
			editor.putString("pin17pk", settings.getString("pin18pk", ""));
			editor.putString("pin17ac", settings.getString("pin18ac", ""));
			editor.putString("pin17ur", settings.getString("pin18ur", ""));
			editor.putString("pin17da", settings.getString("pin18da", ""));
			editor.putBoolean("pin17ct", settings.getBoolean("pin18ct", false));
			editor.putString("pin18pk", settings.getString("pin19pk", ""));
			editor.putString("pin18ac", settings.getString("pin19ac", ""));
			editor.putString("pin18ur", settings.getString("pin19ur", ""));
			editor.putString("pin18da", settings.getString("pin19da", ""));
			editor.putBoolean("pin18ct", settings.getBoolean("pin19ct", false));
			editor.putString("pin19pk", settings.getString("pin20pk", ""));
			editor.putString("pin19ac", settings.getString("pin20ac", ""));
			editor.putString("pin19ur", settings.getString("pin20ur", ""));
			editor.putString("pin19da", settings.getString("pin20da", ""));
			editor.putBoolean("pin19ct", settings.getBoolean("pin20ct", false));
			editor.putString("pin20pk", "");
			editor.putString("pin20ac", "");
			editor.putString("pin20ur", "");
			editor.putString("pin20da", "");
			editor.putBoolean("pin20ct", false);

			// The count is lowered by one after the six copies.
			editor.putInt("pins", settings.getInt("pins", 0) - 1);

			editor.commit();
		}
		// Removing slot 15: five slots, 15 to 19, are shifted.
		if (pinnumber == 15) {

			editor.putString("pin15pk", settings.getString("pin16pk", ""));
			editor.putString("pin15ac", settings.getString("pin16ac", ""));
			editor.putString("pin15ur", settings.getString("pin16ur", ""));
			editor.putString("pin15da", settings.getString("pin16da", ""));
			editor.putBoolean("pin15ct", settings.getBoolean("pin16ct", false));
			editor.putString("pin16pk", settings.getString("pin17pk", ""));
			editor.putString("pin16ac", settings.getString("pin17ac", ""));
			editor.putString("pin16ur", settings.getString("pin17ur", ""));
			editor.putString("pin16da", settings.getString("pin17da", ""));
			editor.putBoolean("pin16ct", settings.getBoolean("pin17ct", false));
			editor.putString("pin17pk", settings.getString("pin18pk", ""));
			editor.putString("pin17ac", settings.getString("pin18ac", ""));
			editor.putString("pin17ur", settings.getString("pin18ur", ""));
			editor.putString("pin17da", settings.getString("pin18da", ""));
			editor.putBoolean("pin17ct", settings.getBoolean("pin18ct", false));
			editor.putString("pin18pk", settings.getString("pin19pk", ""));
			editor.putString("pin18ac", settings.getString("pin19ac", ""));
			editor.putString("pin18ur", settings.getString("pin19ur", ""));
			editor.putString("pin18da", settings.getString("pin19da", ""));
			editor.putBoolean("pin18ct", settings.getBoolean("pin19ct", false));
			editor.putString("pin19pk", settings.getString("pin20pk", ""));
			editor.putString("pin19ac", settings.getString("pin20ac", ""));
			editor.putString("pin19ur", settings.getString("pin20ur", ""));
			editor.putString("pin19da", settings.getString("pin20da", ""));
			editor.putBoolean("pin19ct", settings.getBoolean("pin20ct", false));
			editor.putString("pin20pk", "");
			editor.putString("pin20ac", "");
			editor.putString("pin20ur", "");
			editor.putString("pin20da", "");
			editor.putBoolean("pin20ct", false);

			// Five slot copies and one decrement, written together at commit.
			editor.putInt("pins", settings.getInt("pins", 0) - 1);

			editor.commit();
		}
		// Removing slot 16: four slots, 16 to 19, move down one place.
		if (pinnumber == 16) {

			editor.putString("pin16pk", settings.getString("pin17pk", ""));
			editor.putString("pin16ac", settings.getString("pin17ac", ""));
			editor.putString("pin16ur", settings.getString("pin17ur", ""));
			editor.putString("pin16da", settings.getString("pin17da", ""));
			editor.putBoolean("pin16ct", settings.getBoolean("pin17ct", false));
			editor.putString("pin17pk", settings.getString("pin18pk", ""));
			editor.putString("pin17ac", settings.getString("pin18ac", ""));
			editor.putString("pin17ur", settings.getString("pin18ur", ""));
			editor.putString("pin17da", settings.getString("pin18da", ""));
			editor.putBoolean("pin17ct", settings.getBoolean("pin18ct", false));
			editor.putString("pin18pk", settings.getString("pin19pk", ""));
			editor.putString("pin18ac", settings.getString("pin19ac", ""));
			editor.putString("pin18ur", settings.getString("pin19ur", ""));
			editor.putString("pin18da", settings.getString("pin19da", ""));
			editor.putBoolean("pin18ct", settings.getBoolean("pin19ct", false));
			editor.putString("pin19pk", settings.getString("pin20pk", ""));
			editor.putString("pin19ac", settings.getString("pin20ac", ""));
			editor.putString("pin19ur", settings.getString("pin20ur", ""));
			editor.putString("pin19da", settings.getString("pin20da", ""));
			editor.putBoolean("pin19ct", settings.getBoolean("pin20ct", false));
			editor.putString("pin20pk", "");
			editor.putString("pin20ac", "");
			editor.putString("pin20ur", "");
			editor.putString("pin20da", "");
			editor.putBoolean("pin20ct", false);

			// A count of 16 becomes 15 here.
			editor.putInt("pins", settings.getInt("pins", 0) - 1);

			editor.commit();
		}
		// Removing slot 17: three slots, 17 to 19, move down one place.
		if (pinnumber == 17) {

			editor.putString("pin17pk", settings.getString("pin18pk", ""));
			editor.putString("pin17ac", settings.getString("pin18ac", ""));
			editor.putString("pin17ur", settings.getString("pin18ur", ""));
			editor.putString("pin17da", settings.getString("pin18da", ""));
			editor.putBoolean("pin17ct", settings.getBoolean("pin18ct", false));
			editor.putString("pin18pk", settings.getString("pin19pk", ""));
			editor.putString("pin18ac", settings.getString("pin19ac", ""));
			editor.putString("pin18ur", settings.getString("pin19ur", ""));
			editor.putString("pin18da", settings.getString("pin19da", ""));
			editor.putBoolean("pin18ct", settings.getBoolean("pin19ct", false));
			editor.putString("pin19pk", settings.getString("pin20pk", ""));
			editor.putString("pin19ac", settings.getString("pin20ac", ""));
			editor.putString("pin19ur", settings.getString("pin20ur", ""));
			editor.putString("pin19da", settings.getString("pin20da", ""));
			editor.putBoolean("pin19ct", settings.getBoolean("pin20ct", false));
			editor.putString("pin20pk", "");
			editor.putString("pin20ac", "");
			editor.putString("pin20ur", "");
			editor.putString("pin20da", "");
			editor.putBoolean("pin20ct", false);

			// A count of 18 becomes 17.
			editor.putInt("pins", settings.getInt("pins", 0) - 1);

			editor.commit();
		}
		// Removing slot 18: slot 18 takes slot 19's keys and slot 19 takes slot 20's.
		if (pinnumber == 18) {

			editor.putString("pin18pk", settings.getString("pin19pk", ""));
			editor.putString("pin18ac", settings.getString("pin19ac", ""));
			editor.putString("pin18ur", settings.getString("pin19ur", ""));
			editor.putString("pin18da", settings.getString("pin19da", ""));
			editor.putBoolean("pin18ct", settings.getBoolean("pin19ct", false));
			editor.putString("pin19pk", settings.getString("pin20pk", ""));
			editor.putString("pin19ac", settings.getString("pin20ac", ""));
			editor.putString("pin19ur", settings.getString("pin20ur", ""));
			editor.putString("pin19da", settings.getString("pin20da", ""));
			editor.putBoolean("pin19ct", settings.getBoolean("pin20ct", false));
			editor.putString("pin20pk", "");
			editor.putString("pin20ac", "");
			editor.putString("pin20ur", "");
			editor.putString("pin20da", "");
			editor.putBoolean("pin20ct", false);

			// Two slot copies, then the count goes down by one.
			editor.putInt("pins", settings.getInt("pins", 0) - 1);

			editor.commit();
		}
		// Removing slot 19: one copy, from slot 20, before slot 20 is blanked.
		if (pinnumber == 19) {

			editor.putString("pin19pk", settings.getString("pin20pk", ""));
			editor.putString("pin19ac", settings.getString("pin20ac", ""));
			editor.putString("pin19ur", settings.getString("pin20ur", ""));
			editor.putString("pin19da", settings.getString("pin20da", ""));
			editor.putBoolean("pin19ct", settings.getBoolean("pin20ct", false));
			editor.putString("pin20pk", "");
			editor.putString("pin20ac", "");
			editor.putString("pin20ur", "");
			editor.putString("pin20da", "");
			editor.putBoolean("pin20ct", false);

			// A count of 20 becomes 19, hiding pin20 on the next build.
			editor.putInt("pins", settings.getInt("pins", 0) - 1);

			editor.commit();
		}

		// Removing slot 20: there is no later slot, so its five keys are just blanked and the
		// count is lowered.
		if (pinnumber == 20) {
			editor.putString("pin20pk", "");
			editor.putString("pin20ac", "");
			editor.putString("pin20ur", "");
			editor.putString("pin20da", "");
			editor.putBoolean("pin20ct", false);

			// Twenty pins become nineteen.
			editor.putInt("pins", settings.getInt("pins", 0) - 1);

			editor.commit();
		}

		// The slots are built only in onCreate, so pins is started again to redraw them from the
		// updated preferences, in place of this screen.
		Intent myIntent = new Intent();
		// Explicit package and class of this same activity; the new instance's onCreate rebuilds
		// all twenty views.
		myIntent.setClassName("zune.twist", "zune.twist.pins");
		startActivity(myIntent);
		// finish comes after startActivity, so this instance, which still shows the old slots,
		// leaves the back stack rather than reappearing on back.
		finish();
		// Shown even when pinnumber matched none of the twenty blocks and nothing changed.
		Toast.makeText(pins.this, "UnPinned", Toast.LENGTH_SHORT).show();
	}

	/**
	 * managedQuery with no projection, selection or sort order returns every column of the rows at
	 * uri. The activity manages the cursor, so it is not closed here.
	 */
	private Cursor getContact(Uri uri) {
		Cursor c = managedQuery(uri, null, null, null, null);
		return c;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Passed to the superclass first so the superclass still sees the result.
		super.onActivityResult(requestCode, resultCode, data);
		// nothing was picked
		if (data == null || data.getData() == null) {
			return;
		}
		// The query only checks that the picked URI still yields a row; its columns are never
		// read.
		final Cursor c = getContact(data.getData());
		// moveToFirst is false for an empty cursor; in that case nothing is pinned and no restart
		// happens.
		if (c.moveToFirst()) {

			// lookupContact turns the picked contact URI into a lookup URI. This is saved as ur
			// and later used to open the photo stream.
			Uri uri = ContactsContract.Contacts.lookupContact(
					getContentResolver(), data.getData());
			// The argument order matters: the lookup URI becomes contacturi, saved under ur, and
			// the picked URI becomes datauri, saved under da for the quick-contact window.
			AddContactPin(uri.toString(), data.getData().toString());
		}

	}

	/**
	 * Adds a contact pin after the last filled slot: with a count of k, it writes slot k+1's ur,
	 * da and ct keys and stores k+1 as the count. No pk or ac key is written. At a count of 20
	 * only a limit toast is shown, and a count outside 0 to 20 matches no branch and writes
	 * nothing. In every case the screen restarts at the end.
	 */
	public void AddContactPin(String contacturi, String datauri) {
		// Same preferences file as onCreate and RemovePin.
		final SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();

		// Each branch reads the count again, but nothing is committed between the tests, so they
		// all see the same value.
		if (settings.getInt("pins", 0) == 0) {
			// An empty file reads as count 0, so the first contact goes into slot 1.
			editor.putString("pin01ur", contacturi);
			editor.putString("pin01da", datauri);
			editor.putBoolean("pin01ct", true);
			// Storing 1 is what makes onCreate show pin01 after the restart.
			editor.putInt("pins", 1);
			// commit writes before the restart at the end of the method, so the new screen sees
			// slot 1.
			editor.commit();
			Toast.makeText(pins.this, "Pinned", Toast.LENGTH_SHORT).show();
		} else if (settings.getInt("pins", 0) == 1) {
			// Count 1: slot 2 receives the contact, and the count becomes 2.
			editor.putString("pin02ur", contacturi);
			editor.putString("pin02da", datauri);
			editor.putBoolean("pin02ct", true);
			editor.putInt("pins", 2);
			editor.commit();
			Toast.makeText(pins.this, "Pinned", Toast.LENGTH_SHORT).show();
		} else if (settings.getInt("pins", 0) == 2) {
			// Count 2 fills pin03. In each branch, the slot number is one more than the count that
			// was read.
			editor.putString("pin03ur", contacturi);
			editor.putString("pin03da", datauri);
			editor.putBoolean("pin03ct", true);
			editor.putInt("pins", 3);
			editor.commit();
			Toast.makeText(pins.this, "Pinned", Toast.LENGTH_SHORT).show();
		} else if (settings.getInt("pins", 0) == 3) {
			// Count 3: slot 4 gets the lookup URI, the picked URI and a true flag, and the count
			// becomes 4.
			editor.putString("pin04ur", contacturi);
			editor.putString("pin04da", datauri);
			editor.putBoolean("pin04ct", true);
			editor.putInt("pins", 4);
			editor.commit();
			Toast.makeText(pins.this, "Pinned", Toast.LENGTH_SHORT).show();
		} else if (settings.getInt("pins", 0) == 4) {
			// Count 4: the contact goes into slot 5, and onCreate will take the contact path for
			// it because pin05ct is true.
			editor.putString("pin05ur", contacturi);
			editor.putString("pin05da", datauri);
			editor.putBoolean("pin05ct", true);
			editor.putInt("pins", 5);
			editor.commit();
			Toast.makeText(pins.this, "Pinned", Toast.LENGTH_SHORT).show();
		} else if (settings.getInt("pins", 0) == 5) {
			// Count 5: slot 6 is filled and the count becomes 6.
			editor.putString("pin06ur", contacturi);
			editor.putString("pin06da", datauri);
			editor.putBoolean("pin06ct", true);
			editor.putInt("pins", 6);
			editor.commit();
			Toast.makeText(pins.this, "Pinned", Toast.LENGTH_SHORT).show();
		} else if (settings.getInt("pins", 0) == 6) {
			// Count 6: pin07ur, pin07da and pin07ct are written, and the count becomes 7.
			editor.putString("pin07ur", contacturi);
			editor.putString("pin07da", datauri);
			editor.putBoolean("pin07ct", true);
			editor.putInt("pins", 7);
			editor.commit();
			Toast.makeText(pins.this, "Pinned", Toast.LENGTH_SHORT).show();
		} else if (settings.getInt("pins", 0) == 7) {
			// Count 7: slot 8 receives the contact.
			editor.putString("pin08ur", contacturi);
			editor.putString("pin08da", datauri);
			editor.putBoolean("pin08ct", true);
			editor.putInt("pins", 8);
			editor.commit();
			Toast.makeText(pins.this, "Pinned", Toast.LENGTH_SHORT).show();
		} else if (settings.getInt("pins", 0) == 8) {
			// Count 8: the ninth slot is filled and the count becomes 9.
			editor.putString("pin09ur", contacturi);
			editor.putString("pin09da", datauri);
			editor.putBoolean("pin09ct", true);
			editor.putInt("pins", 9);
			editor.commit();
			Toast.makeText(pins.this, "Pinned", Toast.LENGTH_SHORT).show();
		} else if (settings.getInt("pins", 0) == 9) {
			// Count 9: slot 10, whose keys start with "pin10", receives the contact.
			editor.putString("pin10ur", contacturi);
			editor.putString("pin10da", datauri);
			editor.putBoolean("pin10ct", true);
			editor.putInt("pins", 10);
			editor.commit();
			Toast.makeText(pins.this, "Pinned", Toast.LENGTH_SHORT).show();
		} else if (settings.getInt("pins", 0) == 10) {
			// Count 10: slot 11 is filled and the count becomes 11.
			editor.putString("pin11ur", contacturi);
			editor.putString("pin11da", datauri);
			editor.putBoolean("pin11ct", true);
			editor.putInt("pins", 11);
			editor.commit();
			Toast.makeText(pins.this, "Pinned", Toast.LENGTH_SHORT).show();
		} else if (settings.getInt("pins", 0) == 11) {
			// Count 11: the contact goes into slot 12.
			editor.putString("pin12ur", contacturi);
			editor.putString("pin12da", datauri);
			editor.putBoolean("pin12ct", true);
			editor.putInt("pins", 12);
			editor.commit();
			Toast.makeText(pins.this, "Pinned", Toast.LENGTH_SHORT).show();
		} else if (settings.getInt("pins", 0) == 12) {
			// Count 12: slot 13 is written and the count becomes 13.
			editor.putString("pin13ur", contacturi);
			editor.putString("pin13da", datauri);
			editor.putBoolean("pin13ct", true);
			editor.putInt("pins", 13);
			editor.commit();
			Toast.makeText(pins.this, "Pinned", Toast.LENGTH_SHORT).show();
		} else if (settings.getInt("pins", 0) == 13) {
			// Count 13: slot 14 receives both URIs and the contact flag.
			editor.putString("pin14ur", contacturi);
			editor.putString("pin14da", datauri);
			editor.putBoolean("pin14ct", true);
			editor.putInt("pins", 14);
			editor.commit();
			Toast.makeText(pins.this, "Pinned", Toast.LENGTH_SHORT).show();
		} else if (settings.getInt("pins", 0) == 14) {
			// Count 14: slot 15 is filled and the count becomes 15.
			editor.putString("pin15ur", contacturi);
			editor.putString("pin15da", datauri);
			editor.putBoolean("pin15ct", true);
			editor.putInt("pins", 15);
			editor.commit();
			Toast.makeText(pins.this, "Pinned", Toast.LENGTH_SHORT).show();
		} else if (settings.getInt("pins", 0) == 15) {
			// Count 15: the contact goes into slot 16.
			editor.putString("pin16ur", contacturi);
			editor.putString("pin16da", datauri);
			editor.putBoolean("pin16ct", true);
			editor.putInt("pins", 16);
			editor.commit();
			Toast.makeText(pins.this, "Pinned", Toast.LENGTH_SHORT).show();
		} else if (settings.getInt("pins", 0) == 16) {
			// Count 16: slot 17 is written and the count becomes 17.
			editor.putString("pin17ur", contacturi);
			editor.putString("pin17da", datauri);
			editor.putBoolean("pin17ct", true);
			editor.putInt("pins", 17);
			editor.commit();
			Toast.makeText(pins.this, "Pinned", Toast.LENGTH_SHORT).show();
		} else if (settings.getInt("pins", 0) == 17) {
			// Count 17: slot 18 receives the contact.
			editor.putString("pin18ur", contacturi);
			editor.putString("pin18da", datauri);
			editor.putBoolean("pin18ct", true);
			editor.putInt("pins", 18);
			editor.commit();
			Toast.makeText(pins.this, "Pinned", Toast.LENGTH_SHORT).show();
		} else if (settings.getInt("pins", 0) == 18) {
			// Count 18: slot 19, the second-to-last, is filled and the count becomes 19.
			editor.putString("pin19ur", contacturi);
			editor.putString("pin19da", datauri);
			editor.putBoolean("pin19ct", true);
			editor.putInt("pins", 19);
			editor.commit();
			Toast.makeText(pins.this, "Pinned", Toast.LENGTH_SHORT).show();
		} else if (settings.getInt("pins", 0) == 19) {
			// Count 19: the last free slot, 20, is filled, and the count becomes 20, which shows
			// pin20 after the restart.
			editor.putString("pin20ur", contacturi);
			editor.putString("pin20da", datauri);
			editor.putBoolean("pin20ct", true);
			editor.putInt("pins", 20);
			editor.commit();
			Toast.makeText(pins.this, "Pinned", Toast.LENGTH_SHORT).show();
		} else if (settings.getInt("pins", 0) == 20) {

			// At twenty pins every slot is taken, so nothing is written; the restart below still
			// runs.
			Toast.makeText(pins.this,
					"Unable to pin you have reached the max limit", Toast.LENGTH_SHORT).show();
		}

		// Restarted in every case, including at the limit, so onCreate redraws the slots from what
		// was just committed, in place of this screen.
		Intent myIntent = new Intent();
		myIntent.setClassName("zune.twist", "zune.twist.pins");
		startActivity(myIntent);
		// finish comes after startActivity, so only the new pins screen remains on the back stack.
		finish();
	}

}
