/*
 * Shows the hospitals for one state, city and locality, and lets the user open one of them on a
 * map. onCreate reads the three filter strings from the launching intent and passes them to
 * PCalculatorDbAdapter.fetchHospitalList. It then hands the resulting list to CustomAdapter, which
 * fills one row per ProviderData entry. Each row's map button starts ProviderHospitalMap with that
 * entry's ID, and the home button closes the screen.
 */
package com.belteno.PCalculator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class ProviderHospital extends Activity {

	PCalculatorDbAdapter db;
	private SimpleCursorAdapter adapter;

	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.provider_hospital);
		
		Button btn_home=(Button)findViewById(R.id.btnhome);
		btn_home.setOnClickListener(new View.OnClickListener()
		{

			public void onClick(View v) 
			{
				finish();
			}
		});

		// The launching intent must carry these three string extras;
		// ProviderHospitalMainActivity.getHospitalList puts them there from its state, city and
		// locality spinners.
		String state=this.getIntent().getExtras().getString("State");
		String city=this.getIntent().getExtras().getString("City");
		String locality=this.getIntent().getExtras().getString("Locality");
		
		db=new PCalculatorDbAdapter(this);
		ArrayList<ProviderData> hospital_list = db.fetchHospitalList(state,city,locality);
		
		
		// The layout has to contain a ListView with the framework id android.R.id.list for this
		// lookup to find it.
		ListView myList = (ListView)findViewById(android.R.id.list);
		myList.setAdapter(new CustomAdapter(hospital_list, ProviderHospital.this ));
		registerForContextMenu(myList);

	}

	/**
	 * Adapts an in-memory list of ProviderData to list rows; the list is held by reference, not
	 * copied.
	 */
	public class CustomAdapter extends BaseAdapter
	{
	   
	    private ArrayList<ProviderData> _data;
	   Context _c;
	    
	    CustomAdapter (ArrayList<ProviderData> data, Context c)
	    {
	        _data = data;
	        _c = c;
	        
	    }
	    
	@Override
		public int getCount() {
			return _data.size();
		}
		
	    @Override
		public Object getItem(int position) {
		return _data.get(position);
		}
	    
		@Override
		public long getItemId(int position) {
			// The row id is simply the index, not the provider's database ID, which is read
			// separately in the map button's listener.
			return position;
		}
		
	
		@Override
		public View getView(int position, View convertView, ViewGroup parent) { 
		  View v = convertView;
		  
		  // A recycled row is reused as is, and a new list_item is inflated only when there is
		  // none to reuse.
		  if (v == null)
		    {
			 LayoutInflater vi = (LayoutInflater)_c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			 v = vi.inflate(R.layout.list_item, null);
		    }
			  
		  Button btn_map = (Button) v.findViewById(R.id.btn_view_map);
		 
		  
		  TextView name = (TextView) v.findViewById(R.id.tvname);
		  TextView address = (TextView) v.findViewById(R.id.tvaddress);
		  TextView city = (TextView) v.findViewById(R.id.tvcity);
		  TextView state = (TextView) v.findViewById(R.id.tvstate);
		  TextView pin = (TextView) v.findViewById(R.id.tvpin);
		  TextView tele = (TextView) v.findViewById(R.id.tvtele);
		  TextView fax = (TextView) v.findViewById(R.id.tvfax);
		  TextView email = (TextView) v.findViewById(R.id.tvemail);
		  TextView web = (TextView) v.findViewById(R.id.tvweb);
		  
		  // Every field is set on each bind, so a recycled row never keeps text from the row it
		  // showed before.
		  ProviderData ndata = _data.get(position);
		  name.setText(ndata.name);
		  address.setText(ndata.address);
		  city.setText(ndata.city);
		  state.setText(ndata.state);
		  pin.setText(ndata.pin);
		  tele.setText(ndata.tele1);
		  fax.setText(ndata.fax1);
		  email.setText(ndata.email);
		  web.setText(ndata.web);
		 
		  
		  // A fresh listener is set on each bind, replacing the one left from the view's previous
		  // position, so the button always acts on the row now shown.
		  btn_map.setOnClickListener(new View.OnClickListener()
		{
			
			public void onClick(View view) 
			{
				// The ID is looked up when the button is clicked and sent as the "ID" extra, which
				// ProviderHospitalMap uses to fetch coordinates.
				String id=_data.get(position).getID();
				
				Intent i=new Intent(getApplicationContext(),ProviderHospitalMap.class);
				i.putExtra("ID", id);
				startActivity(i);
			}
		});
		  
		  
		  return v; 
		}
	}
	

}
