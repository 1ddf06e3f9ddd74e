package com.belteno.PCalculator;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import java.util.List;

/**
 * Chooses state, then city, then locality through three chained spinners and opens
 * ProviderHospital with the choices.
 */
public class ProviderHospitalMainActivity extends Activity {

	PCalculatorDbAdapter db;

	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.provider_hospital_main);
		
		Button btn_home=(Button)findViewById(R.id.btnhome);
		btn_home.setOnClickListener(new View.OnClickListener()
		{

			public void onClick(View v) 
			{
				finish();
			}
		});
		 
		
		db=new PCalculatorDbAdapter(this);
		// Only the state spinner is filled here. The city and locality spinners are filled by the
		// selection listeners once a state, then a city, is selected.
		bindStateSpinner();

	}
	 public void bindStateSpinner() {
			
			
	        Spinner sp_state = (Spinner) findViewById(R.id.sp_state);
	        
	        Spinner sp_city=(Spinner) findViewById(R.id.sp_city);
			List<String> lables = db.getAllState();
			// Creating adapter for spinner

			
			ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, lables);
			// Drop down layout style - list view with radio button
			dataAdapter
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

			// Attaching data adapter to spinner
			sp_state.setAdapter(dataAdapter);
			// Spinner item selection Listener
			sp_state.setOnItemSelectedListener(new StateSelectedListener());

		

		}

		



/**
 * Replaces the city adapter on every state change. The new adapter's selection fires
 * CitySelectedListener, which refills the localities for the first city.
 */
public void bindCitySpinner(String state) {
        Spinner sp_city = (Spinner) findViewById(R.id.sp_city);
    // Spinner Drop down elements
           List<String> lables = db.getCityByState(state);
    // Creating adapter for spinner
    
    
    ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item, lables);
    // Drop down layout style - list view with radio button
    dataAdapter
                    .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

    // attaching data adapter to spinner
    sp_city.setAdapter(dataAdapter);
    // Spinner item selection Listener
    sp_city.setOnItemSelectedListener(new CitySelectedListener());

    		}

		/**
		 * The locality spinner has no listener; its value is read only when getHospitalList runs.
		 */
		public void bindLocalitySpinner(String city) {
	        
	        Spinner sp_locality = (Spinner) findViewById(R.id.sp_locality);
			List<String> lables = db.getLocalityByCity(city);
// Creating adapter for spinner


ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
          android.R.layout.simple_spinner_item, lables);
// Drop down layout style - list view with radio button
dataAdapter
          .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

// Attaching data adapter to spinner
sp_locality.setAdapter(dataAdapter);

		}

	/**
	 * Click handler, hence the View parameter. All three spinners must have a selection, because
	 * getSelectedItem() returns null on an empty list.
	 */
	public void getHospitalList(View view){
		
		Spinner locality=(Spinner) findViewById(R.id.sp_locality);
				
		 String s_locality=locality.getSelectedItem().toString();
		 
		 	Spinner state=(Spinner) findViewById(R.id.sp_state);
			
			 String s_state=state.getSelectedItem().toString();
			 
			 	Spinner city=(Spinner) findViewById(R.id.sp_city);
				
				 String s_city=city.getSelectedItem().toString();
		
				 Intent i=new Intent(getApplicationContext(),ProviderHospital.class);
					
				 
				 // These keys must match the ones read in ProviderHospital.onCreate.
				 i.putExtra("Locality", s_locality);
				 i.putExtra("State", s_state);
				 i.putExtra("City", s_city);
				 
				 startActivity(i);
		
	}
	 public class StateSelectedListener implements AdapterView.OnItemSelectedListener
		  {
		   public void onItemSelected(AdapterView<?> parent, View view, int pos,long id)
		   {
			   String state = parent.getItemAtPosition(pos).toString();
			   Log.w("State", state);
		    bindCitySpinner(state);
		    
		   }

		   /**
		    * Nothing is cleared here, so the dependent spinners keep their previous lists.
		    */
		   public void onNothingSelected(AdapterView parent) {

		   }}
	 public class CitySelectedListener implements AdapterView.OnItemSelectedListener
	  {
	   public void onItemSelected(AdapterView<?> parent, View view, int pos,long id)
	   {
		   String city = parent.getItemAtPosition(pos).toString();
		   Log.w("City", city);
		   bindLocalitySpinner(city);
		   
	   }

	   public void onNothingSelected(AdapterView parent) {

	   }}

}
