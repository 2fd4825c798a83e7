/*
 * Settings screen that controls which optional "Launch from" entries the apps context menu shows,
 * and stores a zip value. Four checkboxes load their "show*" flags, defaulting to true, and each
 * click writes the box's new state at once. The wallpaper label opens the system wallpaper picker.
 * The zip label reveals an entry field and a save button; saving stores the text under "zip",
 * hides both again and confirms with a toast.
 */
package zune.twist;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

public class general_settings  extends Activity {
	
    /**
     * Same file name as apps.PREFS_NAME, so both activities share one preference store.
     */
    public static final String PREFS_NAME = "MyPrefsFile";

    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.general_settings);
        
        SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        
        // Defaults to true, the same default onCreateContextMenu in apps uses, so both screens
        // agree before anything is saved.
        boolean messaging_show = settings.getBoolean("showmessaging", true);
        final CheckBox show_messaging = findViewById(R.id.show_messaging);
        show_messaging.setChecked( messaging_show );
        
        boolean email_show = settings.getBoolean("showemail", true);
        final CheckBox show_email = findViewById(R.id.show_email);
        show_email.setChecked( email_show );
        
        boolean facebook_show = settings.getBoolean("showfacebook", true);
        final CheckBox show_facebook = findViewById(R.id.show_facebook);
        show_facebook.setChecked( facebook_show );
        
        boolean twitter_show = settings.getBoolean("showtwitter", true);
        final CheckBox show_twitter = findViewById(R.id.show_twitter);
        show_twitter.setChecked( twitter_show );
        
        final TextView set_wallpaper = findViewById(R.id.wallpaper);
        final TextView set_zip = findViewById(R.id.zip);
        final EditText set_text = findViewById(R.id.entry);
        final Button zip_button = findViewById(R.id.button_pins);
        
        show_messaging.setOnClickListener(new View.OnClickListener() 
    	{
            public void onClick(View v) 
            {
            	SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
                SharedPreferences.Editor editor = settings.edit();
                // The two branches together write the box's current checked state. By the time
                // onClick runs, the click has already toggled the box.
                if( show_messaging.isChecked() )
                	editor.putBoolean("showmessaging", true);
                else if( !show_messaging.isChecked() )
                	editor.putBoolean("showmessaging", false);
                // Each click commits right away. An apps context menu opened afterwards sees the
                // new value.
                editor.commit();
            }
    	});
        
        show_email.setOnClickListener(new View.OnClickListener() 
    	{
            public void onClick(View v) 
            {
            	SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
                SharedPreferences.Editor editor = settings.edit();
                if( show_email.isChecked() )
                	editor.putBoolean("showemail", true);
                else if( !show_email.isChecked() )
                	editor.putBoolean("showemail", false);
                editor.commit();
            }
    	});
        
        show_facebook.setOnClickListener(new View.OnClickListener() 
    	{
            public void onClick(View v) 
            {
            	SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
                SharedPreferences.Editor editor = settings.edit();
                if( show_facebook.isChecked() )
                	editor.putBoolean("showfacebook", true);
                else if( !show_facebook.isChecked() )
                	editor.putBoolean("showfacebook", false);
                editor.commit();
            }
    	});
        
        show_twitter.setOnClickListener(new View.OnClickListener() 
    	{
            public void onClick(View v) 
            {
            	SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
                SharedPreferences.Editor editor = settings.edit();
                if( show_twitter.isChecked() )
                	editor.putBoolean("showtwitter", true);
                else if( !show_twitter.isChecked() )
                	editor.putBoolean("showtwitter", false);
                editor.commit();
            }
    	});
    	
        set_wallpaper.setOnClickListener(new View.OnClickListener() 
    	{
            public void onClick(View v) 
            {
            	// Hands off to whichever activity handles ACTION_SET_WALLPAPER; this screen keeps
            	// no wallpaper state.
            	Intent i = new Intent(Intent.ACTION_SET_WALLPAPER);
            	startActivity(i);
            }
    	});
        
        // Reveals the zip entry field and its save button.
        set_zip.setOnClickListener(new View.OnClickListener() 
    	{
            public void onClick(View v) 
            {
            	set_text.setVisibility( View.VISIBLE );
            	zip_button.setVisibility( View.VISIBLE );
            	
            }
    	});
        
        zip_button.setOnClickListener(new View.OnClickListener() 
    	{
            public void onClick(View v) 
            {
            	SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
                SharedPreferences.Editor editor = settings.edit();
                // Whatever is in the field is stored as is, including an empty string.
                editor.putString( "zip", set_text.getText().toString() );
                editor.commit();
                // Hidden as GONE, so the field and button take no space until the zip label is
                // tapped again.
                set_text.setVisibility( View.GONE );
            	zip_button.setVisibility( View.GONE );
            	// Hiding the views does not clear the field, so the toast shows the value just
            	// saved.
            	Toast.makeText(general_settings.this, "Zip set to " + set_text.getText().toString(), Toast.LENGTH_SHORT).show();
            }
    	});
    };
    
}
