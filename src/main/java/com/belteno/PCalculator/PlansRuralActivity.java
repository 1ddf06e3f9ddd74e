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
 * Rural plans screen. Its two tabs host DetailsPersonalActivity and DetailsPolicyActivity under
 * the plan titles.
 */
public class PlansRuralActivity extends TabActivity 
{
	private static final int REQUEST_CODE = 10;

	/** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        // Must precede getTabHost(): the layout has to provide the TabHost with id
        // android:id/tabhost.
        setContentView(R.layout.plans_rural);

		Resources res = getResources(); // Resource object to get Drawables
		TabHost tabHost = getTabHost(); // The activity TabHost
		TabSpec spec; // Resusable TabSpec for each tab
		Intent intent1; // Reusable Intent for each tab

		// Create an Intent to launch an Activity for the 1st tab - Swasthya Pratham
		intent1 = new Intent(this, DetailsPersonalActivity.class);
		spec = tabHost.newTabSpec("Swasthya Pratham").setIndicator("Swasthya Pratham", res.getDrawable(R.drawable.icon_rural1)).setContent(intent1);
		tabHost.addTab(spec);

		Intent intent2;  
		// Create an Intent to launch an Activity for the 2nd tab  - Swasth Parivar
		intent2 = new Intent(this, DetailsPolicyActivity.class);
		spec = tabHost.newTabSpec("Swasth Parivar").setIndicator("Swasth Parivar", res.getDrawable(R.drawable.icon_rural2)).setContent(intent2);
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
	    
	  /*-------------------- Page Navigation Start------------------*/
    
    public void gotoHome()
    {
    	Intent i = new Intent(this,PCalculatorActivity.class);
 	
    	// Returns to an existing home screen by closing the activities above it.
    	i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    	startActivityForResult(i, REQUEST_CODE);
 	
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
	    // Every item, handled or not, is reported as consumed.
	    return true;
	}

	

}
