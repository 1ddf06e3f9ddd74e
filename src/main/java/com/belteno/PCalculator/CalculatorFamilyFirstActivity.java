/*
 * Computes a family health-insurance premium from spinner choices and a list of member birth
 * dates, looks rates up through PCalculatorDbAdapter, and shows the total in a custom toast.
 * onCreate binds the spinners and wires the date, Add and calculate buttons. The member-count
 * spinner sets totMem and clears flag. Add builds totMem date fields with view ids 1..totMem and
 * sets flag. Calculate runs checkMethod, then checkDOB, calcAge and calculate, which fill the age
 * arrays the premium loop reads, so those steps must finish before any rate is queried.
 */
package com.belteno.PCalculator;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class CalculatorFamilyFirstActivity extends Activity {
	Spinner sp_no_mem;
	ArrayAdapter<String> spinnerArrayAdapter;
	ArrayAdapter<CharSequence> adapter;
	
	/**
	 * Id passed to showDialog and matched in onCreateDialog to build the date picker.
	 */
	static final int DATE_DIALOG_ID = 0;
	/**
	 * calcYear, calcMonth and calcDay hold the date ages are measured to; calcMonth stays
	 * zero-based, as Calendar and DatePicker give it, so code adds 1 before showing it or passing
	 * it to getAge.
	 */
	public int calcYear;
	public int calcMonth;
	public int calcDay;
	/**
	 * y, m and d hold today's date, captured once in startUp with m made one-based; they prefill
	 * new birth-date fields and bound the birth year in calcAge.
	 */
	public int y;
	public int m;
	public int d;
	Button pickDate;
	
	String pcategory;
	
	private static final int REQUEST_CODE = 10;
	
	private PCalculatorBL oCalcBL;
	private PCalculatorDbAdapter mySQLiteAdapter;
	/**
	 * Number of birth-date fields built by the last Add click; checkDOB and calcAge look up view
	 * ids 1..count.
	 */
	int count = 1;
	String dobString;
	int check = 1;
	int countCheck = 0;
	int len = 0;
	int countYear = 0;
	/**
	 * Member count from the member-count spinner; Add builds this many fields.
	 */
	int totMem;
	/**
	 * Set to 1 when this click's validation fails; the calculate handler reads it after
	 * checkMethod returns.
	 */
	int errorflag = 0;
	/**
	 * 1 once Add has built the fields, reset to 0 whenever the member count changes, so the fields
	 * must be rebuilt before calculating.
	 */
	int flag;
	/**
	 * One entry per birth-date field, in field order: 1 if the text matched the date pattern, 0 if
	 * not.
	 */
	List<Integer> checkError = new ArrayList<Integer>();	
	List<Integer> checkYear = new ArrayList<Integer>();	
	/**
	 * Member ages as strings for the first year, capped at 85; Collections.frequency on this list
	 * counts members sharing an age, and agen holds the same values as an array for the rate
	 * query.
	 */
	List<String> age = new ArrayList<String>();	
	List<Integer> SubYear = new ArrayList<Integer>();	
	List<Integer> SubMonth = new ArrayList<Integer>();	
	List<Integer> SubDay = new ArrayList<Integer>();
	String[] agen;
	/**
	 * Same as age and agen but one year older, used for the second year of a two-year tenure.
	 */
	List<String> age1 = new ArrayList<String>();	
	String[] agen1;
	String editText;
	
	/** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.calc_familyfirst_v3);
        
        mySQLiteAdapter = new PCalculatorDbAdapter(this);
        // Fills the sum-insured spinners for the default product, which is first in the product
        // list, before BindSpinner attaches the listener that rebinds them on later selections.
        BindPremiumAmount("Silver");
        BindSpinner();
        startUp();
        addEdit();
        CalCulatePremium();
    }
    
    public void startUp(){	
		pickDate = (Button) findViewById(R.id.btn_hc_calcdate);
		pickDate.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showDialog(DATE_DIALOG_ID);
			}
		});
		 /* get the current date */
    	final Calendar c = Calendar.getInstance();
    	// Both copies come from one Calendar; only m is then shifted, so calcMonth stays
    	// zero-based for DatePickerDialog while m suits the "d/m/y" text.
    	y = calcYear = c.get(Calendar.YEAR);
    	m = calcMonth = c.get(Calendar.MONTH);
    	d = calcDay = c.get(Calendar.DAY_OF_MONTH);
    	m=m+1; // Calendar months start from 0
    	/* display the current date */
        updateCalcDisplay(); 
	}
    
    /**
     * Creates the date picker for DATE_DIALOG_ID, opened at the current calculation date; any
     * other id yields null.
     */
    protected Dialog onCreateDialog(int id)
    {
    	switch (id) {
	       case DATE_DIALOG_ID:
	          return new DatePickerDialog(this,mDateSetListener,calcYear, calcMonth,calcDay);
    	}
    	return null;
    }
    
    /*Handling Click events for Date Picker Dailog*/
    private DatePickerDialog.OnDateSetListener mDateSetListener =
    	new DatePickerDialog.OnDateSetListener() {

			// Stores the chosen date as the calculation date; ages are measured to it, while the
			// future-birth-year check in calcAge still uses today's year y.
			public void onDateSet(DatePicker view, int year, int monthOfYear,
					int dayOfMonth) {
				calcYear = year;
				calcMonth = monthOfYear;
				calcDay = dayOfMonth;
				updateCalcDisplay();
			}
		};
		
    public void updateCalcDisplay(){
		pickDate = (Button) findViewById(R.id.btn_hc_calcdate);
		// Adds 1 to the zero-based month, so January shows as 1.
		pickDate.setText(new StringBuilder().append(calcDay).append("-").append(calcMonth + 1).append("-").append(calcYear).append(" "));
    } 
    
    
    /**
     * Option strings here are compared later after lowercasing ("2 Year" is compared as is, "10%
     * co-pay", "yes"), so relabelling them changes the calculation. Member counts run from 2 to
     * 20.
     */
    public void BindSpinner() {
    	    	
    	String[] pType = {"Silver", "Gold", "Platinum"};
    	//Implementation for ProductType Spinner start here
    	Spinner spPtype = (Spinner) findViewById(R.id.sp_ff_ptype);
		spinnerArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, pType);
		spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spPtype.setAdapter(spinnerArrayAdapter);
		spPtype.setOnItemSelectedListener(new ProductSelectedListener());
		//Implementation for ProductType Spinner ends here
		
		String[] noMember = {"2", "3", "4", "5","6","7","8","9","10","11","12","13","14","15","16","17","18","19","20"};
		//Implementation for Member count Spinner start here
		Spinner spMembercount = (Spinner) findViewById(R.id.sp_no_mem);
		// The shared adapter field is reassigned for each spinner; each spinner keeps the adapter
		// it was given.
		spinnerArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, noMember);
		spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spMembercount.setAdapter(spinnerArrayAdapter);
		spMembercount.setOnItemSelectedListener(new MemberCountSelectedListener());
		//Implementation for Member count Spinner ends here
		
		//Implementation for Tenure Spinner start here
		String[] pTenure = {"1 Year", "2 Year"};
		Spinner spPtenure = (Spinner) findViewById(R.id.sp_tenure);
		spinnerArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, pTenure);
		spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spPtenure.setAdapter(spinnerArrayAdapter);
		//Implementation for Tenure Spinner ends here
		
		//Implementation for Co Pay Spinner start here
		String[] copay = {"0% Co-pay", "10% Co-pay", "20% Co-pay"};
		Spinner spcopay = (Spinner) findViewById(R.id.sp_copay);
		spinnerArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, copay);
		spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spcopay.setAdapter(spinnerArrayAdapter);
		//Implementation for Co Pay Spinner ends here
		
		//Implementation for International Spinner start here
		String[] inter = {"Yes", "No"};
		Spinner spinter = (Spinner) findViewById(R.id.sp_international);
		spinnerArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, inter);
		spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinter.setAdapter(spinnerArrayAdapter);
		//Implementation for International Spinner ends here
	}
    
	/**
	 * Swaps the individual and floater sum-insured lists for the product; calculate parses the
	 * selections with Integer.valueOf, so entries must stay plain digits. Only Platinum shows the
	 * international row, and the city spinner is rebound on every call.
	 */
	public void BindPremiumAmount(String product){
		TableRow tr = (TableRow) findViewById(R.id.tr_inter);
		String[] indSumInsuredSilver = {"100000", "200000", "300000", "400000", "500000"};
		String[] indSumInsuredGold = {"100000", "200000", "300000", "400000", "500000", "1000000", "1500000"};
		String[] indSumInsuredPlat = {"500000", "1000000", "1500000"};
		String[] floatSumInsuredSilver = {"300000", "400000", "500000", "1000000", "1500000"};
		String[] floatSumInsuredGold = {"300000", "400000", "500000", "1000000", "1500000", "2000000", "3000000", "5000000"};
		String[] floatSumInsuredPlat = { "1500000", "2000000", "3000000", "5000000"};
		Spinner spInSumInsured=(Spinner)findViewById(R.id.sp_indi_sum_ins);
		Spinner spFloatSumInsured=(Spinner)findViewById(R.id.sp_fl_sum_ins);
		if(product.equals("Silver")){
			spinnerArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, indSumInsuredSilver);	
			spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spInSumInsured.setAdapter(spinnerArrayAdapter);
			spinnerArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, floatSumInsuredSilver);	
			spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spFloatSumInsured.setAdapter(spinnerArrayAdapter);
			tr.setVisibility(View.GONE);   //To hide the International cover spinner 
		}
		if(product.equals("Gold")){
			spinnerArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, indSumInsuredGold);	
			spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spInSumInsured.setAdapter(spinnerArrayAdapter);
			spinnerArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, floatSumInsuredGold);	
			spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spFloatSumInsured.setAdapter(spinnerArrayAdapter);
			tr.setVisibility(View.GONE);   //To hide the International cover spinner 
		}
		if(product.equals("Platinum")){
			spinnerArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, indSumInsuredPlat);	
			spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spInSumInsured.setAdapter(spinnerArrayAdapter);
			spinnerArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, floatSumInsuredPlat);	
			spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spFloatSumInsured.setAdapter(spinnerArrayAdapter);
			tr.setVisibility(View.VISIBLE); //To show the International cover spinner 
		}
		
		// Implementation for City Spinner start here
		Spinner spCity = (Spinner) findViewById(R.id.sp_city);
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.sp_city_array,android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spCity.setAdapter(adapter);
		// Implementation for City Spinner stops here
	}
	
    /**
     * Each Add click clears the layout and builds totMem fields with ids 1..totMem so checkDOB and
     * calcAge can find them by id, prefilled with today's d/m/y, which passes the date pattern.
     */
    public void addEdit(){
    	Button add = (Button) findViewById(R.id.btn_add);	
    	final LinearLayout mLinearLayout = (LinearLayout) findViewById(R.id.ll);
    	mLinearLayout.setOrientation(LinearLayout.VERTICAL);
    	final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
    	layoutParams.setMargins(5, 0, 5, 0);
    	add.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				flag = 1;
				mLinearLayout.removeAllViews();
				// Dynamically generated Dates
				for (int i = 1; i <= totMem; i++)
				{
					EditText e = new EditText(CalculatorFamilyFirstActivity.this);
					e.setText(new StringBuilder().append(d).append("/").append(m).append("/").append(y).toString());
					e.setId ( i );
					e.setInputType(InputType.TYPE_CLASS_DATETIME);
					e.setTextSize(14);
					mLinearLayout.addView(e,layoutParams);
					// Leaves count equal to totMem; for 4 members the fields get ids 1 to 4 and
					// count ends at 4.
					count = i;
				}
			}
		});
    	
	}
    
    /**
     * Runs checkDOB, then counts zero entries in checkError. Any invalid field shows a toast and
     * sets errorflag, and calcAge is skipped, so the age arrays keep their earlier values;
     * otherwise errorflag is cleared and calcAge runs.
     */
    public void checkMethod(){
    	countCheck = 0;
    	checkDOB();
    	for ( int i = 0; i < checkError.size(); i++ )
		{
			if(checkError.get(i) == 0){
				countCheck++;
			}
		}
    	if (countCheck > 0){
			errorflag=1;
			Context context = getApplicationContext();
			CharSequence text = "ERROR:\nInvalid Date of Birth!";
			int duration = Toast.LENGTH_SHORT;
			Toast toast = Toast.makeText(context, text, duration);
			toast.show();
			
		} else {
			errorflag = 0;
			calcAge();
		}
    }
    
    /**
     * Splits each date into day, month and year, appended in field order so index i in SubDay,
     * SubMonth and SubYear is the same member. Any birth year after today's year y blocks
     * calculation. Example: "07/3-1990" gives 7, 3 and 1990.
     */
    public void calcAge(){
    	SubYear.clear();
    	SubMonth.clear();
    	SubDay.clear();
    	checkYear.clear();
    	countYear = 0;
    	// Reached through checkMethod, every field has already matched a pattern that requires
    	// separators, so split runs for each field.
    	String[] parts = null;
    	
    	// Split the Date of Birth of the Members here
		for ( int i = 1; i <= count; i++ )
		{
			EditText e = (EditText) findViewById(i);
			String dob = e.getText().toString();
			// Either separator may stand between any two parts, as checkDOB's pattern allows.
			if (dob.contains("/") || dob.contains("-")){
				parts = dob.split("[/-]");
			}
			int SubDa = Integer.parseInt(parts[0]);
			int SubMo = Integer.parseInt(parts[1]);
			int SubYr = Integer.parseInt(parts[2]);
			SubDay.add(SubDa);
			SubMonth.add(SubMo);
			SubYear.add(SubYr);
		}
		
		// Only the year is compared, so a birth date later in the current year passes.
		for (int i = 0; i < SubYear.size(); i++){
			int tempYear = SubYear.get(i);
			if (tempYear > y){
				checkYear.add(0); 
			} else{
				checkYear.add(1); 
			}
		}
		
		for ( int i = 0; i < checkYear.size(); i++ )
		{
			if(checkYear.get(i) == 0){
				countYear++;
			}
		}
		
		if (countYear > 0){
			errorflag=1;
			Context context = getApplicationContext();
			CharSequence text = "ERROR:\nInvalid Date of Birth!";
			int duration = Toast.LENGTH_SHORT;
			Toast toast = Toast.makeText(context, text, duration);
			toast.show();
		} else {
			calculate();
		}
    }
    
    /**
     * Measures each member's age to the calculation date, passing calcMonth+1 to match the
     * one-based SubMonth. Ages are capped at 85, and the next-year age is the capped age plus 1; a
     * member aged 90 yields "85" and "86". pcategory is uppercased for the floater query.
     */
    public void calculate(){
 		pcategory = String.valueOf(((Spinner)findViewById(R.id.sp_ff_ptype)).getSelectedItem()).toUpperCase();
		// This local object shadows the oCalcBL field for the age loop.
		PCalculatorBL oCalcBL = new PCalculatorBL();
		age.clear();
        age1.clear();
 		int ageDif;
 		agen = new String[SubYear.size()];
        agen1 = new String[SubYear.size()];
		//Loop to fetch the Ages of Insured
		for ( int i = 0; i < SubYear.size(); i++ )
		{
			ageDif = oCalcBL.getAge(SubYear.get(i),SubMonth.get(i),SubDay.get(i), calcYear, calcMonth+1, calcDay);
			if(ageDif>=85){
            	ageDif = 85;
            }
			agen[i] = Integer.toString(ageDif);
			agen1[i] = Integer.toString(ageDif+1);
			age.add(Integer.toString(ageDif));
			age1.add(Integer.toString(ageDif+1));
		}
    }    
    
    /**
     * Checks only the shape of each date: day 1–31 and month 1–12, each with an optional leading
     * zero, and a year from 1900 to 2099, separated by / or -. "5-12-1980" and "05/12/1980" match;
     * "5.12.1980" and "5/12/80" do not.
     */
    public void checkDOB(){
		checkError.clear();
		// Validate the Date of Birth of the Members here
		for ( int i = 1; i <= count; i++ )
		{
			EditText e = (EditText) findViewById(i);
			dobString = e.getText().toString();
			len = dobString.length();
			if(dobString.matches("^((0?[1-9])|([12][0-9])|([3][01]))((\\/)|(\\-))((0?[1-9])|([1][012]))((\\/)|(\\-))((19|20)[0-9][0-9])$"))
				check = 1;
			else
				check = 0;
			checkError.add(check);			
		}		
	}
    /**
     * The click handler validates the dates, reads every spinner, gets a floater factor, sums
     * per-age rates for the first year, and optionally discounts and adds a second year. It then
     * applies city and international loadings and service tax, and shows the result.
     */
    public void CalCulatePremium(){
		Button calcButton = (Button)findViewById(R.id.btn_calc);
		
		calcButton.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				// Displaying the Verbose Toast when Add Members DOB is not clicked
				if (flag == 0)
				{
					Context context = getApplicationContext();
					CharSequence text = "ERROR:\nPress Add DOB to\nSelect Member Date of Birth!";
					int duration = Toast.LENGTH_SHORT;
					Toast toast = Toast.makeText(context, text, duration);
					toast.show();
					errorflag=1;										
				}else
				{
					// Cleared before checkMethod so only this click's validation decides whether
					// to calculate.
					errorflag =0;
					checkMethod();
				}
				if (errorflag == 0){
	 
					//Declaring the calculation object and the spinner values
					oCalcBL = new PCalculatorBL();
					
					int pamount; //Amount from Individual Sum Insured Spinner
			 		String cat; //Category Name From Product Category Spinner
			 		int famount; //Floater Amount from Floater Sum Insured Spinner
		         int memcount; //Member Count Value from  Member Count Spinner
		         String city; // City Name From City Spinner
		                 
		         //Retrieving and Storing all Spinner Values into Variables
		 		pamount = Integer.valueOf(String.valueOf(((Spinner)findViewById(R.id.sp_indi_sum_ins))
		 				.getSelectedItem()));
		 		cat = String.valueOf(((Spinner)findViewById(R.id.sp_ff_ptype))
		 				.getSelectedItem());
		 		famount = Integer.valueOf(String.valueOf(((Spinner)findViewById(R.id.sp_fl_sum_ins))
		 				.getSelectedItem()));
		 		memcount = Integer.valueOf(String.valueOf(((Spinner)findViewById(R.id.sp_no_mem))
		 				.getSelectedItem()));
		 		city = String.valueOf(((Spinner)findViewById(R.id.sp_city)).getSelectedItem()).toLowerCase();
		 		Spinner sp_inter = (Spinner)findViewById(R.id.sp_international);
		 		String inter = sp_inter.getSelectedItem().toString().toLowerCase();
		 		Spinner sp_copay = (Spinner)findViewById(R.id.sp_copay);
		 		String copay = sp_copay.getSelectedItem().toString().toLowerCase();
		 		Spinner sp_tenure = (Spinner)findViewById(R.id.sp_tenure);
		 		String tenureStr = sp_tenure.getSelectedItem().toString();
		 		
		 		//Column name holding the premium for the selected sum insured and category
				String colName = oCalcBL.GetColNameFF(pamount, cat);
		 		//Get member count value for the query
		 		String member = oCalcBL.GetMemCount(memcount);
		 		//Column names for the individual and floater sum insured
		 		String isum = oCalcBL.GetColName(pamount);
		 		String colnm = oCalcBL.GetColName(famount);
		 		
		 		// valn stays 0 when no floater row is found; every per-age amount is multiplied by
		 		// it, so the total is then 0 and no toast is shown.
		 		double valn = 0.0;
		 		Cursor c = 	mySQLiteAdapter.GetFloaterAmount(isum,pcategory,member,colnm);
	    		startManagingCursor(c);
	    		if (c != null)
	    		{
	    			// The factor is read only when moveToFirst lands on a row, from the column
	    			// named by colnm.
	    			c.moveToFirst();
	    			int pramount = c.getColumnIndex(colnm);
	    			if(c.isFirst())
	    			{
	    				valn = c.getDouble(pramount);
	    			}
	    		}
	    		Log.v("FLoater Amount ", Double.toString(valn));
	    		
	    		
	    		/* First year calculation */
	    		Cursor cursor = mySQLiteAdapter.GetFFAmount(agen,colName);
	    		// One slot per returned row. Each row's rate is multiplied by valn and by cnt, the
	    		// number of members whose age string equals the row's age.
	    		double[] amount = new double[cursor.getCount()];
	    	    int i=0;
	    	    startManagingCursor(cursor);
	    	    
				 while (cursor.moveToNext()) {
		    		  String pramountIndex =  cursor.getString(cursor.getColumnIndex(colName));
		    		  String agedb = cursor.getString(cursor.getColumnIndex("age"));
		              Log.v("Age New" ,agedb);
		    		  int cnt = Collections.frequency(age, agedb);
		              Log.v("Indi Amount ", Integer.toString(cnt));
		              if(cnt>1){
		            	  
		            	  	// Example: rate 5000, valn 0.9, two members aged 40 gives
		            	  	// ceil(5000*2*0.9) = 9000; with 20% co-pay and age under 65 that
		            	  	// becomes 7200.
		            	  	double val = Math.ceil(Double.valueOf(pramountIndex.trim())*cnt * valn);
				        	int age = Integer.parseInt(agedb);
				        	if(age<65){
				        		if(copay.equals("20% co-pay")){
				        		double minus = val* 0.2;
					        	val = val - minus;
				        		}
				        	}
				        	// The two co-pay checks match different strings, so at most one
				        	// deduction applies, and only below age 65; "0% co-pay" matches
				        	// neither.
				        	if(age<65){
				        		if(copay.equals("10% co-pay")){
				        		double minus = val* 0.1;
					        	val = val - minus;
				        		}
				        	}
		            	  amount[i] = val;
		                 }else{			        	   
		            	     double val = Math.ceil(Double.valueOf(pramountIndex.trim()) * valn);
				        		int age = Integer.parseInt(agedb);
					        	if(age<65){
					        		if(copay.equals("20% co-pay")){
					        		double minus = val* 0.2;
						        	val = val - minus;
					        		}
					        	}
					        	if(age<65){
					        		if(copay.equals("10% co-pay")){
					        		double minus = val* 0.1;
						        	val = val - minus;
					        		}
					        	}
				            	amount[i] = val;
		            	  }
		            	  i++;
		              	}
				 
				 double value = 0.0;
				 for (int k = 0; k < amount.length; k++){
				 	value = value+ amount[k];
				 }
				 // The first-year total is rounded to a whole amount before the second year is
				 // added.
				 value = Math.round(value); 
				 Log.v("Pr Amount ", Double.toString(value));
				 
				 /*Handled All the calculation for the first year, the next block of code
				  performs the calculation for the second year*/
				 if(tenureStr.equals("2 Year")){
					 /* 2nd Year Calculation*/
					 Cursor cursor1 = mySQLiteAdapter.GetFFAmount(agen1,colName);
			    		double[] amount1 = new double[cursor1.getCount()];
			    		Log.v("FF11 Amount",colName);
			    	    i=0;
			    	    startManagingCursor(cursor1);
			    	    
						 while (cursor1.moveToNext()) {
							 
				    		  String pramountIndex =  cursor1.getString(cursor1.getColumnIndex(colName));
				    		  String agedb = cursor1.getString(cursor1.getColumnIndex("age"));
				    		  int cnt = Collections.frequency(age1, agedb);
				            	Log.v("Age Count", Integer.toString(cnt));
				              Log.v("Indi Amount ", Integer.toString(cnt));
				              if(cnt>1){
				            	  
				            	 double val = Math.ceil(Double.valueOf(pramountIndex.trim())*cnt * valn);
				        		int age = Integer.parseInt(agedb);
					        	if(age<65){
					        		if(copay.equals("20% co-pay")){
					        		double minus = val* 0.2;
						        	val = val - minus;
					        		}
					        	}
					        	if(age<65){
					        		if(copay.equals("10% co-pay")){
					        		double minus = val* 0.1;
						        	val = val - minus;
					        		}
					        	}
				            	amount1[i] = val;
				                 }else{			        	   
				                    double val = Math.ceil(Double.valueOf(pramountIndex.trim()) * valn);
				        		int age = Integer.parseInt(agedb);
					        	if(age<65){
					        		if(copay.equals("20% co-pay")){
					        		double minus = val* 0.2;
						        	val = val - minus;
					        		}
					        	}
					        	if(age<65){
					        		if(copay.equals("10% co-pay")){
					        		double minus = val* 0.1;
						        	val = val - minus;
					        		}
					        	}
				                    amount1[i] = val;
				            	  }
				            	  
				            	  i++;
				              }
						 
						 double value1 = 0;
						 for (int k = 0; k < amount1.length; k++){
						 	value1 = value1 + amount1[k];
						 }
						 // The second-year sum gets 12.5% off, unrounded: 10000 becomes 8750,
						 // added to the first-year total.
						 value1 = value1 - 0.125*value1;
						 
						 value =  value + value1;
			}
			
				 // A zero total skips this block, so no toast appears. City names are lowercased
				 // before matching, so they must equal sp_city_array entries in lowercase. The
				 // first list adds 5%, the second 10%: 17950 becomes 19745.
				 if(value != 0){
					 if (city.equals("delhi") || city.equals("faridabad") || city.equals("gurgaon") || city.equals("bengaluru") || city.equals("noida") || city.equals("gaziabad"))
				        {
					 		
					 		value = value+ 5*value/100;
				        }
					 if (city.equals("thane") || city.equals("navi mumbai") || city.equals("mumbai") || city.equals("surat"))
				        {
						 	value = value + 10*value/100;
				        }
					 value = Math.round(value);
					 
					 // The international row is hidden for other products, but its value is still
					 // read, so the category check is what limits this 8% loading to Platinum.
					 if (cat.equalsIgnoreCase("Platinum") && inter.equals("yes"))
				        {
						 value = value + (0.08) * value;
				        }
					 
					 
					 Log.v("Value.......", Double.toString(value));
					 // Tax is rounded on its own, then added and rounded again: 10000 gives a tax
					 // of 1450 and a total of 11450.
					 double stax = 0.145 * value; 
					 stax = Math.round(stax);
					 value = Math.round(value+stax); 
				
					 
					// Creating a Verbose Toast Layout To Diplay Premium Amount
						LayoutInflater inflater = getLayoutInflater();
					    // The toast view is inflated from the custom layout with t_ll passed as
					    // parent.
					    View layout = inflater.inflate(R.layout.toast_premium_layout,
					                                   (ViewGroup) findViewById(R.id.t_ll));
					 
					    ImageView image = (ImageView) layout.findViewById(R.id.toast_image);
					    image.setImageResource(R.drawable.main_logo);
					    TextView text = (TextView) layout.findViewById(R.id.toast_text);
					    
					    if (value == 0){
					    	text.setText("No Data found");
					    } else {
					    	text.setText("Premium Amount : Rs " + Math.round(value)+ "\n (Inclusive of 14.5% service tax)");
						}
	   			  
					    Toast toast = new Toast(getApplicationContext());
					    toast.setGravity(Gravity.CENTER_VERTICAL, 0,0);
					    toast.setDuration(Toast.LENGTH_LONG);
					    toast.setView(layout);
					    toast.show();}
	         }
				
			}
			});
	 }
    
    /**
     * Inflates the options menu; returning true shows it.
     */
    public boolean onCreateOptionsMenu(Menu menu){
    	MenuInflater menuInflater = getMenuInflater();
    	menuInflater.inflate(R.menu.menu, menu);
    	return true;
    }
    
    /**
     * Only the home item acts, but true is returned for every item.
     */
    public boolean onOptionsItemSelected(MenuItem item){
    	switch(item.getItemId()){
    	case R.id.home: gotoHome();			 
	}
		return true;    	
    }
    
    public void gotoHome(){
    	Intent i = new Intent(this,PCalculatorActivity.class);
    	// FLAG_ACTIVITY_CLEAR_TOP brings an existing PCalculatorActivity forward and finishes the
    	// activities above it in the task.
    	i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    	startActivityForResult(i,REQUEST_CODE);
    }
    
     //Bind Spinner Choices
    public class MemberCountSelectedListener implements AdapterView.OnItemSelectedListener {	
    	/**
    	 * Reads the count from the spinner's selected item rather than from pos, and clears flag
    	 * so Add must be pressed again; selecting "5" sets totMem to 5.
    	 */
    	public void onItemSelected(AdapterView<?> parent, View view, int pos,long id) {
    		flag = 0;
    		totMem = Integer.valueOf(String.valueOf(((Spinner)findViewById(R.id.sp_no_mem)).getSelectedItem()));
    		}
    	public void onNothingSelected(AdapterView<?> parent) {
    		flag = 0;
    		 totMem = Integer.valueOf(String.valueOf(((Spinner)findViewById(R.id.sp_no_mem)).getSelectedItem()));
    		}
    	}
    
    /**
     * Rebinds the sum-insured lists and the international row to the product just chosen.
     */
    public class ProductSelectedListener implements AdapterView.OnItemSelectedListener {
    	public void onItemSelected(AdapterView<?> parent, View view, int pos,long id) {
    		 String product = parent.getItemAtPosition(pos).toString();
    		 BindPremiumAmount(product);
    	}
    	public void onNothingSelected(AdapterView<?> parent) {
    		}
    	}
 }
