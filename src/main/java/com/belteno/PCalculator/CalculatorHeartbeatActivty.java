/*
 * Builds a health-premium estimate from spinner choices and two picked dates, then shows it in a
 * custom toast. onCreate fills the spinners, binds the sum-insured and deductible lists for Silver
 * and wires the two date buttons; a product choice re-binds those two lists. Both date buttons
 * share one dialog through activeDate and activeDateDisplay, which showDateDialog sets before
 * showDialog and the date listener clears afterwards. CalCulatePremium checks the dates, and
 * calcPremium then reads every spinner and gets age, column name and category from PCalculatorBL.
 * FinalPremium looks up the base premium through the database adapter and applies loadings,
 * discounts and tax.
 */
package com.belteno.PCalculator;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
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
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Calendar;

public class CalculatorHeartbeatActivty extends Activity {

	/**
	 * Created in onCreate; FinalPremium reads base premiums from it through queueAll.
	 */
	PCalculatorDbAdapter  mySQLiteAdapter;
	final Context context = this;
	
	 @Override
     public void onCreate(Bundle savedInstanceState) {
             super.onCreate(savedInstanceState);
             setContentView(R.layout.calc_heartbeat_v3);
             mySQLiteAdapter = new PCalculatorDbAdapter(this);
             
             // Silver is bound before any product selection is delivered, so the sum-insured and
             // deductible spinners start with Silver's lists.
             BindSpinners();
             BindPremiumAmount("Silver");
     		 BindDeductible("Silver");
             
     		 // Creates DobDate and CalculateDate, which CalCulatePremium and calcPremium read.
     		 DisplayDate();
     }
	 
	 /**
	  * Shared field that each bind step overwrites; BindPremiumAmount reuses it for the
	  * sum-insured spinner.
	  */
	 ArrayAdapter<CharSequence> adapter;
	public void BindSpinners()
	{
		Spinner spadult = (Spinner) findViewById(R.id.sp_adult);
    	Spinner spchild = (Spinner) findViewById(R.id.sp_child);
    	Spinner spcity = (Spinner) findViewById(R.id.sp_city);
    	Spinner sptenure = (Spinner) findViewById(R.id.sp_tenure);
    	Spinner spinerproduct = (Spinner) findViewById(R.id.sp_ptype);
    	Spinner spinercopay = (Spinner) findViewById(R.id.sp_copay);
    	Spinner spininternational = (Spinner) findViewById(R.id.sp_international);
    	
		// calcPremium parses the adult and child choices with Integer.valueOf, so these arrays
		// must hold plain integers.
		adapter = ArrayAdapter.createFromResource(this,R.array.sp_adult_array, android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spadult.setAdapter(adapter);		
		
		adapter = ArrayAdapter.createFromResource(this,R.array.sp_child_array_hb, android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spchild.setAdapter(adapter);	
		
		adapter = ArrayAdapter.createFromResource(this,R.array.sp_city_array, android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spcity.setAdapter(adapter);
		
		adapter = ArrayAdapter.createFromResource(this,R.array.sp_tenure_array, android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sptenure.setAdapter(adapter);
		
		adapter = ArrayAdapter.createFromResource(this,R.array.sp_ptype_array, android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinerproduct.setAdapter(adapter);
		// Only the product spinner has a listener; a new product re-binds sum insured and
		// deductible.
		spinerproduct.setOnItemSelectedListener(new ProductSelectedListener());
		
		adapter = ArrayAdapter.createFromResource(this,R.array.sp_hb_copay_array, android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinercopay.setAdapter(adapter);
		
		adapter = ArrayAdapter.createFromResource(this,R.array.sp_hb_inter_treat_array, android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spininternational.setAdapter(adapter);
	}
	
	public class ProductSelectedListener implements AdapterView.OnItemSelectedListener {

	    @Override
	    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
	    	// The item text is passed unchanged, so BindPremiumAmount and BindDeductible match it
	    	// case-sensitively against "Silver", "Gold" and "Platinum".
	    	String product= parent.getItemAtPosition(pos).toString();
	    	BindPremiumAmount(product);
	    	BindDeductible(product);
	    }

		@Override
		public void onNothingSelected(AdapterView parent) {
		}
	}
	
	/**
	 * Picks the sum-insured array by exact product name and shows the international-treatment row
	 * only for Platinum, hiding it for Silver and Gold.
	 */
	public void BindPremiumAmount(String product)
	{
		 TableRow tr = (TableRow)findViewById(R.id.tr_inter);
		if(product.equals("Silver"))
		{	adapter = ArrayAdapter.createFromResource(this,R.array.silver_array, android.R.layout.simple_spinner_item);
			
			tr.setVisibility(View.GONE);
		}
		else if(product.equals("Gold"))
		{	adapter = ArrayAdapter.createFromResource(this,R.array.gold_array, android.R.layout.simple_spinner_item);
			
			tr.setVisibility(View.GONE);
		}
		else if(product.equals("Platinum"))
		{	adapter = ArrayAdapter.createFromResource(this,R.array.platinum_array, android.R.layout.simple_spinner_item);
			tr.setVisibility(View.VISIBLE);
		}	
		 
		// calcPremium parses this spinner's selection as an int, so the product arrays must hold
		// whole numbers.
		Spinner spinner = (Spinner) findViewById(R.id.sp_sum_ins);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		
		spinner.setAdapter(adapter);
	}
	
	/**
	 * Silver offers four deductible levels, and every other product gets only "0", so FinalPremium
	 * gives those products no deductible discount.
	 */
	public void BindDeductible(String product)
	{
		String[] deductible = { "0", "100000", "200000", "300000"};
		String[] deductiblen ={"0"};
		
		ArrayAdapter<String> spinnerArrayAdapter;
	
		Spinner spdeductible = (Spinner) findViewById(R.id.sp_ded);
		
		if(product.equals("Silver"))
		{
			spinnerArrayAdapter = new ArrayAdapter<String>
		       (this, android.R.layout.simple_spinner_item,deductible);	
			spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spdeductible.setAdapter(spinnerArrayAdapter);
		   
		}
		else
		{
			spinnerArrayAdapter = new ArrayAdapter<String>
		       (this, android.R.layout.simple_spinner_item,deductiblen);	
			spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spdeductible.setAdapter(spinnerArrayAdapter);
		}
		
	}
	
	/**
	 * Both start at the current date when DisplayDate runs; the date dialog writes picked values
	 * into them.
	 */
	private Calendar DobDate;
	private Calendar CalculateDate;
	
	public int Year;
	
	public int dobYear;
	public int dobMonth;
	public int dobDay;
	
	public int calcMonth;
	public int calcDay;
	public int calcYear;
	
	private Button bDobDate;
	private Button bCalculateDate;
	
	/**
	 * DATE_DIALOG_ID is the single id that both date buttons pass to showDialog; onCreateDialog
	 * and onPrepareDialog switch on it.
	 */
	final static int DATE_DIALOG_ID = 0;
	final static int DATE_DIALOG_ID1 = 999;
	final static int DATE_DIALOG_ID2 = 998;
	
	public void DisplayDate()
	{
		bDobDate = (Button) findViewById(R.id.btn_pickDate);
        DobDate = Calendar.getInstance();
        bCalculateDate = (Button) findViewById(R.id.btn_calcDate);
        CalculateDate = Calendar.getInstance();
        bDobDate.setOnClickListener(new View.OnClickListener() {
        	@Override
        	public void onClick(View v) {
				showDateDialog(bDobDate,DobDate);
			}
		});
        bCalculateDate.setOnClickListener(new View.OnClickListener() {
        	@Override
        	public void onClick(View v) {
        		showDateDialog(bCalculateDate,CalculateDate);
			}
		});
        
        // Only the calculation date is written out here; the birth-date button keeps its layout
        // text until a date is picked, which CalCulatePremium tests.
        updateDisplay(bCalculateDate,CalculateDate);
	}
	
	/**
	 * Records which button and calendar the shared dialog edits. showDialog builds the dialog
	 * through onCreateDialog the first time and reuses it afterwards, refreshing it in
	 * onPrepareDialog.
	 */
	public void showDateDialog(Button dateDisplay, Calendar date){
		this.activeDateDisplay = dateDisplay;
		this.activeDate = date;
		
		showDialog(DATE_DIALOG_ID);
	}
	
	/**
	 * Calendar months count from 0, hence the +1: DAY_OF_MONTH 5 and MONTH 2 give "5-3-" followed
	 * by the year and a trailing space.
	 */
	private void updateDisplay(Button dateDisplay, Calendar date){
			dateDisplay.setText(new StringBuilder()
			.append(date.get(Calendar.DAY_OF_MONTH)).append("-")
			.append(date.get(Calendar.MONTH) + 1).append("-")
			.append(date.get(Calendar.YEAR)).append(" ")
			);
	}
	
	/**
	 * The instance initializer builds this listener once per activity; every dialog showing writes
	 * through it into whichever calendar is active.
	 */
	private DatePickerDialog.OnDateSetListener dateSetListener;
	{
		dateSetListener = new DatePickerDialog.OnDateSetListener(){
			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
				// the listener may fire more than once per dialog; only the first call is handled
				if(!fired){
		
					fired = true;
				activeDate.set(Calendar.YEAR, year);
				activeDate.set(Calendar.MONTH, monthOfYear);
				activeDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
				updateDisplay(activeDateDisplay, activeDate);
				// Clearing the active pair means onCreateDialog returns no dialog until
				// showDateDialog sets them again.
				unregisterDateDisplay();
				}
			}
		};
	}
	
	public Button mPickDate;
	public Button mCalcDate;
	/**
	 * Reset to false in onCreateDialog and onPrepareDialog, so each showing accepts one date.
	 */
	boolean fired;
	private Calendar activeDate;
	private Button activeDateDisplay;
	
	private void unregisterDateDisplay() {
		activeDateDisplay=null;	
		activeDate=null;
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id){
		case DATE_DIALOG_ID:
			// A screen rebuilt after a rotation has no date to pick for, so it keeps no dialog.
			if (activeDate == null)
				return null;
			fired = false;
			// Opens at the active calendar's current date, so a second pick starts from the date
			// chosen before.
			DatePickerDialog dialog =  new DatePickerDialog(this, dateSetListener, activeDate.get(Calendar.YEAR), activeDate.get(Calendar.MONTH), activeDate.get(Calendar.DAY_OF_MONTH));
			return dialog;
		}
		return null;
	}
	
	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
		switch (id){
		case DATE_DIALOG_ID:
			// Runs on each later showing of the cached dialog, reloading the date from whichever
			// calendar is now active.
			fired = false;	
			((DatePickerDialog) dialog).updateDate(
					activeDate.get(Calendar.YEAR), 
					activeDate.get(Calendar.MONTH),
					activeDate.get(Calendar.DAY_OF_MONTH));
			break;
		}
	}
	
	/**
	 * The button text stays "DOB" until a birth date is picked. The check below reads the fields
	 * dobYear and Year, set here from the picked dates.
	 */
	public void CalCulatePremium(View view)
	{
		mPickDate = (Button)findViewById(R.id.btn_pickDate);
		// Only years are compared, so a birth date later in the same year as the calculation date
		// passes and getAge gets that pair.
		dobYear = DobDate.get(Calendar.YEAR);
		Year = CalculateDate.get(Calendar.YEAR);
		
		if(mPickDate.getText().toString().equals("DOB"))	
		{
			Context context = getApplicationContext();
			CharSequence text = "ERROR:\nPlease Select Member Date of Birth!";
			int duration = Toast.LENGTH_LONG;

			Toast toast = Toast.makeText(context, text, duration);
			toast.show();
		}
		else if(dobYear>Year)
		{
			Context context = getApplicationContext();
			CharSequence text = "ERROR:\nInvalid Member Date of Birth!";
			int duration = Toast.LENGTH_LONG;

			Toast toast = Toast.makeText(context, text, duration);
			toast.show();
		}
		else
			calcPremium();
		
	}
	
	public void calcPremium()
	{
		PCalculatorBL oCalcBL=new  PCalculatorBL();
		
		Spinner sp_ptype =(Spinner) findViewById(R.id.sp_ptype);
		Spinner sp_sum_ins=(Spinner) findViewById(R.id.sp_sum_ins);
		Spinner sp_adult=(Spinner) findViewById(R.id.sp_adult);
		Spinner sp_child=(Spinner) findViewById(R.id.sp_child);
		Spinner sp_city=(Spinner) findViewById(R.id.sp_city);
		Spinner sp_ded=(Spinner) findViewById(R.id.sp_ded);
		Spinner sp_tenure=(Spinner) findViewById(R.id.sp_tenure);
		Spinner sp_copay=(Spinner) findViewById(R.id.sp_copay);
		Spinner sp_inter=(Spinner) findViewById(R.id.sp_international);
		
		// Integer.valueOf throws NumberFormatException if a selected item is not a plain integer.
		int sumIns = Integer.valueOf(sp_sum_ins.getSelectedItem().toString());
		int adult  = Integer.valueOf(sp_adult.getSelectedItem().toString());
		int child  = Integer.valueOf(sp_child.getSelectedItem().toString());
		// Lowercased so FinalPremium's comparisons with "delhi", "yes" or "10% co-pay" match;
		// dedAmt and tenure keep their displayed case.
		String ptype = sp_ptype.getSelectedItem().toString().toLowerCase();
		String city =sp_city.getSelectedItem().toString().toLowerCase();
		String dedAmt = sp_ded.getSelectedItem().toString();
		String tenure = sp_tenure.getSelectedItem().toString();
		String copay = sp_copay.getSelectedItem().toString().toLowerCase();
		String inter = sp_inter.getSelectedItem().toString().toLowerCase();
		
		// The +1 turns Calendar's zero-based month into 1 to 12 for getAge.
		int ageYears = oCalcBL.getAge(DobDate.get(Calendar.YEAR),
	             DobDate.get(Calendar.MONTH) + 1,
	             DobDate.get(Calendar.DAY_OF_MONTH),
	             
	             CalculateDate.get(Calendar.YEAR),
	             CalculateDate.get(Calendar.MONTH) + 1,
	             CalculateDate.get(Calendar.DAY_OF_MONTH)); 
		
		String colName = oCalcBL.GetColNameHB(sumIns,ptype);
		String pcategory = oCalcBL.getCategory(adult,child);
		
		// A result of 0 means no base premium was found.
		double finalPremium = FinalPremium(ageYears,colName,pcategory,city,dedAmt,tenure,child,copay,inter,ptype);
		
		LayoutInflater inflater = getLayoutInflater();
		View layout = inflater.inflate(R.layout.toast_premium_layout,(ViewGroup) findViewById(R.id.t_ll));

		ImageView image = (ImageView) layout.findViewById(R.id.toast_image);
		image.setImageResource(R.drawable.main_logo);
		TextView text = (TextView) layout.findViewById(R.id.toast_text);
		
		if(finalPremium==0)
			text.setText("No Data found");
		else
			text.setText("Premium Amount : Rs "+ Math.round(finalPremium)+"\n (Inclusive of 14.5% service tax)");
		
		Toast toast = new Toast(getApplicationContext());
		toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
		toast.setDuration(Toast.LENGTH_LONG);
		toast.setView(layout);
		toast.show();
	}
	
	/**
	 * Applies, in order, child extra, second-year premium, city loading, Platinum international
	 * loading, deductible discount, co-pay discount and 14.5% tax. Each percentage acts on the
	 * running total, so the order changes the result. A base of 0 skips every step and returns 0.
	 */
	public double FinalPremium(int ageYears,String colName,String pCategory,String city,String deductable,String tenure,int child_count,String copay,String inter,String ptype)
	{
		double val=0;
		int extraAmount=0;
		
		// Age is passed as a string; the premium is read from column colName of the first returned
		// row.
		Cursor c = mySQLiteAdapter.queueAll(Integer.toString(ageYears),colName,pCategory);
        this.startManagingCursor(c);
        
        
        if( c !=null){
      	    c.moveToFirst();
      	    
      	    int pramount = c.getColumnIndex(colName);
      	   // moveToFirst fails on an empty cursor, so isFirst is false and val stays 0.
      	   if(c.isFirst())
      	    val = c.getInt(pramount);
	    	}
        
        Log.v("Base Premium ",Double.toString(val));
        if(val!=0)
        {
        	//Child Extra Charge Factor
        	if(child_count>2)
        	{
        		PCalculatorBL oCalcBL = new PCalculatorBL();
        		extraAmount = oCalcBL.GetExtraChildAmountHB(colName);
        		if(child_count==4)
        		{
        			extraAmount= extraAmount*2;
        			Log.v("Child Extra Amount ",Double.toString(val));
        		}
        		
        		val = val+extraAmount;
        	}
        	Log.v("After Extra Amount ",Double.toString(val));

        	double nextYearVal=0;
        	// "2 Year" adds the next age's premium with the same child extra, discounted by 12.5%:
        	// 10000 plus 1000 extra gives 11000, then 9625, added to the first year.
        	if(tenure.equals("2 Year"))
        	{
        		Cursor c1 = mySQLiteAdapter.queueAll(Integer.toString(ageYears+1),colName,pCategory);
        		 this.startManagingCursor(c1);
        		if( c1 !=null){
         		    c1.moveToFirst();
         		    int pramount = c1.getColumnIndex(colName);
         		   if(c1.isFirst()){
         			     nextYearVal = c1.getInt(pramount);
         			     Log.v("Next Year Premium ",Double.toString(nextYearVal));
         			     
         			    //Next Year Child Factor
         			     if(extraAmount>0)
         			    	 nextYearVal = nextYearVal+extraAmount;
         			    
         			     Log.v("Next Year Premium after extra child",Double.toString(nextYearVal));
         			 
         			     nextYearVal = nextYearVal-(nextYearVal*0.125);
         			     Log.v("Next Year Premium after discount ",Double.toString(nextYearVal));
         			}
        		 
        		}
        		val = val+nextYearVal;

        		Log.v("Total two year Premium ",Double.toString(nextYearVal));
        	}
        	
        	// 5% loading on the running total: 10000 becomes 10500. The two city lists share no
        	// name, so at most one loading applies.
        	if(city.equals("delhi")||city.equals("faridabad")||city.equals("gurgaon")||city.equals("bengaluru")||city.equals("noida")||city.equals("gaziabad"))
        	{
        		val = (val+(5*val)/100);
        		Log.v("Premium after city loading(5%) ",Double.toString(val));
        	}
        	// 10% loading: 10000 becomes 11000.
        	if(city.equals("thane")||city.equals("navi mumbai")||city.equals("mumbai")||city.equals("surat"))
        		val = (val+(10*val)/100);
        	Log.v("City loading.... ",Double.toString(val));
        	
        	//Platinum International Treatment Factor
        	 if(ptype.equalsIgnoreCase("Platinum"))
             {
        		 Log.v("International","Yes");
        		 // Platinum with international treatment "yes" adds 8%: 10500 becomes 11340.
        		 if(inter.equals("yes"))	
        		 {
        			 Log.v("International","Yes1");
        			 val = val+(val*0.08);
        			 Log.v("Premium after International ",Double.toString(val));
        		 }
             }
        	 
        	// Deductible discounts are 25%, 33% and 45%; the values are distinct, so at most one
        	// applies. 10000 with 100000 deductible becomes 7500.
        	if(deductable.equals("100000"))
        	{
        		val = val-(val*0.25);
        		Log.v("after deductible ",Double.toString(val));
        	}
        	if(deductable.equals("200000"))
        	{
        		val = val-(val*0.33);
        	}
        	if(deductable.equals("300000"))
        	{
        		val = val-(val*0.45);
        	}
        	
        	// Co-pay discounts of 10% or 20% apply only below age 65.
        	if(ageYears<65)//copay not applied from age 65
        	{
        		if(copay.equals("10% co-pay"))
        		{
        			val = val-(val*0.10);
            		Log.v("after Copay ",Double.toString(val));
        		}
        		if(copay.equals("20% co-pay"))
        		{
        			val = val-(val*0.20);
        		}
        	}
        	
        	double stax=0;
        	Log.v("Premium Before Tax.... ",Double.toString(val));
        	// Tax of 14.5% is added last: 10000 becomes 11450.
        	stax = val*0.145;
        	Log.v("Service tax Tax.... ",Double.toString(stax));
        	val = val+stax;
        	Log.v("Premium After Tax.... ",Double.toString(val));
        }
        return val;
	}
	
	/**
	 * Passed to startActivityForResult in gotoHome.
	 */
	private static final int REQUEST_CODE = 10;
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	    MenuInflater inflater = getMenuInflater();
	    inflater.inflate(R.menu.menu, menu);
	    return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    // Handle item selection
	    switch (item.getItemId()) {
	        case R.id.home:
	        	gotoHome();
	            break;
	        default:
	    }
	    // Returns true for every item, including ones not handled above.
	    return true;
	}
	
	public void gotoHome() {
    	Intent i = new Intent(this,PCalculatorActivity.class);
    	// If PCalculatorActivity is already in the task, activities above it are finished and it
    	// comes to the front.
    	i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    	startActivityForResult(i, REQUEST_CODE);
	}
}
