/*
 * Opens ten CSV files from the app assets as readers kept in static fields, then starts an
 * Authenticate task that is given this activity. setValue opens PCalculatorActivity only when it
 * is passed true. When it is passed false, nothing happens and the splash screen stays.
 */
package com.belteno.PCalculator;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.IOException;
import java.io.InputStreamReader;

public class SplashActivity extends Activity {

	/**
	 * The fields are static so the readers stay reachable by class name after this activity is
	 * gone; each is null until onCreate opens it.
	 */
	public static InputStreamReader hb=null;
	public static InputStreamReader ff=null;
	public static InputStreamReader fa=null;
	public static InputStreamReader haci=null;
	public static InputStreamReader hacb=null;
	public static InputStreamReader hapab=null;
	public static InputStreamReader provider=null;
	public static InputStreamReader hc_fam_first=null;
	public static InputStreamReader hc_fam_first_floater_amt=null;
	public static InputStreamReader hc_fam_floater=null;
	
	
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		
		
    	// All assets open in one try block: if one is missing, the readers after it stay null (for
    	// example, a missing FF.csv leaves fa through provider null), and authentication still
    	// runs.
    	try 
		{
			hb=new InputStreamReader(this.getAssets().open("HB.csv"));
			ff=new InputStreamReader(this.getAssets().open("FF.csv"));
			fa=new InputStreamReader(this.getAssets().open("Floater.csv"));
			haci=new InputStreamReader(this.getAssets().open("HACI.csv"));
			hacb=new InputStreamReader(this.getAssets().open("HAHCB.csv"));
			hapab=new InputStreamReader(this.getAssets().open("HAPAB.csv"));
			hc_fam_floater=new InputStreamReader(this.getAssets().open("HC_F_Floater.csv"));
			hc_fam_first=new InputStreamReader(this.getAssets().open("HC_F_First_SumInsured.csv"));
			hc_fam_first_floater_amt=new InputStreamReader(this.getAssets().open("HC_F_First_Floater_SumInsured.csv"));
			provider=new InputStreamReader(this.getAssets().open("Provider.csv"));
    		
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
		} 

		
		Authenticate authenticate = new Authenticate(SplashActivity.this);
		// The task is started with an empty argument array.
		authenticate.execute(new String[0]);
		
				
	}
	public void setValue(Boolean valid){
		if(valid)
		{
			Intent agent = new Intent(getApplicationContext(),PCalculatorActivity.class);
    		
    		
    		startActivity(agent);
		}
	}
	
}
