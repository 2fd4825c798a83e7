/*
 * An activity that reads a saved zip code, fetches a weather page for it on a background thread
 * and cuts six current-condition values out of the markup. It finds each value by searching for a
 * marker string and stepping over a fixed number of characters. Each value is then posted to its
 * own TextView on the UI thread. A failed fetch or parse shows a toast through ShowToast and
 * leaves the fields set to empty strings.
 */
package zune.twist;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

public class weather extends Activity {
	
	/**
	 * Name of the private preferences file; only its "zip" key is read here.
	 */
	public static final String PREFS_NAME = "MyPrefsFile";

	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weather);
        
        final TextView status = findViewById(R.id.status);
        final TextView temperature = findViewById(R.id.temperature);
        final TextView uv = findViewById(R.id.uv);
        final TextView humidity = findViewById(R.id.humidity);
        final TextView wind = findViewById(R.id.wind);
        final TextView baro = findViewById(R.id.baro);
        
        SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
    	// Used whenever no "zip" value has been stored yet.
    	final String zipcode = settings.getString("zip", "19076");
        
        // The network read runs off the main thread, because Android rejects network access on the
        // UI thread.
        Thread thread = new Thread(new Runnable(){
            public void run() {
            	// These start empty, so any failure below ends with every field set to "".
            	String tempstatus = "";
            	String temptemp = "";
            	String tempuv = "";
            	String temphum = "";
            	String tempwind = "";
            	String tempbaro = "";
            	try {
            		URL url = new URL("http://xhtml.weather.com/xhtml/cc/" + zipcode); 
                    URLConnection conn = url.openConnection(); 
                    conn.connect(); 
                    InputStream in = conn.getInputStream();
                    if (in == null) {
                    	ShowToast("cannot update", Toast.LENGTH_SHORT);
                    }
                    BufferedReader myInput = new BufferedReader(new InputStreamReader(in));
        	
					StringBuilder sb = new StringBuilder();
					String line;
					try {
						// readLine strips line terminators, so the page becomes one string with no
						// newlines, and markers are searched across former line breaks.
						while ((line = myInput.readLine()) != null)		{
							sb.append(line);
						}
					} finally {
						myInput.close();
					}
					String collection = sb.toString();
					// Scrape the current conditions out of the page markup by fixed offsets
					try {
						// Every later search starts after the previous value's end, so the six
						// values must appear in this order in the page.
						int product_start = collection.indexOf("Outlook");
						// Skips the two characters of "h2" plus two more; if "h2" sits at index
						// 100, the value starts at 104.
						int weather_status_begin = collection.indexOf("h2", product_start) + 4;
						int weather_status_end = collection.indexOf("<", weather_status_begin);
						String weather_status = collection.substring(weather_status_begin, weather_status_end);
						
						int weather_temp_begin = collection.indexOf("h2", weather_status_end) + 4;
						// The minus one drops the character just before the next "<"; with begin
						// 120 and "<" at 130, the value is the nine characters 120 to 128.
						int weather_temp_end = collection.indexOf("<", weather_temp_begin) - 1;
						String weather_temp = collection.substring(weather_temp_begin, weather_temp_end);
						
						// Steps over the five characters of "<div>" and four more before the value
						// begins.
						int weather_uv_begin = collection.indexOf("<div>", weather_temp_end) + 9;
						int weather_uv_end = collection.indexOf("<", weather_uv_begin) - 1;
						String weather_uv = collection.substring(weather_uv_begin, weather_uv_end);
						
						int weather_hum_begin = collection.indexOf("<div>", weather_uv_end) + 9;
						int weather_hum_end = collection.indexOf("<", weather_hum_begin) - 1;
						String weather_hum = collection.substring(weather_hum_begin, weather_hum_end);
						
						int weather_wind_begin = collection.indexOf("<div>", weather_hum_end) + 9;
						int weather_wind_end = collection.indexOf("<", weather_wind_begin) - 1;
						String weather_wind = collection.substring(weather_wind_begin, weather_wind_end);
						
						int weather_baro_begin = collection.indexOf("<div>", weather_wind_end) + 9;
						int weather_baro_end = collection.indexOf("<", weather_baro_begin) - 1;
						String weather_baro = collection.substring(weather_baro_begin, weather_baro_end);
						// These are copied only after all six substrings succeed, so a parse
						// failure partway leaves every field empty rather than a mix.
						tempstatus = weather_status;
						temptemp = weather_temp;
						tempuv = weather_uv;
						temphum = weather_hum;
						tempwind = weather_wind;
						tempbaro = weather_baro;
					} catch(Exception e)	{
						ShowToast("Error getting weather", Toast.LENGTH_LONG);
					}
        	} catch(Exception e)	{
        		ShowToast("cannot update", Toast.LENGTH_SHORT);
        	}
        	// Final copies are needed because the anonymous Runnables below can capture only final
        	// locals, and the temporaries were reassigned.
        	final String w_status = tempstatus;
        	final String w_temp = temptemp;
        	final String w_uv = tempuv;
        	final String w_hum = temphum;
        	final String w_wind = tempwind;
        	final String w_baro = tempbaro;
        	
        	// View.post runs the update on the UI thread, the only thread allowed to change views.
        	status.post(new Runnable(){
        		public void run() {
        			status.setText(w_status);
        		}
        	});
        	temperature.post(new Runnable(){
        		public void run(){
        			temperature.setText(w_temp);
        		}
        	});
        	uv.post(new Runnable(){
        		public void run(){
        			uv.setText(w_uv);
        		}
        	});
        	humidity.post(new Runnable(){
        		public void run(){
        			humidity.setText(w_hum);
        		}
        	});
        	wind.post(new Runnable(){
        		public void run(){
        			wind.setText(w_wind);
        		}
        	});
        	baro.post(new Runnable(){
        		public void run(){
        			baro.setText(w_baro);
        		}
        	});
            }
        });
        thread.start();
	}

	/** Shows a toast from the fetch thread, which has no looper of its own. */
	public void ShowToast(final String text, final int duration) {
		// runOnUiThread runs the block at once if already on the UI thread, and otherwise queues
		// it there.
		runOnUiThread(new Runnable(){
			public void run() {
				Toast.makeText(getApplicationContext(), text, duration).show();
			}
		});
	}
	
}
