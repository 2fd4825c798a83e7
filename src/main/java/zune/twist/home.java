package zune.twist;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.widget.Toast;

/**
 * The launcher's start screen. Its tiles open the other screens, or the app that apps' long-press
 * menu bound to them. On the first start it saves the launchable packages for apps to list.
 */
public class home extends Activity {

	public static final String PREFS_NAME = "MyPrefsFile";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home);

		final SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);

		// apps reads the list as "|pkg|pkg|" with its count in "appsize", each package once.
		if (settings.getInt("appsize", 0) == 0) {
			final Intent launchable = new Intent("android.intent.action.MAIN");
			launchable.addCategory("android.intent.category.LAUNCHER");
			String apppackages = "|";
			int appsize = 0;
			for (ResolveInfo info : getPackageManager().queryIntentActivities(launchable, 0)) {
				if (!apppackages.contains("|" + info.activityInfo.packageName + "|")) {
					apppackages += info.activityInfo.packageName + "|";
					appsize++;
				}
			}
			SharedPreferences.Editor editor = settings.edit();
			editor.putString("apps", apppackages);
			editor.putInt("appsize", appsize);
			editor.commit();
		}

		OpenScreen(R.id.pins, pins.class);
		OpenScreen(R.id.apps, apps.class);
		OpenScreen(R.id.settings, general_settings.class);
		OpenScreen(R.id.weather, weather.class);
		findViewById(R.id.messaging).setOnLongClickListener(new OnLongClickListener() {
			public boolean onLongClick(View view) {
				startActivity(new Intent(home.this, messaging_settings.class));
				return true;
			}
		});

		// The Contacts tile reads the keys that apps saves under the target "contact".
		LaunchTile(R.id.contacts, "contact");
		LaunchTile(R.id.messaging, "messaging");
		LaunchTile(R.id.email, "email");
		LaunchTile(R.id.facebook, "facebook");
		LaunchTile(R.id.twitter, "twitter");
		LaunchTile(R.id.internet, "internet");
		LaunchTile(R.id.music, "music");
		LaunchTile(R.id.pictures, "pictures");
	}

	/** A tap on the view opens the given screen. */
	public void OpenScreen(int view, final Class<?> screen) {
		findViewById(view).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(home.this, screen));
			}
		});
	}

	/**
	 * A tap starts the activity bound under app_<target>_pk and app_<target>_ac once
	 * app_<target>_other is true, the way pins starts an app. A tile with nothing bound opens
	 * apps, whose long-press menu binds one. A bound app that is gone shows a toast.
	 */
	public void LaunchTile(int tile, final String target) {
		findViewById(tile).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				final SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
				Intent i = new Intent(home.this, apps.class);
				if (settings.getBoolean("app_" + target + "_other", false)) {
					i = new Intent("android.intent.action.MAIN");
					i.addCategory("android.intent.category.LAUNCHER");
					i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
							| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
					i.setComponent(new ComponentName(settings.getString("app_" + target + "_pk", ""),
							settings.getString("app_" + target + "_ac", "")));
				}
				try {
					startActivity(i);
				} catch (ActivityNotFoundException e) {
					Toast.makeText(home.this, "App not found", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}
}
