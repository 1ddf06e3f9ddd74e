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
 * Health Companion screen with Individual and Family Floater tabs, each running its own activity
 * inside the tab.
 */
public class PlansHealthCompanionActivity extends TabActivity 
{
	private static final int REQUEST_CODE = 10;

	/** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        // Must precede getTabHost(): a TabActivity layout has to contain a TabHost with the id
        // android:id/tabhost.
        setContentView(R.layout.plans_healthcompanion);

		Resources res = getResources(); // Resource object to get Drawables
		TabHost tabHost = getTabHost(); // The activity TabHost
		TabSpec spec; // Resusable TabSpec for each tab
		Intent intent1; // Reusable Intent for each tab

		// Create an Intent to launch an Activity for the 1st tab - Individual 
		intent1 = new Intent(this, PlansHealthCompanion1Activity.class);
		// The tag passed to newTabSpec identifies the tab; setContent(Intent) runs that activity
		// inside it.
		spec = tabHost.newTabSpec("Individual").setIndicator("Individual", res.getDrawable(R.drawable.icon_heartbeat)).setContent(intent1);
		tabHost.addTab(spec);

		Intent intent2;  
		// Create an Intent to launch an Activity for the 2nd tab  - Family Floater
		intent2 = new Intent(this, PlansHealthCompanion2Activity.class);
		spec = tabHost.newTabSpec("Family Floater").setIndicator("Family Floater", res.getDrawable(R.drawable.icon_familyfloater)).setContent(intent2);
		tabHost.addTab(spec);  
	
		
		tabHost.setBackgroundColor(Color.WHITE);
		tabHost.getTabWidget().setBackgroundColor(Color.BLACK);
		
	}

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
		    // True is returned for every item, so unhandled items also count as consumed.
		    return true;
		}
	
	    /*-------------------- Option Menu End------------------*/
		
	
	    
		
		  /*-------------------- Page Navigation Start------------------*/
	    
	    public void gotoHome()
	    {
	    	Intent i = new Intent(this,PCalculatorActivity.class);
	 	
	    	// If the home screen is already on the back stack, the activities above it are closed
	    	// instead of stacking another copy.
	    	i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	    	startActivityForResult(i, REQUEST_CODE);
	 	
	    }
	    
}
