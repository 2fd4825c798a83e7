/*
 * Checks the weather screen against the local WeatherService from stubs, reached by setting the
 * JVM's HTTP proxy to it so the screen's plain HTTP requests go there. Each test saves a zip
 * through general settings, then sets up weather and waits on the main looper for the fetch to
 * post its result.
 */
package zune.twist;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.WeatherService;

@RunWith(RobolectricTestRunner.class)
public class WeatherTest {

	private HttpServer service;

	@Before
	public void startService() throws Exception {
		service = WeatherService.start(0);
		System.setProperty("http.proxyHost", "localhost");
		// The port is read back from the server's own address, so whichever port it bound is the
		// one used.
		System.setProperty("http.proxyPort", String.valueOf(service.getAddress().getPort()));
	}

	@After
	public void stopService() {
		// Cleared after each test so later tests in the same JVM don't send HTTP through a stopped
		// server.
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		service.stop(0);
	}

	private static void saveZip(String zip) {
		general_settings settings = Robolectric.setupActivity(general_settings.class);
		settings.findViewById(R.id.zip).performClick();
		((TextView) settings.findViewById(R.id.entry)).setText(zip);
		settings.findViewById(R.id.button_pins).performClick();
	}

	/** Runs the main looper until the fetch has posted its result: the status, or a toast. */
	private static weather fetch() throws InterruptedException {
		ShadowToast.reset();
		weather activity = Robolectric.setupActivity(weather.class);
		TextView status = (TextView) activity.findViewById(R.id.status);
		// Polls up to 200 times at 50 ms, about 10 s, idling the main looper each time so results
		// posted by the fetch run; it ends as soon as status has text or a toast shows.
		for (int i = 0; i < 200 && status.getText().length() == 0 && ShadowToast.getLatestToast() == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// One more pause and idle lets anything posted right after the first result run before the
		// checks.
		Thread.sleep(100);
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	private static String text(weather activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void showsConditionsForSavedZip() throws Exception {
		saveZip("10001");
		weather activity = fetch();

		assertEquals("Light Rain", text(activity, R.id.status));
		assertEquals("51 F", text(activity, R.id.temperature));
		assertEquals("1 Low", text(activity, R.id.uv));
		assertEquals("88%", text(activity, R.id.humidity));
		assertEquals("NE 14 mph", text(activity, R.id.wind));
		assertEquals("29.81 in", text(activity, R.id.baro));
	}

	@Test
	public void zipWithoutConditionsShowsErrorAndEmptyFields() throws Exception {
		saveZip("");
		weather activity = fetch();

		assertEquals("Error getting weather", ShadowToast.getTextOfLatestToast());
		assertEquals("", text(activity, R.id.status));
		assertEquals("", text(activity, R.id.baro));
	}
}
