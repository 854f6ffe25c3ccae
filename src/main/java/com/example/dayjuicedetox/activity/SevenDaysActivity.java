/*
 * Home screen of the seven-day plan: it shows a banner ad, highlights its own bottom tab, and
 * offers either a first-time start button or a continue and restart pair. The choice rests on the
 * boolean Key2 in the private preferences file "value", read on every onResume and set true by the
 * get-started button. The three plan buttons all open SevenDayCalendarActivity after setting the
 * static AppConstatnts.CreateDB flag: true for a fresh or restarted plan, false for continue.
 * Restarting also empties tbl_calendar first. The other buttons switch bottom tabs.
 */
package com.example.dayjuicedetox.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.garmerix.sevendayjuice.R;
import com.example.dayjuicedetox.utils.AppConstatnts;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class SevenDaysActivity extends Activity implements OnClickListener{
	private Intent tabIntent;
	private ImageButton IB;
	private SQLiteDatabase sqlDb;
	private LinearLayout LL;
	private Boolean started;
	private AdView ad;
	private final String unitId = "ca-app-pub-XXXXXXXXXXXXXXXX/NNNNNNNNNN";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
		
		// Banner ad appended to the RL container and requested once, when the screen is created.
		ad = new AdView(this, AdSize.BANNER, unitId);
	    // Locate the banner container in the layout
	    RelativeLayout layout = (RelativeLayout) findViewById(R.id.RL);

	    // Add the adView to it
	    layout.addView(ad);
	    
	    AdRequest request = new AdRequest();
	    
	    ad.loadAd(request);

		IB=(ImageButton)findViewById(R.id.imgBtn7days);
		// Highlights the seven-days icon, since this screen belongs to that bottom tab.
		IB.setImageDrawable(getResources().getDrawable(R.drawable.ic_tab_7days_active));
		
		LL=(LinearLayout)findViewById(R.id.linearLayout);
		LL.setBackgroundResource(R.drawable.tab_1);
		
		findViewById(R.id.imgBtnGetStarted).setOnClickListener(this);
		findViewById(R.id.imgBtn7days).setOnClickListener(this);
		findViewById(R.id.imgBtnRecipes).setOnClickListener(this);
		findViewById(R.id.imgBtnShopping).setOnClickListener(this);
		findViewById(R.id.imgBtnFaq).setOnClickListener(this);
		findViewById(R.id.imgBtnExtras).setOnClickListener(this);
		findViewById(R.id.imgBtnContinueDetox).setOnClickListener(this);
		findViewById(R.id.imgBtnStartNewDetox).setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		SharedPreferences sp = getSharedPreferences("value",Context.MODE_PRIVATE);	
		// Defaults to false, so a fresh install shows only the get-started state; nothing in this
		// screen sets Key2 back to false.
		started=sp.getBoolean("Key2", false);
		
		// Continue becomes INVISIBLE, keeping its layout space, while start-new is GONE;
		// get-started keeps whatever visibility the layout gives it.
		if(!started)
		{
			IB=(ImageButton)findViewById(R.id.imgBtnContinueDetox);
			IB.setVisibility(View.INVISIBLE);
			
			IB=(ImageButton)findViewById(R.id.imgBtnStartNewDetox);
			IB.setVisibility(View.GONE);
		}
		else
		{
			// Once started, get-started is hidden and both continue and start-new are shown.
			IB=(ImageButton)findViewById(R.id.imgBtnGetStarted);
			IB.setVisibility(View.GONE);
			
			IB=(ImageButton)findViewById(R.id.imgBtnContinueDetox);
			IB.setVisibility(View.VISIBLE);
			
			IB=(ImageButton)findViewById(R.id.imgBtnStartNewDetox);
			IB.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		switch(v.getId())
		{
		case R.id.imgBtnGetStarted:
			AppConstatnts.CreateDB=true;
			
			// This is the same file that onResume reads. commit writes synchronously, so the flag is
			// stored before the next screen opens.
			SharedPreferences prefb = getSharedPreferences("value", Context.MODE_PRIVATE);
			SharedPreferences.Editor editorb = prefb.edit();
	        editorb.putBoolean("Key2",true);
	        editorb.commit();

			tabIntent=new Intent(this,SevenDayCalendarActivity.class);
			tabIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivityForResult(tabIntent, 0); 
			overridePendingTransition(0, 0);
			break;
		case R.id.imgBtnStartNewDetox:

			// Opens the app database by file name, creating the file if absent, deletes every
			// tbl_calendar row and closes the handle before the calendar opens with CreateDB true.
			// Key2 is not written here, because this button only shows once it is already true.
			sqlDb=this.openOrCreateDatabase("db_juice_detox", SQLiteDatabase.CREATE_IF_NECESSARY, null);
			String del="delete from tbl_calendar";
			sqlDb.execSQL(del);
			sqlDb.close();
			
			AppConstatnts.CreateDB=true;
			tabIntent=new Intent(this,SevenDayCalendarActivity.class);
			tabIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivityForResult(tabIntent, 0); 
			overridePendingTransition(0, 0);
			break;
		case R.id.imgBtnContinueDetox:
			// Continue leaves the calendar rows in place and sets CreateDB to false instead.
			AppConstatnts.CreateDB=false;
			tabIntent=new Intent(this,SevenDayCalendarActivity.class);
			tabIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivityForResult(tabIntent, 0); 
			overridePendingTransition(0, 0);
			break;
		case R.id.imgBtnRecipes:
			// Bottom tabs use the same flags as the plan buttons and no transition animation.
			tabIntent=new Intent(this,RecipeActivity.class);
			tabIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivityForResult(tabIntent, 0); 
			overridePendingTransition(0, 0);
			break;
		case R.id.imgBtnShopping:
			tabIntent=new Intent(this,ShoppingListActivity.class);
			tabIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivityForResult(tabIntent, 0); 
			overridePendingTransition(0, 0);
			break;
		case R.id.imgBtnFaq:
			tabIntent=new Intent(this,FAQActivity.class);
			tabIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivityForResult(tabIntent, 0); 
			overridePendingTransition(0, 0);
			break;
		case R.id.imgBtnExtras:
			tabIntent=new Intent(this,ExtrasActivity.class);
			tabIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivityForResult(tabIntent, 0); 
			overridePendingTransition(0, 0);
			break;
		default:
			break;
		}
	}
}
