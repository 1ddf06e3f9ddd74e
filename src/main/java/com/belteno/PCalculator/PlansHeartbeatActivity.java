package com.belteno.PCalculator;

import android.app.TabActivity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.TabHost;
import android.widget.TabHost.TabSpec;

/**
 * Heartbeat screen with three tabs: Individual, Family First and Family Floater.
 */
public class PlansHeartbeatActivity extends TabActivity 
{
	private static final int REQUEST_CODE = 10;

	/** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        // Must precede getTabHost(): the layout has to contain a TabHost with the id
        // android:id/tabhost.
        setContentView(R.layout.plans_heartbeat);
  
		Resources res = getResources(); // Resource object to get Drawables
		TabHost tabHost = getTabHost(); // The activity TabHost
		TabSpec spec; // Resusable TabSpec for each tab
		Intent intent1, intent2, intent3; // Reusable Intent for each tab

		// Create an Intent to launch an Activity for the 1st tab - Individual 
		intent1 = new Intent(this, PlansHeartbeat1Activity.class);
		spec = tabHost.newTabSpec("Individual").setIndicator("Individual", res.getDrawable(R.drawable.icon_heartbeat)).setContent(intent1);
		tabHost.addTab(spec);

		// Create an Intent to launch an Activity for the 2nd tab  - Family First
		intent2 = new Intent(this, PlansHeartbeat2Activity.class);
		// Each tab gets its own Intent, so each embeds a separate activity.
		spec = tabHost.newTabSpec("Family First").setIndicator("Family First", res.getDrawable(R.drawable.icon_familyfirst)).setContent(intent2);
		tabHost.addTab(spec);  
	 
		// Create an Intent to launch an Activity for the 3rd tab  - Family Floater
		intent3 = new Intent(this, PlansHeartbeat3Activity.class);
		spec = tabHost.newTabSpec("Family Floater").setIndicator("Family Floater", res.getDrawable(R.drawable.icon_familyfloater)).setContent(intent3);
		tabHost.addTab(spec);  
	  
		tabHost.setBackgroundColor(Color.WHITE);
		tabHost.getTabWidget().setBackgroundColor(Color.BLACK);
	  
	} // End of the Method
   
    
    /*-------------------- Option Menu Start------------------*/
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
		  MenuInflater inflater = getMenuInflater();
		  inflater.inflate(R.menu.menu, menu);
		  return true;
	}

	 
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
	    int id = item.getItemId();
	    switch (id) 
	    {
	       case R.id.home:
	            gotoHome();
	    	break;
	    }
	    // True for every item, so items other than home are also treated as handled.
	    return true;
	}

	 /*-------------------- Option Menu End------------------*/
	    
	  /*-------------------- Page Navigation Start------------------*/
    
    public void gotoHome()
    {
    	Intent i = new Intent(this,PCalculatorActivity.class);
 	
    	// Clears the activities above an existing home screen instead of adding a new copy on
    	// top.
    	i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    	startActivityForResult(i, REQUEST_CODE);
 	
    }
  
}
