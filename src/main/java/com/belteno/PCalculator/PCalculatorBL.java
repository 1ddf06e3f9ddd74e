/*
 * Maps premium-calculator inputs to lookup keys. Sum-insured amounts and plan tiers become
 * column-name strings, member counts and ages become band strings, adult and child counts become a
 * category code, city names become a zone, and amount strings such as "500K" become a tier. Ages
 * are computed from a birth date and a policy date before they are banded. The class keeps no
 * state, so its methods can be called in any order. Unmatched input yields "0", "", null or 0,
 * depending on the method.
 */
package com.belteno.PCalculator;

import android.util.Log;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class PCalculatorBL
{


	/**
	 * Each if runs on its own, so a later match overwrites an earlier one. 200000 and 300000 map
	 * without checking ptype, while 1500000, 2000000 and 5000000 are told apart by ptype, compared
	 * case-insensitively: 1500000 with "platinum" gives "pl_fifteen_l". Because && short-circuits,
	 * ptype is only read when the amount matches, so a null ptype throws only for the Gold or
	 * Platinum amounts.
	 */
	public String GetColNameHB(int colvalue, String ptype)
	{
		Log.v("Amount", String.valueOf(colvalue));
		Log.v("PrType", String.valueOf(ptype));
		String ColName = "0";
		
		if(colvalue == 200000){ColName = "si_two_l";}
		if(colvalue == 300000){ColName = "si_three_l";}		

		if(colvalue == 500000 &&  ptype.equalsIgnoreCase("Gold"))
		{
			ColName = "go_five_l";
		}
	
		if(colvalue == 750000  &&  ptype.equalsIgnoreCase("Gold"))
		{
			ColName = "go_seven_five_l";
		}
		if(colvalue == 1000000  &&  ptype.equalsIgnoreCase("Gold"))
		{
			ColName = "go_ten_l";
		}
		if(colvalue == 1500000  &&  ptype.equalsIgnoreCase("Gold"))
		{
			ColName = "go_fifteen_l";
		}
		
		if(colvalue == 2000000  &&  ptype.equalsIgnoreCase("Gold"))
		{
			ColName = "go_twenty_l";
		}

		if(colvalue == 5000000 &&  ptype.equalsIgnoreCase("Gold"))
		{
			ColName = "go_fifty_l";
		}
		
		//Platinum
		
		if(colvalue == 1500000 &&  ptype.equalsIgnoreCase("Platinum"))
		{
			ColName = "pl_fifteen_l";
		}
	
		if(colvalue == 2000000  &&  ptype.equalsIgnoreCase("Platinum"))
		{
			ColName = "pl_twenty_l";
		}
	

		if(colvalue == 5000000  &&  ptype.equalsIgnoreCase("Platinum"))
		{
			ColName = "pl_fifty_l";
		}
		if(colvalue == 10000000  &&  ptype.equalsIgnoreCase("Platinum"))
		{
			ColName = "pl_one_c";
		}

		return ColName;
		
	}
	
	
	/**
	 * Expects the names GetColNameHB returns. For example "go_ten_l" gives 3814, and its "0"
	 * fallback gives 0. A null argument throws on the first comparison.
	 */
	public int GetExtraChildAmountHB(String colvalue)
	{
		int ChildAmount = 0;
		
		if(colvalue.equalsIgnoreCase("si_two_l")){ChildAmount = 1320;}
		if(colvalue.equalsIgnoreCase("si_three_l")){ChildAmount = 1760;}		
		if(colvalue.equalsIgnoreCase("go_five_l")){ChildAmount = 2749;}
		if(colvalue.equalsIgnoreCase("go_seven_five_l")){ChildAmount = 3029;}		
		if(colvalue.equalsIgnoreCase("go_ten_l")){ChildAmount = 3814;}		
		if(colvalue.equalsIgnoreCase("go_fifteen_l")){ChildAmount = 4487;}		
		if(colvalue.equalsIgnoreCase("go_twenty_l")){ChildAmount = 5048;}
		if(colvalue.equalsIgnoreCase("go_fifty_l")){ChildAmount = 5328;}		
		if(colvalue.equalsIgnoreCase("pl_fifteen_l")){ChildAmount = 11690;}		
		if(colvalue.equalsIgnoreCase("pl_twenty_l")){ChildAmount = 14937;}		
		if(colvalue.equalsIgnoreCase("pl_fifty_l")){ChildAmount = 16236;}		
		if(colvalue.equalsIgnoreCase("pl_one_c")){ChildAmount = 17535;}	

		return ChildAmount;
		
	}
	
	
	
	
	
	//Families First - Start
	
	public String GetColNameFF(int colvalue, String ptype)
	{
		// Every branch needs both the amount and the tier. For example, 500000 gives "si_five_l",
		// "go_five_l" or "pl_five_l" depending on ptype, and an unknown tier leaves "0".
		String ColName = "0";
		
		if(colvalue == 100000 && ptype.equalsIgnoreCase("Silver")){ColName = "si_one_l";}
		if(colvalue == 200000 && ptype.equalsIgnoreCase("Silver")){ColName = "si_two_l";}
		if(colvalue == 300000 && ptype.equalsIgnoreCase("Silver")){ColName = "si_three_l";}
		if(colvalue == 400000 && ptype.equalsIgnoreCase("Silver")){ColName = "si_four_l";}
		if(colvalue == 500000 && ptype.equalsIgnoreCase("Silver")){ColName = "si_five_l";}
		
		if(colvalue == 100000 && ptype.equalsIgnoreCase("Gold")){ColName = "go_one_l";}
		if(colvalue == 200000 && ptype.equalsIgnoreCase("Gold")){ColName = "go_two_l";}
		if(colvalue == 300000 && ptype.equalsIgnoreCase("Gold")){ColName = "go_three_l";}
		if(colvalue == 400000 && ptype.equalsIgnoreCase("Gold")){ColName = "go_four_l";}
		if(colvalue == 500000  &&  ptype.equalsIgnoreCase("Gold")){ColName = "go_five_l";}
		if(colvalue == 1000000  &&  ptype.equalsIgnoreCase("Gold")){ColName = "go_ten_l";}
		if(colvalue == 1500000  &&  ptype.equalsIgnoreCase("Gold")){ColName = "go_fifteen_l";}

		if(colvalue == 1500000  &&  ptype.equalsIgnoreCase("Platinum")){ColName = "pl_fifteen_l";}
		if(colvalue == 1000000  &&  ptype.equalsIgnoreCase("Platinum")){ColName = "pl_ten_l";}
		if(colvalue == 500000  &&  ptype.equalsIgnoreCase("Platinum")){ColName = "pl_five_l";}
		
		return ColName;
		
	}
	
	//Families First - End
	
	public  String GetColName(int colvalue)
	{
		String ColName = "0";
		
		// The first four bands also accept the amount divided by 100, so 1000 and 100000 both give
		// "one_l". Above 4000 only the full amount matches, and 750000 gives "seven_l".
		if(colvalue == 100000 || colvalue == 1000){ColName = "one_l";}
		if(colvalue == 200000 || colvalue == 2000){ColName = "two_l";}
		if(colvalue == 300000 || colvalue == 3000){ColName = "three_l";}
		if(colvalue == 400000 || colvalue == 4000){ColName = "four_l";}		
		if(colvalue == 500000){ColName = "five_l";}
		if(colvalue == 750000){ColName = "seven_l";}
		if(colvalue == 1000000){ColName = "ten_l";}
		if(colvalue == 1500000){ColName = "fifteen_l";}		
		if(colvalue == 2000000){ColName = "twenty_l";}
		if(colvalue == 2500000){ColName = "twenty_five_l";}		
		if(colvalue == 3000000){ColName = "thirty_l";}		
		if(colvalue == 5000000){ColName = "fifty_l";}		


		return ColName;
		
	}
	
	public  String GetMemCount(int membercnt)
	{
		String MemGroup = "0";
		
		// A single member, zero, negative counts or more than 20 fall outside every range and
		// return "0".
		if(membercnt >= 2 && membercnt <=5){MemGroup = "2_5";}
		if(membercnt >= 6 && membercnt <=9){MemGroup = "6_9";}
		if(membercnt >= 10 && membercnt <=20){MemGroup = "10_20";}				
	
		return MemGroup;
		
	}
	/**
	 * The bands up to 80 apply whatever pcat is. Only ages above 80 depend on it: "HC" folds them
	 * into "81+", and "CI" splits 81, 82 and 83 or more. Any other category over 80, or a negative
	 * age, stays "0". Writing "HC".equals(pcat) keeps a null pcat from throwing.
	 */
	public  String GetAgeBand(int age,String pcat)
	{
		String AgeGroup = "0";
		
		//Policy = HB and FF
		
		if(age >= 0 && age <= 17){AgeGroup = "0_17";}
		else if(age >= 18 && age <= 25){AgeGroup = "18_25";}
		else if(age >= 26 && age <= 30){AgeGroup = "26_30";}
		else if(age >= 31 && age <= 35){AgeGroup = "31_35";}
		else if(age >= 36 && age <= 40){AgeGroup = "36_40";}
		else if(age >= 41 && age <= 45){AgeGroup = "41_45";}
		else if(age >= 46 && age <= 50){AgeGroup = "46_50";}
		else if(age >= 51 && age <= 55){AgeGroup = "51_55";}
		else if(age >= 56 && age <= 60){AgeGroup = "56_60";}
		else if(age >= 61 && age <= 65){AgeGroup = "61_65";}
		else if(age >= 66 && age <= 70){AgeGroup = "66_70";}
		else if(age >= 71 && age <= 75){AgeGroup = "71_75";}
		else if(age >= 76 && age <= 80){AgeGroup = "76_80";}
		
			
		//Policy = Health Companion
		
		else if("HC".equals(pcat) && age > 80){AgeGroup = "81+";}
		
	
		//Policy = Critical Illness
		
		else if("CI".equals(pcat) && age == 81){AgeGroup = "81_81";}
		else if("CI".equals(pcat) && age == 82){AgeGroup = "82_82";}
		else if("CI".equals(pcat) && age > 82){AgeGroup = "83+";}		
	
		return AgeGroup;
		
	}

	
	public int getAge1(int _year, int _month, int _day,int pyear, int pmonth, int pday) 
	{
		GregorianCalendar cal = new GregorianCalendar();
		// The birth date goes through GregorianCalendar, which is lenient, so an out-of-range day
		// rolls forward: day 31 in a 30-day month becomes the 1st of the next month. pmonth is
		// compared with Calendar.MONTH, so it must use the same zero-based months.
		cal.set(_year, _month, _day);
		
	    int age = pyear - cal.get(Calendar.YEAR);
	    
	    // The year difference is reduced by one when the policy date falls before the birthday in
	    // that year. For example, birth 1990-05-20 and policy 2020-05-19 give 30 - 1 = 29.
	    if (pmonth < cal.get(Calendar.MONTH) 
        	|| (pmonth == cal.get(Calendar.MONTH) && pday < cal.get(Calendar.DAY_OF_MONTH))) 
		    {
		       age--;
		    }

		  Log.v("welcome ", Integer.toString(age));
	  
		 // A birth date after the policy date gives a negative result, which is clamped to 0.
		 if(age < 0)
		       	{
		       		age=0;
		       	}	  
	  return age;
	}

	public int getAge(int _year, int _month, int _day,int pyear, int pmonth, int pday) 
	{
	    
		Log.v("Policy Month ", Integer.toString(pmonth) + "Current Month" + Integer.toString(_month) );
		Log.v("Policy Year ", Integer.toString(pyear) + "Current Year" + Integer.toString(_year) );
		Log.v("Policy Day ", Integer.toString(pday) + "Current Day" + Integer.toString(_day) );
		
		
		
	    // Compares the raw fields with no calendar, so the two dates only need to share a month
	    // convention.
	    int age = pyear - _year;
	    
	    if (pmonth < _month 
        	|| (pmonth == _month && pday < _day)) 
		    {
			   Log.v("Before ", Integer.toString(age));
		       age--;
		    }

		  Log.v("welcome ", Integer.toString(age));
	  
		 if(age < 0)
		       	{
		       		age=0;
		       	}	  
	  return age;
	}
	
	
	public int getAgeHC(int _year, int _month, int _day,int pyear, int pmonth, int pday) 
	{
	    
		Log.v("Policy Month ", Integer.toString(pmonth) + "Current Month" + Integer.toString(_month) );
		Log.v("Policy Year ", Integer.toString(pyear) + "Current Year" + Integer.toString(_year) );
		Log.v("Policy Day ", Integer.toString(pday) + "Current Day" + Integer.toString(_day) );
		
	
		int loggedDays = 0;
	    // Uses the same year-and-birthday rule as getAge. A result of 0 then gets a day-level
	    // check below.
	    int age = pyear - _year;
	    
	    if (pmonth < _month 
        	|| (pmonth == _month && pday < _day)) 
		    {
			   Log.v("Before ", Integer.toString(age));
		       age--;
		    }

		  Log.v("welcome ", Integer.toString(age));
	  
		 if(age < 0)
		       	{
		       		age=0;
		       	}	
		 
		 
		 // A birth date after the policy date is clamped to 0 above. It then gives a negative day
		 // count here, which also meets the 90-day test.
		 if(age == 0)
		 {
			// Under one year: 9191 marks an age of 90 days or less
			Calendar cal1 = new GregorianCalendar();
			Calendar cal2 = new GregorianCalendar();

			// Calendar.set takes zero-based months, so both dates must follow that convention for
			// the day count to be correct.
			cal1.set(_year, _month, _day);
			cal2.set(pyear, pmonth, pday);
			// The birth date goes first, so a birth before the policy date gives a positive count.
			loggedDays = daysBetween(cal1.getTime(), cal2.getTime());
			Log.w("nomDay...", Integer.toString(loggedDays));
			if (loggedDays <= 90) {
				return 9191;
			}	
			 
		 }
	  return age;
	}
	

	
	public  int daysBetween(Date dt1, Date dt2) 
	{
		// Subtracts the milliseconds and divides by the length of a day. Integer division
		// truncates toward zero, so a span an hour short of 90 days, for example across a
		// daylight-saving change, counts as 89.
		return (int) ((dt2.getTime() - dt1.getTime()) / (1000 * 60 * 60 * 24));
	}
	
	
	/**
	 * Families with three or four children share the two-child codes: 2 adults and 4 children give
	 * "2A2C". Any other combination, such as 0 adults or 5 children, leaves null.
	 */
	public String getCategory(int adultc,int childc)
	{
		String categoryName = null;
		
		if (adultc == 1 && childc == 0)
		{
		categoryName = "1A0C";
		}
		if (adultc == 2 && childc == 0)
		{
		   categoryName = "2A0C";
		}
		
		if (adultc == 1 && childc == 1)
		{
			categoryName = "1A1C";
		}
		if (adultc == 1 && childc == 2)
		{
			categoryName = "1A2C";
		}
		
		if (adultc == 2 && childc == 1)
		{
			categoryName = "2A1C";
		}
		if (adultc == 2 && childc == 2)
		{
			categoryName = "2A2C";
		}
		
		
		if (adultc == 1 && (childc == 3 || childc == 4))
		{
			categoryName = "1A2C";
		}
		if (adultc == 2 && (childc == 3 || childc == 4))
		{
			categoryName = "2A2C";
		}	
	
		return categoryName;
	}
	
	
	public String getZoneByLocation(String city)
	{
		String zone = "";
		
		// Names are matched case-insensitively but otherwise exactly, so extra spaces or a
		// different spelling fall through both lists and return "". A null city throws on the
		// first comparison.
		if(city.equalsIgnoreCase("delhi") ||
				city.equalsIgnoreCase("faridabad") ||
				city.equalsIgnoreCase("gurgaon") ||
				city.equalsIgnoreCase("noida") ||
				city.equalsIgnoreCase("ghaziabad") ||
				city.equalsIgnoreCase("mumbai") ||
				city.equalsIgnoreCase("thane") ||
				city.equalsIgnoreCase("navi mumbai") ||
				city.equalsIgnoreCase("bengaluru") ||
				city.equalsIgnoreCase("bengaluru rural") ||
				city.equalsIgnoreCase("chennai") ||
				city.equalsIgnoreCase("pune") ||
				city.equalsIgnoreCase("hyderabad") ||
				city.equalsIgnoreCase("kolkata") ||
				city.equalsIgnoreCase("ahmedabad")||
				city.equalsIgnoreCase("surat")
				
				
				)
		{
			zone = "Zone1";
		}
		else if( 
				city.equalsIgnoreCase("Aizwal") ||
				city.equalsIgnoreCase("Agartala") ||
				city.equalsIgnoreCase("Bhopal") ||
				city.equalsIgnoreCase("Bhubhaneshwar") ||
				city.equalsIgnoreCase("Chandigarh") ||
				city.equalsIgnoreCase("Dehradun") ||
				city.equalsIgnoreCase("Gandhinagar") ||
				city.equalsIgnoreCase("Gangtok") ||
				city.equalsIgnoreCase("Imphal East") ||
				city.equalsIgnoreCase("Imphal West") ||
				city.equalsIgnoreCase("Itanagar") ||
				city.equalsIgnoreCase("Jaipur") ||
				city.equalsIgnoreCase("Jammu") ||
				city.equalsIgnoreCase("Kohima") ||
				city.equalsIgnoreCase("Lucknow") ||
				city.equalsIgnoreCase("Panaji") ||
				city.equalsIgnoreCase("Patna") ||
				city.equalsIgnoreCase("Raipur") ||
				city.equalsIgnoreCase("Ranchi") ||
				city.equalsIgnoreCase("Shillong") ||
				city.equalsIgnoreCase("Shimla") ||
				city.equalsIgnoreCase("Srinagar") ||
				city.equalsIgnoreCase("Trivandrum") ||
				city.equalsIgnoreCase("Dispur") ||
				city.equalsIgnoreCase("rest of india")
			)
		{
			zone = "Zone2";	
		}
		
		
		return zone ;
	}
	
	
	public String getPolicyType(String suminsured)
	{
		String policyType  = "";
		
		// Expects amounts written in thousands with a "K" suffix, and the case of the letter does
		// not matter. For example, "1250K" is GOLD and "10000K" is PLATINUM, while any amount not
		// listed, such as "100K", gives "".
		if (suminsured.equalsIgnoreCase("200K") || suminsured.equalsIgnoreCase("300K") || suminsured.equalsIgnoreCase("400K")) 
		{	
	        policyType  = "SILVER";
	    }
		else if (suminsured.equalsIgnoreCase("500K") || suminsured.equalsIgnoreCase("750K") ||suminsured.equalsIgnoreCase("1000K") ||suminsured.equalsIgnoreCase("1250K")) 
		{	
	        policyType  = "GOLD";
	    }
		else if (suminsured.equalsIgnoreCase("1500K") || suminsured.equalsIgnoreCase("2000K") || suminsured.equalsIgnoreCase("3000K") ||suminsured.equalsIgnoreCase("5000K") || suminsured.equalsIgnoreCase("10000K") ) 
		{	
	        policyType  = "PLATINUM";
	    }
		
		return policyType;
	}
	
	
	
	
	public  String GetCollumnName(String colvalue)
	{
		String ColName = "";
		
		// An else-if chain, so the first match wins. It yields the same column names as GetColName
		// for equal amounts ("500K" and 500000 both give "five_l"). It adds "twelve_l" and "one_c"
		// but has no entry for 100K.
		if(colvalue.equalsIgnoreCase("200K")){ColName = "two_l";}
		else if(colvalue.equalsIgnoreCase("300K")){ColName = "three_l";}
		else if(colvalue.equalsIgnoreCase("400K")){ColName = "four_l";}
		else if(colvalue.equalsIgnoreCase("500K")){ColName = "five_l";}
		else if(colvalue.equalsIgnoreCase("750K")){ColName = "seven_l";}
		else if(colvalue.equalsIgnoreCase("1000K")){ColName = "ten_l";}
		else if(colvalue.equalsIgnoreCase("1250K")){ColName = "twelve_l";}
		else if(colvalue.equalsIgnoreCase("1500K")){ColName = "fifteen_l";}		
		else if(colvalue.equalsIgnoreCase("2000K")){ColName = "twenty_l";}
		else if(colvalue.equalsIgnoreCase("3000K")){ColName = "thirty_l";}		
		else if(colvalue.equalsIgnoreCase("5000K")){ColName = "fifty_l";}
		else if(colvalue.equalsIgnoreCase("10000K")){ColName = "one_c";}

		return ColName;
		
	}
	
	
	

}
