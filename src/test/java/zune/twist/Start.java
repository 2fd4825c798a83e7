/*
 * Walks the started screen's view tree depth-first and prints each visible view that has an id
 * from this app, with its text if it is a TextView.
 */
package zune.twist;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start of the launcher under Robolectric, its host here: builds home from the launcher's
 * intent and prints what its screen shows. Run with `mvn -B test -Dtest=Start`.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() {
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("zune.twist");
		home screen = Robolectric.buildActivity(home.class, launcher).setup().get();
		System.out.println("Started " + launcher.getComponent().flattenToShortString());
		print(screen.getWindow().getDecorView());
	}

	private static void print(View view) {
		// A hidden view returns before its children are visited, so a whole gone subtree is
		// skipped.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// Resource ids whose top byte is 0x7f belong to the app's own package, so views with
		// framework ids are left out.
		if (view.getId() != View.NO_ID && view.getId() >>> 24 == 0x7f) {
			String text = view instanceof TextView ? ((TextView) view).getText().toString() : "";
			System.out.println(view.getResources().getResourceEntryName(view.getId()) + ": " + text);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
