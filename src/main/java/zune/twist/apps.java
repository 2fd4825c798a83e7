/*
 * Lists the apps whose package names were saved in shared preferences and lets the user launch one
 * with a tap, or long-press it to pin it or bind it to a launch slot. onCreate parses the
 * '|'-separated "apps" string, looks up each package's label and icon, and fills apppackagelist
 * and app_orders side by side so a list position points at the same package in both. Taps and
 * context-menu picks use that position to read apppackagelist back. Every choice is written to the
 * same "MyPrefsFile" store that general_settings uses.
 */
package zune.twist;

import android.app.ListActivity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class apps extends ListActivity {
	/**
	 * Starts and stays null in this class; the list is drawn by app_adapter, not by this field.
	 */
	AppAdapter adapter=null;
	/**
	 * general_settings opens the same preference file, so the "show*" flags it writes are the ones
	 * onCreateContextMenu reads.
	 */
	public static final String PREFS_NAME = "MyPrefsFile";
	private ArrayList<String> appactivitylist;
	private ArrayList<String> applist;
	private ArrayList<String> apppackagelist;
	/**
	 * Wraps app_orders, so row i on screen is app_orders.get(i).
	 */
	private AppsAdapter app_adapter;
	/**
	 * Kept index-aligned with apppackagelist: both gain an entry in the same loop pass or neither
	 * does.
	 */
	private ArrayList<AppOrder> app_orders = null;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app);
        
        SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);

        final PackageManager packagemanager = getPackageManager();
        // Number of packages to read out of "apps". It must not exceed the number of '|'-bounded
        // entries, or indexOf returns -1 and substring throws.
        final int appsize = settings.getInt("appsize", 0);
        // Expected shape is a bar before each package and one after the last, e.g. "|a|b|". With a
        // default of "" and an appsize of 0 the loop never runs.
        final String apppackages = settings.getString("apps", "");
        
        applist = new ArrayList<String>();
        apppackagelist = new ArrayList<String>();
        appactivitylist = new ArrayList<String>();
        
        // Index of the '|' that opens the current entry; starts at 0 because the string begins
        // with a bar.
        int scanning = 0;
        
        app_orders = new ArrayList<AppOrder>();
        
        // Saved package names are separated by '|'
        for( int i = 0; i < appsize; i++ )
        {
        	// Takes the text from the opening bar up to the next bar and strips the bar. For
        	// "|a|b|", the first pass gives substring(0,2) = "|a", which becomes "a"; the second
        	// pass gives substring(2,4) = "|b", which becomes "b".
        	String pack = apppackages.substring( apppackages.indexOf("|", scanning ), apppackages.indexOf("|", scanning + 1)).replace("|", "");
        	
        	 try {
				// If the package is not installed, getPackageInfo throws here, before anything is
				// added. The entry is skipped and the three lists stay aligned.
				applist.add(packagemanager.getPackageInfo(pack, PackageManager.GET_ACTIVITIES ).applicationInfo.loadLabel(packagemanager).toString());
	        	// The package name is kept for later, because onListItemClick and
	        	// onContextItemSelected both need it to build a launch intent.
	        	apppackagelist.add(pack);
	        	AppOrder apporder = new AppOrder();
				// Each call fetches PackageInfo again. The label matches the one added to applist.
				apporder.setAppName( packagemanager.getPackageInfo(pack, PackageManager.GET_ACTIVITIES ).applicationInfo.loadLabel(packagemanager).toString() );
				apporder.setAppIcon( packagemanager.getPackageInfo(pack, PackageManager.GET_ACTIVITIES ).applicationInfo.loadIcon(packagemanager) );
				app_orders.add(apporder);
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
        	// Runs even when the lookup failed, so a missing package does not stall parsing. The
        	// closing bar found here is the opening bar of the next entry: 0 to 2 to 4 in the
        	// "|a|b|" example.
        	scanning = apppackages.indexOf("|", scanning+ 1);
        }
        // Only applist loses its first element. app_orders and apppackagelist keep every row, so
        // on-screen positions still match apppackagelist.
        if( !applist.isEmpty() )
        	applist.remove( 0 );
        // Rows use R.layout.rows, which AppsAdapter also inflates for recycled-view misses.
        app_adapter = new AppsAdapter(this, R.layout.rows, app_orders);
        setListAdapter(app_adapter);
        // Needed for long-presses on a row to reach onCreateContextMenu and onContextItemSelected.
        registerForContextMenu( getListView() );
        
    };
    
    @Override
    protected void onListItemClick( ListView l, View v, int position, long id )
    {
    	final PackageManager packagemanager = getPackageManager();
		// The position comes from the adapter over app_orders. Because of the alignment rule, it
		// picks the package shown in that row.
		Intent app = packagemanager.getLaunchIntentForPackage( apppackagelist.get( position ) );
        
    	startActivity( app );
    }
    
    
    public boolean onContextItemSelected( MenuItem item )
    {
    	// The menu info carries the position of the long-pressed row, which indexes apppackagelist
    	// the same way a tap does.
    	AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
    	
    	final PackageManager packagemanager = getPackageManager();
    	Intent app = packagemanager.getLaunchIntentForPackage( apppackagelist.get( info.position ) );
		// The launch intent's component names the package's main launchable activity. Its
		// ActivityInfo supplies the package and class names stored below.
		ComponentName name = app.getComponent();
		ActivityInfo activity = null;
		
		try 
		{
			// If the lookup fails, the stack trace is printed and activity keeps its null value.
			activity = packagemanager.getActivityInfo(name, PackageManager.GET_ACTIVITIES );
		} 
		
		catch (PackageManager.NameNotFoundException e) 
		{
			e.printStackTrace();
		}
    	
    	// The branch is picked by the item's title, which must match the strings added in
    	// onCreateContextMenu.
    	if( item.toString() == "Pin to Quicklist" )
    	{
    		AddPin( activity );
    	}
    	if( item.toString() == "Launch from Contacts" )
    	{
    		SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			// Each "Launch from" branch stores the package under app_<target>_pk and the activity
			// class under app_<target>_ac, then sets app_<target>_other to true. A later pick for
			// the same target overwrites the earlier one.
			editor.putString( "app_contact_pk", activity.applicationInfo.packageName );
			editor.putString( "app_contact_ac", activity.name );
			editor.putBoolean("app_contact_other", true);
			// commit writes synchronously, so the choice is on disk before the toast appears.
			editor.commit();
			Toast.makeText(this, "Now Launchable from Contacts" , Toast.LENGTH_SHORT).show();
    	}
    	if( item.toString() == "Launch from Messaging" )
    	{
    		SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			editor.putString( "app_messaging_pk", activity.applicationInfo.packageName );
			editor.putString( "app_messaging_ac", activity.name );
			editor.putBoolean("app_messaging_other", true);
			editor.commit();
			Toast.makeText(this, "Now Launchable from Messaging" , Toast.LENGTH_SHORT).show();
    	}
    	if( item.toString() == "Launch from Email" )
    	{
    		SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			editor.putString( "app_email_pk", activity.applicationInfo.packageName );
			editor.putString( "app_email_ac", activity.name );
			editor.putBoolean("app_email_other", true);
			editor.commit();
			Toast.makeText(this, "Now Launchable from Email" , Toast.LENGTH_SHORT).show();
    	}
    	if( item.toString() == "Launch from Facebook" )
    	{
    		SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			editor.putString( "app_facebook_pk", activity.applicationInfo.packageName );
			editor.putString( "app_facebook_ac", activity.name );
			editor.putBoolean("app_facebook_other", true);
			editor.commit();
			Toast.makeText(this, "Now Launchable from Facebook" , Toast.LENGTH_SHORT).show();
    	}
    	if( item.toString() == "Launch from Twitter" )
    	{
    		SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			editor.putString( "app_twitter_pk", activity.applicationInfo.packageName );
			editor.putString( "app_twitter_ac", activity.name );
			editor.putBoolean("app_twitter_other", true);
			editor.commit();
			Toast.makeText(this, "Now Launchable from Twitter" , Toast.LENGTH_SHORT).show();
    	}
    	if( item.toString() == "Launch from Internet" )
    	{
    		SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			editor.putString( "app_internet_pk", activity.applicationInfo.packageName );
			editor.putString( "app_internet_ac", activity.name );
			editor.putBoolean("app_internet_other", true);
			editor.commit();
			Toast.makeText(this, "Now Launchable from Internet" , Toast.LENGTH_SHORT).show();
    	}
    	if( item.toString() == "Launch from Music" )
    	{
    		SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			editor.putString( "app_music_pk", activity.applicationInfo.packageName );
			editor.putString( "app_music_ac", activity.name );
			editor.putBoolean("app_music_other", true);
			editor.commit();
			Toast.makeText(this, "Now Launchable from Music" , Toast.LENGTH_SHORT).show();
    	}
    	if( item.toString() == "Launch from Pictures" )
    	{
    		SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			editor.putString( "app_pictures_pk", activity.applicationInfo.packageName );
			editor.putString( "app_pictures_ac", activity.name );
			editor.putBoolean("app_pictures_other", true);
			editor.commit();
			Toast.makeText(this, "Now Launchable from Pictures" , Toast.LENGTH_SHORT).show();
    	}
    	return true;
    }
    
    @Override
    public void onCreateContextMenu( ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo )
    {
    	// The four optional entries read flags that default to true, so they appear until
    	// general_settings turns them off.
    	SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
    	
    	// The pin entry, Contacts, Internet, Music and Pictures are added on every call. Only
    	// Messaging, Email, Facebook and Twitter depend on settings.
    	menu.add( "Pin to Quicklist" );
    	//Default Launching Options
    	menu.add( "Launch from Contacts" );
    	
		if( settings.getBoolean( "showmessaging", true ) )
			menu.add( "Launch from Messaging" );
		if( settings.getBoolean( "showemail", true ) )
			menu.add( "Launch from Email" );
		if( settings.getBoolean( "showfacebook", true ) )
			menu.add( "Launch from Facebook" );
		if( settings.getBoolean( "showtwitter", true ) )
			menu.add( "Launch from Twitter" );
    	
	    menu.add( "Launch from Internet" );
	    menu.add( "Launch from Music" );
	    menu.add( "Launch from Pictures" );
    }
    
    /**
     * Stores the activity in the next free pin slot, using "pins" as both the count and the index
     * of that slot. With pins = 4, the method writes pin05pk, pin05ac and pin05ct = false, then
     * sets pins to 5. Pinning the same activity again takes another slot, because nothing checks
     * for duplicates. Twenty slots exist, pin01 to pin20.
     */
    public void AddPin( ActivityInfo activityinfo )
    {
    	SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
    	// The count is read again in every else-if. Values from 0 to 19 choose a slot; a count
    	// outside 0 to 20 matches no branch and nothing happens.
    	if( settings.getInt( "pins", 0 ) == 0 )
    	{
    		editor.putString( "pin01pk", activityinfo.applicationInfo.packageName );
    		editor.putString( "pin01ac", activityinfo.name );
    		// Each new pin gets its "ct" flag set to false.
    		editor.putBoolean( "pin01ct", false );
    		editor.putInt( "pins", 1 );
            editor.commit();
            
            Toast.makeText(this, "Pinned" , Toast.LENGTH_SHORT).show();
    	}
    	else if( settings.getInt( "pins", 0 ) == 1 )
    	{
    		editor.putString( "pin02pk", activityinfo.applicationInfo.packageName );
    		editor.putString( "pin02ac", activityinfo.name );
    		editor.putBoolean( "pin02ct", false );
    		editor.putInt( "pins", 2 );
            editor.commit();
            
            Toast.makeText(this, "Pinned" , Toast.LENGTH_SHORT).show();
    	}
    	else if( settings.getInt( "pins", 0 ) == 2 )
    	{
    		editor.putString( "pin03pk", activityinfo.applicationInfo.packageName );
    		editor.putString( "pin03ac", activityinfo.name );
    		editor.putBoolean( "pin03ct", false );
    		editor.putInt( "pins", 3 );
            editor.commit();
            
            Toast.makeText(this, "Pinned" , Toast.LENGTH_SHORT).show();
    	}
    	else if( settings.getInt( "pins", 0 ) == 3 )
    	{
    		editor.putString( "pin04pk", activityinfo.applicationInfo.packageName );
    		editor.putString( "pin04ac", activityinfo.name );
    		editor.putBoolean( "pin04ct", false );
    		editor.putInt( "pins", 4 );
            editor.commit();
            
            Toast.makeText(this, "Pinned" , Toast.LENGTH_SHORT).show();
    	}
    	else if( settings.getInt( "pins", 0 ) == 4 )
    	{
    		editor.putString( "pin05pk", activityinfo.applicationInfo.packageName );
    		editor.putString( "pin05ac", activityinfo.name );
    		editor.putBoolean( "pin05ct", false );
    		editor.putInt( "pins", 5 );
            editor.commit();
            
            Toast.makeText(this, "Pinned" , Toast.LENGTH_SHORT).show();
    	}
    	else if( settings.getInt( "pins", 0 ) == 5 )
    	{
    		editor.putString( "pin06pk", activityinfo.applicationInfo.packageName );
    		editor.putString( "pin06ac", activityinfo.name );
    		editor.putBoolean( "pin06ct", false );
    		editor.putInt( "pins", 6 );
            editor.commit();
            
            Toast.makeText(this, "Pinned" , Toast.LENGTH_SHORT).show();
    	}
    	else if( settings.getInt( "pins", 0 ) == 6 )
    	{
    		editor.putString( "pin07pk", activityinfo.applicationInfo.packageName );
    		editor.putString( "pin07ac", activityinfo.name );
    		editor.putBoolean( "pin07ct", false );
    		editor.putInt( "pins", 7 );
            editor.commit();
            
            Toast.makeText(this, "Pinned" , Toast.LENGTH_SHORT).show();
    	}
    	else if( settings.getInt( "pins", 0 ) == 7 )
    	{
    		editor.putString( "pin08pk", activityinfo.applicationInfo.packageName );
    		editor.putString( "pin08ac", activityinfo.name );
    		editor.putBoolean( "pin08ct", false );
    		editor.putInt( "pins", 8 );
            editor.commit();
            
            Toast.makeText(this, "Pinned" , Toast.LENGTH_SHORT).show();
    	}
    	else if( settings.getInt( "pins", 0 ) == 8 )
    	{
    		editor.putString( "pin09pk", activityinfo.applicationInfo.packageName );
    		editor.putString( "pin09ac", activityinfo.name );
    		editor.putBoolean( "pin09ct", false );
    		editor.putInt( "pins", 9 );
            editor.commit();
            
            Toast.makeText(this, "Pinned" , Toast.LENGTH_SHORT).show();
    	}
    	else if( settings.getInt( "pins", 0 ) == 9 )
    	{
    		editor.putString( "pin10pk", activityinfo.applicationInfo.packageName );
    		editor.putString( "pin10ac", activityinfo.name );
    		editor.putBoolean( "pin10ct", false );
    		editor.putInt( "pins", 10 );
            editor.commit();
            
            Toast.makeText(this, "Pinned" , Toast.LENGTH_SHORT).show();
    	}
    	else if( settings.getInt( "pins", 0 ) == 10 )
    	{
    		editor.putString( "pin11pk", activityinfo.applicationInfo.packageName );
    		editor.putString( "pin11ac", activityinfo.name );
    		editor.putBoolean( "pin11ct", false );
    		editor.putInt( "pins", 11 );
            editor.commit();
            
            Toast.makeText(this, "Pinned" , Toast.LENGTH_SHORT).show();
    	}
    	else if( settings.getInt( "pins", 0 ) == 11 )
    	{
    		editor.putString( "pin12pk", activityinfo.applicationInfo.packageName );
    		editor.putString( "pin12ac", activityinfo.name );
    		editor.putBoolean( "pin12ct", false );
    		editor.putInt( "pins", 12 );
            editor.commit();
            
            Toast.makeText(this, "Pinned" , Toast.LENGTH_SHORT).show();
    	}
    	else if( settings.getInt( "pins", 0 ) == 12 )
    	{
    		editor.putString( "pin13pk", activityinfo.applicationInfo.packageName );
    		editor.putString( "pin13ac", activityinfo.name );
    		editor.putBoolean( "pin13ct", false );
    		editor.putInt( "pins", 13 );
            editor.commit();
            
            Toast.makeText(this, "Pinned" , Toast.LENGTH_SHORT).show();
    	}
    	else if( settings.getInt( "pins", 0 ) == 13 )
    	{
    		editor.putString( "pin14pk", activityinfo.applicationInfo.packageName );
    		editor.putString( "pin14ac", activityinfo.name );
    		editor.putBoolean( "pin14ct", false );
    		editor.putInt( "pins", 14 );
            editor.commit();
            
            Toast.makeText(this, "Pinned" , Toast.LENGTH_SHORT).show();
    	}
    	else if( settings.getInt( "pins", 0 ) == 14 )
    	{
    		editor.putString( "pin15pk", activityinfo.applicationInfo.packageName );
    		editor.putString( "pin15ac", activityinfo.name );
    		editor.putBoolean( "pin15ct", false );
    		editor.putInt( "pins", 15 );
            editor.commit();
            
            Toast.makeText(this, "Pinned" , Toast.LENGTH_SHORT).show();
    	}
    	else if( settings.getInt( "pins", 0 ) == 15 )
    	{
    		editor.putString( "pin16pk", activityinfo.applicationInfo.packageName );
    		editor.putString( "pin16ac", activityinfo.name );
    		editor.putBoolean( "pin16ct", false );
    		editor.putInt( "pins", 16 );
            editor.commit();
            
            Toast.makeText(this, "Pinned" , Toast.LENGTH_SHORT).show();
    	}
    	else if( settings.getInt( "pins", 0 ) == 16 )
    	{
    		editor.putString( "pin17pk", activityinfo.applicationInfo.packageName );
    		editor.putString( "pin17ac", activityinfo.name );
    		editor.putBoolean( "pin17ct", false );
    		editor.putInt( "pins", 17 );
            editor.commit();
            
            Toast.makeText(this, "Pinned" , Toast.LENGTH_SHORT).show();
    	}
    	else if( settings.getInt( "pins", 0 ) == 17 )
    	{
    		editor.putString( "pin18pk", activityinfo.applicationInfo.packageName );
    		editor.putString( "pin18ac", activityinfo.name );
    		editor.putBoolean( "pin18ct", false );
    		editor.putInt( "pins", 18 );
            editor.commit(); 
            
            Toast.makeText(this, "Pinned" , Toast.LENGTH_SHORT).show();
    	}
    	else if( settings.getInt( "pins", 0 ) == 18 )
    	{
    		editor.putString( "pin19pk", activityinfo.applicationInfo.packageName );
    		editor.putString( "pin19ac", activityinfo.name );
    		editor.putBoolean( "pin19ct", false );
    		editor.putInt( "pins", 19 );
            editor.commit();
            
            Toast.makeText(this, "Pinned" , Toast.LENGTH_SHORT).show();
    	}
    	else if( settings.getInt( "pins", 0 ) == 19 )
    	{
    		editor.putString( "pin20pk", activityinfo.applicationInfo.packageName );
    		editor.putString( "pin20ac", activityinfo.name );
    		editor.putBoolean( "pin20ct", false );
    		editor.putInt( "pins", 20 );
            editor.commit();
            
            Toast.makeText(this, "Pinned" , Toast.LENGTH_SHORT).show();
    	}
    	else if( settings.getInt( "pins", 0 ) == 20 )
    	{
    		// At 20 stored pins the store is left untouched and only the limit toast is shown.
    		Toast.makeText(this, "Unable to pin you have reached the max limit" , Toast.LENGTH_SHORT).show();
    	}
    }
    
    /**
     * Adapts ResolveInfo entries into R.layout.row rows, using the given PackageManager to load
     * each row's label and icon.
     */
    class AppAdapter extends ArrayAdapter<ResolveInfo> {
    	private PackageManager pm=null;
    
    	AppAdapter(PackageManager pm, List<ResolveInfo> apps) {
    		super(apps.this, R.layout.row, apps);
    		this.pm=pm;
    		}
    
    	/**
    	 * A null convertView means there is no row to recycle, so a new one is inflated. Otherwise
    	 * the old row is reused and only its contents are rebound.
    	 */
    	public View getView(int position, View convertView, ViewGroup parent) {
    		if (convertView==null) {
    			convertView=newView(parent);
    			}
    
    		bindView(position, convertView);
    
    		return(convertView);
    		}
    
    	private View newView(ViewGroup parent) {
    		// Inflated against the parent, but with attachToRoot false, so the row keeps its
    		// layout params and the ListView attaches it.
    		return(getLayoutInflater().inflate(R.layout.row, parent, false));
    		}
    
    	/**
    	 * Label and icon are loaded from the PackageManager on every bind, not cached.
    	 */
    	private void bindView(int position, View row) {
    		TextView label=row.findViewById(R.id.label);
    
    		label.setText(getItem(position).loadLabel(pm));
    
    		ImageView icon=row.findViewById(R.id.icon);
    
    		icon.setImageDrawable(getItem(position).loadIcon(pm));
    		}
    	}
    /**
     * Draws each AppOrder's icon and name into R.layout.rows, the layout used for this activity's
     * list.
     */
    private class AppsAdapter extends ArrayAdapter<AppOrder> {

		 /**
		  * The same list passed to super, kept so getView can read entries by position.
		  */
		 private ArrayList<AppOrder> items;

		 public AppsAdapter(Context context, int textViewResourceId, ArrayList<AppOrder> items) {
		         super(context, textViewResourceId, items);
		         this.items = items;
		 }

		 @Override
		 public View getView(int position, View convertView, ViewGroup parent) {
		         View v = convertView;
		         if (v == null) {
		             LayoutInflater vi = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		             // Inflated with no parent, so the root view's layout params from the XML are
		             // not applied.
		             v = vi.inflate(R.layout.rows, null);
		         }
		         AppOrder app = items.get(position);
		         // A null entry leaves a recycled row showing its previous app.
		         if (app != null) {
		                 ImageView icon = v.findViewById(R.id.icon);
		                 // Any exception while setting the icon is swallowed, leaving the row's
		                 // current image in place.
		                 try {
		                 icon.setImageDrawable( app.getAppIcon() );
		                 }
		                 catch( Exception e )
		                 {
		                 	
		                 }
		                 TextView tt = v.findViewById(R.id.toptext);
		                 // A layout without R.id.toptext still renders, just with no name.
		                 if (tt != null) {
		                       tt.setText(app.getAppName());                            
		                 }
		         }
		         return v;
		 }
	}
}
