package zune.twist;

import android.graphics.drawable.Drawable;

public class AppOrder
{	
	//This class is used to allow the app list customizable.
		//It holds AppIcon, Appname and AppDesc for customizing the user's own app list. 
	
	private Drawable AppIcon;
	private String AppName;
	private String AppDesc;
	
	//get app icon
	public Drawable getAppIcon()
	{
		// Returns null until setAppIcon is called, since no constructor sets any field.
		return AppIcon;
	}
	//get app label
	public String getAppName()
	{
		return AppName;	
	}
	//get app description
	public String getAppDesc()
	{
		return AppDesc;		
	}
	
	//set the app label
	public void setAppName(String appname)
	{
		// Stored as given, with no null or empty check.
		AppName = appname;
	}
	//set the app description
	public void setAppDesc(String appdesc)
	{
		AppDesc = appdesc;
	}
	//set the app icon
	public void setAppIcon(Drawable appicon)
	{
		AppIcon = appicon;
	}	
}
