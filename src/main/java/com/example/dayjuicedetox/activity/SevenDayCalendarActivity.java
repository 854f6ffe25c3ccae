/*
 * Runs a seven-day juice plan screen: a grid of 21 recipe tiles and 21 meal check tiles
 * (breakfast, lunch and dinner for days 1 to 7), plus a banner ad and a tab bar. Progress lives in
 * the SQLite table tbl_calendar, one row per day and meal with a completed flag; every read and
 * write goes through the sqlDb handle that openDatabase opens lazily. On first run
 * (AppConstatnts.CreateDB) onCreate seeds the table on a background thread behind a spinner;
 * otherwise it redraws the checkmarks from stored flags. onClick either opens a recipe in
 * RecipeDetailActivity, marks a meal done only when the meal before it is done, or switches tab.
 * Completing day 7 dinner offers to wipe and reseed the table.
 */
package com.example.dayjuicedetox.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import bean.RecipeBean;

import com.garmerix.sevendayjuice.R;
import com.example.dayjuicedetox.utils.AppConstatnts;
import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.ads.InterstitialAd;

import db_helper.DBHelper;

import java.io.IOException;

/**
 * The activity is its own click listener for every tile, tab and back button, and also implements
 * the old ads SDK's AdListener callbacks at the bottom of the class.
 */
public class SevenDayCalendarActivity extends Activity implements View.OnClickListener, AdListener
{
	/**
	 * Interstitial that onReceiveAd shows once it reports ready.
	 */
	private InterstitialAd Iad=null;
	/**
	 * Tab bar container; onCreate gives it the tab_1 background so the seven-day tab looks
	 * selected.
	 */
	LinearLayout LL;
	/**
	 * Shared by every navigation case in onClick; each case builds a fresh Intent into it before
	 * starting, so no extras carry over from an earlier click.
	 */
	private Intent tabIntent;
	/**
	 * Spinner shown only while the first-run seeding thread runs; that thread dismisses it through
	 * runOnUiThread.
	 */
	private ProgressDialog progress;
	private AdView ad;
	/**
	 * Ad unit id handed to the banner AdView built in onCreate.
	 */
	private final String unitIdBanner="ca-app-pub-0000000000000000/0000000000";
	private final String unitIdInterstital="ca-app-pub-0000000000000000/1111111111";

	/**
	 * Holds the text of the last query getStatus ran; each call reassigns it, so nothing is
	 * carried between calls.
	 */
	String select;
	private DBHelper dbHelper;
	/**
	 * Every helper below opens the database into this field through openDatabase, so the screen
	 * keeps one handle; the restart dialog's Okay handler uses it too.
	 */
	private SQLiteDatabase sqlDb;
	/**
	 * Holds the update statement text; updateDayStatus reassigns it on every call before executing
	 * it.
	 */
	String update;
	/**
	 * setContentView must run before any findViewById below, or those lookups find no views.
	 * Listeners are wired before the database branch, so taps can arrive while the first-run
	 * seeding thread is still running behind the spinner.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_seven_day_calendar);

		// The banner is built in code and appended to the R.id.LL container, which is a different
		// view from the LL field (R.id.linearLayout).
		ad= new AdView(this,AdSize.BANNER , unitIdBanner);

		LinearLayout ll = (LinearLayout)findViewById(R.id.LL);
		ll.addView(ad);

		// A plain AdRequest with no targeting options; the ad loads asynchronously after this
		// call.
		AdRequest ar= new AdRequest();
		ad.loadAd(ar);

		progress = new ProgressDialog(this);

		// Swaps in the active icon so the seven-day tab shows as the current one.
		ImageButton imgBtn7Days = (ImageButton) findViewById(R.id.imgBtn7days);
		imgBtn7Days.setImageDrawable(getResources().getDrawable(R.drawable.ic_tab_7days_active));

		LL = (LinearLayout) findViewById(R.id.linearLayout);
		LL.setBackgroundResource(R.drawable.tab_1);

		// Recipe tiles rl1 to rl21. The switch in onClick lists them interleaved with the check
		// tiles, three per day, so tile rl(3*(d-1)+k) is handled beside day d's k-th meal; for
		// example day 3 lunch (d=3, k=2) pairs with rl8.
		findViewById(R.id.rl1).setOnClickListener(this);
		findViewById(R.id.rl2).setOnClickListener(this);
		findViewById(R.id.rl3).setOnClickListener(this);
		findViewById(R.id.rl4).setOnClickListener(this);
		findViewById(R.id.rl5).setOnClickListener(this);
		findViewById(R.id.rl6).setOnClickListener(this);
		findViewById(R.id.rl7).setOnClickListener(this);
		findViewById(R.id.rl8).setOnClickListener(this);
		findViewById(R.id.rl9).setOnClickListener(this);
		findViewById(R.id.rl10).setOnClickListener(this);
		findViewById(R.id.rl11).setOnClickListener(this);
		findViewById(R.id.rl12).setOnClickListener(this);
		findViewById(R.id.rl13).setOnClickListener(this);
		findViewById(R.id.rl14).setOnClickListener(this);
		findViewById(R.id.rl15).setOnClickListener(this);
		findViewById(R.id.rl16).setOnClickListener(this);
		findViewById(R.id.rl17).setOnClickListener(this);
		findViewById(R.id.rl18).setOnClickListener(this);
		findViewById(R.id.rl19).setOnClickListener(this);
		findViewById(R.id.rl20).setOnClickListener(this);
		findViewById(R.id.rl21).setOnClickListener(this);

		// Back button and the five tab buttons; the seven-day tab is also clickable and relaunches
		// SevenDaysActivity.
		findViewById(R.id.rlBack).setOnClickListener(this);
		findViewById(R.id.imgBtn7days).setOnClickListener(this);
		findViewById(R.id.imgBtnRecipes).setOnClickListener(this);
		findViewById(R.id.imgBtnShopping).setOnClickListener(this);
		findViewById(R.id.imgBtnFaq).setOnClickListener(this);
		findViewById(R.id.imgBtnExtras).setOnClickListener(this);

		// Check tiles for the 21 meals; onClick marks one done only if the meal before it in the
		// plan is already done.
		findViewById(R.id.rlDay1BreakFast).setOnClickListener(this);
		findViewById(R.id.rlDay1Lunch).setOnClickListener(this);
		findViewById(R.id.rlDay1Dinner).setOnClickListener(this);
		findViewById(R.id.rlDay2BreakFast).setOnClickListener(this);
		findViewById(R.id.rlDay2Lunch).setOnClickListener(this);
		findViewById(R.id.rlDay2Dinner).setOnClickListener(this);
		findViewById(R.id.rlDay3BreakFast).setOnClickListener(this);
		findViewById(R.id.rlDay3Lunch).setOnClickListener(this);
		findViewById(R.id.rlDay3Dinner).setOnClickListener(this);
		findViewById(R.id.rlDay4BreakFast).setOnClickListener(this);
		findViewById(R.id.rlDay4Lunch).setOnClickListener(this);
		findViewById(R.id.rlDay4Dinner).setOnClickListener(this);
		findViewById(R.id.rlDay5BreakFast).setOnClickListener(this);
		findViewById(R.id.rlDay5Lunch).setOnClickListener(this);
		findViewById(R.id.rlDay5Dinner).setOnClickListener(this);
		findViewById(R.id.rlDay6BreakFast).setOnClickListener(this);
		findViewById(R.id.rlDay6Lunch).setOnClickListener(this);
		findViewById(R.id.rlDay6Dinner).setOnClickListener(this);
		findViewById(R.id.rlDay7BreakFast).setOnClickListener(this);
		findViewById(R.id.rlDay7Lunch).setOnClickListener(this);
		findViewById(R.id.rlDay7Dinner).setOnClickListener(this);

		// First-run path: the table is created and seeded, and no checkbox images are set, since
		// every seeded row starts at completed 0. The other path assumes the table already exists.
		if(AppConstatnts.CreateDB)
		{
			progress.setMessage(" .. Please Wait .. ");
			progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progress.setIndeterminate(true);
			progress.show();

			// Seeding runs off the UI thread so the 21 inserts do not block the screen while the
			// spinner shows.
			Thread thread = new Thread(){
				public void run(){
					try {
						// Any Exception from seeding is only printed, so a failed seed leaves the
						// table partial or empty and the screen still opens.
						createDatabase();
					} catch (Exception e) {
						e.printStackTrace();
					}
					// done with the work, so we can close the ProgressDialog.

					runOnUiThread(new Runnable(){
						public void run()
						{
							progress.dismiss();
						}
					});
				}
			};
			thread.start();
		}
		else
		{
			//Restore the checkboxes from the stored status

			if(getStatus("1", getResources().getString(R.string.Breakfast)))
				((ImageView) findViewById(R.id.ivChkBoxDay1BreakFast)).setImageResource(R.drawable.ic_checkbox_active);
			// Each check reads one (day, meal) flag with its own query, 21 in all; openDatabase
			// reopens only when the handle is null or closed, so they share one connection.
			if(getStatus("1", getResources().getString(R.string.Lunch)))
				((ImageView) findViewById(R.id.ivChkBoxDay1Lunch)).setImageResource(R.drawable.ic_checkbox_active);
			if(getStatus("1", getResources().getString(R.string.Dinner)))
				((ImageView) findViewById(R.id.ivChkBoxDay1Dinner)).setImageResource(R.drawable.ic_checkbox_active);
			if(getStatus("2", getResources().getString(R.string.Breakfast)))
				((ImageView) findViewById(R.id.ivChkBoxDay2BreakFast)).setImageResource(R.drawable.ic_checkbox_active);
			if(getStatus("2", getResources().getString(R.string.Lunch)))
				((ImageView) findViewById(R.id.ivChkBoxDay2Lunch)).setImageResource(R.drawable.ic_checkbox_active);
			if(getStatus("2", getResources().getString(R.string.Dinner)))
				((ImageView) findViewById(R.id.ivChkBoxDay2Dinner)).setImageResource(R.drawable.ic_checkbox_active);
			if(getStatus("3", getResources().getString(R.string.Breakfast)))
				((ImageView) findViewById(R.id.ivChkBoxDay3BreakFast)).setImageResource(R.drawable.ic_checkbox_active);
			if(getStatus("3", getResources().getString(R.string.Lunch)))
				((ImageView) findViewById(R.id.ivChkBoxDay3Lunch)).setImageResource(R.drawable.ic_checkbox_active);
			if(getStatus("3", getResources().getString(R.string.Dinner)))
				((ImageView) findViewById(R.id.ivChkBoxDay3Dinner)).setImageResource(R.drawable.ic_checkbox_active);
			if(getStatus("4", getResources().getString(R.string.Breakfast)))
				((ImageView) findViewById(R.id.ivChkBoxDay4BreakFast)).setImageResource(R.drawable.ic_checkbox_active);
			if(getStatus("4", getResources().getString(R.string.Lunch)))
				((ImageView) findViewById(R.id.ivChkBoxDay4Lunch)).setImageResource(R.drawable.ic_checkbox_active);
			if(getStatus("4", getResources().getString(R.string.Dinner)))
				((ImageView) findViewById(R.id.ivChkBoxDay4Dinner)).setImageResource(R.drawable.ic_checkbox_active);
			if(getStatus("5", getResources().getString(R.string.Breakfast)))
				((ImageView) findViewById(R.id.ivChkBoxDay5BreakFast)).setImageResource(R.drawable.ic_checkbox_active);
			if(getStatus("5", getResources().getString(R.string.Lunch)))
				((ImageView) findViewById(R.id.ivChkBoxDay5Lunch)).setImageResource(R.drawable.ic_checkbox_active);
			if(getStatus("5", getResources().getString(R.string.Dinner)))
				((ImageView) findViewById(R.id.ivChkBoxDay5Dinner)).setImageResource(R.drawable.ic_checkbox_active); 
			if(getStatus("6", getResources().getString(R.string.Breakfast)))
				((ImageView) findViewById(R.id.ivChkBoxDay6BreakFast)).setImageResource(R.drawable.ic_checkbox_active);
			if(getStatus("6", getResources().getString(R.string.Lunch)))
				((ImageView) findViewById(R.id.ivChkBoxDay6Lunch)).setImageResource(R.drawable.ic_checkbox_active);
			if(getStatus("6", getResources().getString(R.string.Dinner)))
				((ImageView) findViewById(R.id.ivChkBoxDay6Dinner)).setImageResource(R.drawable.ic_checkbox_active);
			if(getStatus("7", getResources().getString(R.string.Breakfast)))
				((ImageView) findViewById(R.id.ivChkBoxDay7BreakFast)).setImageResource(R.drawable.ic_checkbox_active);
			if(getStatus("7", getResources().getString(R.string.Lunch)))
				((ImageView) findViewById(R.id.ivChkBoxDay7Lunch)).setImageResource(R.drawable.ic_checkbox_active);
			if(getStatus("7", getResources().getString(R.string.Dinner)))
				((ImageView) findViewById(R.id.ivChkBoxDay7Dinner)).setImageResource(R.drawable.ic_checkbox_active);
		}
	}

	// Opens db_juice_detox into sqlDb unless it already holds an open handle
	private void openDatabase()
	{
		// Testing isOpen as well as null lets callers continue after the handle was closed
		// elsewhere. With CREATE_IF_NECESSARY a missing file is created empty, so tbl_calendar
		// exists only once createDatabase has run.
		if (sqlDb == null || !sqlDb.isOpen())
			sqlDb = openOrCreateDatabase(
				"db_juice_detox", SQLiteDatabase.CREATE_IF_NECESSARY, null);
	}
	//Returns whether the given meal of the given day is marked as completed
	private boolean getStatus(String dayNum, String mealTime)
	{
		// Stays false unless a matching row with completed equal to 1 is found, so a missing row
		// reads as not done.
		boolean flag1 = false;

		// Open the database
		openDatabase();

		// Select Query for handling the selected items
		select = "select completed from tbl_calendar where day=? and meal_time=?";

		// Day and meal are bound as selection arguments, so meal names that contain quotes or
		// commas cannot break the SQL.
		Cursor cursor = sqlDb.rawQuery(select, new String[] { dayNum, mealTime });
		int col1 = cursor.getColumnIndex("completed");
		// On an empty result moveToFirst leaves the cursor past its end, the loop body never runs,
		// and the method returns false.
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) 
		{
			// If seeding ran more than once and left duplicate rows, the first row with completed
			// 1 decides, so any completed copy counts as done. Example: rows (2, Lunch, 0) and (2,
			// Lunch, 1) yield true.
			if (cursor.getInt(col1) == 1) 
			{
				flag1 = true;
				break;
			} else {
				cursor.moveToNext();
			}

		}
		cursor.close();
		return flag1;

	}

	//Use this code to set status for particular day, one at a time
	private void updateDayStatus(String dayNum, String mealTime)
	{
		// Open the database
		openDatabase();
		// The text '1' is stored as integer 1 because the column has INTEGER affinity in SQLite,
		// which is what getStatus compares against.
		update="update tbl_calendar set completed = '1' where day = ? and meal_time = ?";
		// Every matching row is updated, duplicates included; if no row matches, nothing changes
		// and no error is raised, so the checkbox image set by the caller is then not backed by
		// stored state.
		sqlDb.execSQL(update, new Object[] { dayNum, mealTime });
	}

	//Load the recipe with the given name from the database
	private RecipeBean GetCurrrentRecipe(String Name)
	{
		// Builds the bean handed to RecipeDetailActivity from the first row DBHelper returns for
		// the given name.
		RecipeBean recipeBean= new RecipeBean();
		// A new helper is made on each call and closed before returning, so no recipe connection
		// stays open between clicks.
		dbHelper = new DBHelper(this);

		try {
			// An IOException here is only printed and the lookup still goes ahead, so the later
			// query runs against whatever database the helper can reach.
			dbHelper.createDataBase();

		} catch (IOException e) {
			e.printStackTrace();
		}



		Cursor cur=dbHelper.getData(Name);

		// Only the first row is read. If the query returns no row, the cursor sits past its end
		// and the getString calls below throw, ending the click with an exception.
		cur.moveToFirst();
		int CId=cur.getColumnIndex("ID");
		int CIngredients=cur.getColumnIndex("Ingrediants");
		int CDirections=cur.getColumnIndex("Directions");
		int CBenefits=cur.getColumnIndex("Benefits");
		int CIsFavorite=cur.getColumnIndex("Isfavorite");
		int CTimings=cur.getColumnIndex("Timings");

		// ID and Isfavorite come back as text and are parsed, so a null or non-numeric value
		// throws NumberFormatException. The name comes from the argument, not from a column.
		recipeBean.setId(Integer.parseInt(cur.getString(CId)));
		recipeBean.setName(Name);
		recipeBean.setIngredients(cur.getString(CIngredients));
		recipeBean.setDirections(cur.getString(CDirections));
		recipeBean.setBenefits(cur.getString(CBenefits));
		recipeBean.setIsFavorite(Integer.parseInt(cur.getString(CIsFavorite)));
		recipeBean.setTimings(cur.getString(CTimings));

		cur.moveToNext();
		cur.close();
		// Cursor and helper are both closed before the bean is returned; the bean keeps its own
		// copies of the strings read.
		dbHelper.close();

		return recipeBean;

	}

	/**
	 * Creates tbl_calendar if needed and then always inserts 21 rows, days 1 to 7 times breakfast,
	 * lunch and dinner, with completed 0. It does not check for existing rows, so it is called
	 * only on first run and in the restart handler after every row has been deleted.
	 */
	private void createDatabase() 
	{
		// Query for creating the Table

		String CreateQuery = "create table if not exists tbl_calendar (day text not null, meal_time text not null, completed integer not null default 0 )";

		// Open the database
		openDatabase();
		// Executing Create State Query
		sqlDb.execSQL(CreateQuery);
		// Add Day 1 BreakFast
		ContentValues newRow11 = new ContentValues();
		// Meal names come from string resources, and getStatus and updateDayStatus look them up
		// the same way, so a stored value matches only while R.string.Breakfast, Lunch and Dinner
		// resolve to the same text as they did at seeding time.
		newRow11.put("day", "1");
		newRow11.put("meal_time", getResources().getString(R.string.Breakfast));
		// Written explicitly even though the column defaults to 0. SQLiteDatabase.insert returns
		// -1 on failure instead of throwing, and that result is ignored for all 21 rows.
		newRow11.put("completed", 0);
		sqlDb.insert("tbl_calendar", null, newRow11);

		// Add Day 1 Lunch
		ContentValues newRow12 = new ContentValues();
		newRow12.put("day", "1");
		newRow12.put("meal_time", getResources().getString(R.string.Lunch));
		newRow12.put("completed", 0);
		sqlDb.insert("tbl_calendar", null, newRow12);

		// Add Day 1 Dinner
		ContentValues newRow13 = new ContentValues();
		newRow13.put("day", "1");
		newRow13.put("meal_time", getResources().getString(R.string.Dinner));
		newRow13.put("completed", 0);
		sqlDb.insert("tbl_calendar", null, newRow13);

		// Add Day 2 BreakFast
		ContentValues newRow21 = new ContentValues();
		newRow21.put("day", "2");
		newRow21.put("meal_time", getResources().getString(R.string.Breakfast));
		newRow21.put("completed", 0);
		sqlDb.insert("tbl_calendar", null, newRow21);

		// Add Day 2 Lunch
		ContentValues newRow22 = new ContentValues();
		newRow22.put("day", "2");
		newRow22.put("meal_time", getResources().getString(R.string.Lunch));
		newRow22.put("completed", 0);
		sqlDb.insert("tbl_calendar", null, newRow22);

		// Add Day 2 Dinner
		ContentValues newRow23 = new ContentValues();
		newRow23.put("day", "2");
		newRow23.put("meal_time", getResources().getString(R.string.Dinner));
		newRow23.put("completed", 0);
		sqlDb.insert("tbl_calendar", null, newRow23);

		// Add Day 3 BreakFast
		ContentValues newRow31 = new ContentValues();
		newRow31.put("day", "3");
		newRow31.put("meal_time", getResources().getString(R.string.Breakfast));
		newRow31.put("completed", 0);
		sqlDb.insert("tbl_calendar", null, newRow31);

		// Add Day 3 Lunch
		ContentValues newRow32 = new ContentValues();
		newRow32.put("day", "3");
		newRow32.put("meal_time", getResources().getString(R.string.Lunch));
		newRow32.put("completed", 0);
		sqlDb.insert("tbl_calendar", null, newRow32);

		// Add Day 3 Dinner
		ContentValues newRow33 = new ContentValues();
		newRow33.put("day", "3");
		newRow33.put("meal_time", getResources().getString(R.string.Dinner));
		newRow33.put("completed", 0);
		sqlDb.insert("tbl_calendar", null, newRow33);

		// Add Day 4 BreakFast
		ContentValues newRow41 = new ContentValues();
		newRow41.put("day", "4");
		newRow41.put("meal_time", getResources().getString(R.string.Breakfast));
		newRow41.put("completed", 0);
		sqlDb.insert("tbl_calendar", null, newRow41);	

		// Add Day 4 Lunch
		ContentValues newRow42 = new ContentValues();
		newRow42.put("day", "4");
		newRow42.put("meal_time", getResources().getString(R.string.Lunch));
		newRow42.put("completed", 0);
		sqlDb.insert("tbl_calendar", null, newRow42);


		// Add Day 4 Dinner
		ContentValues newRow43 = new ContentValues();
		newRow43.put("day", "4");
		newRow43.put("meal_time", getResources().getString(R.string.Dinner));
		newRow43.put("completed", 0);
		sqlDb.insert("tbl_calendar", null, newRow43);

		// Add Day 5 BreakFast
		ContentValues newRow51 = new ContentValues();
		newRow51.put("day", "5");
		newRow51.put("meal_time", getResources().getString(R.string.Breakfast));
		newRow51.put("completed", 0);
		sqlDb.insert("tbl_calendar", null, newRow51);

		// Add Day 5 Lunch
		ContentValues newRow52 = new ContentValues();
		newRow52.put("day", "5");
		newRow52.put("meal_time", getResources().getString(R.string.Lunch));
		newRow52.put("completed", 0);
		sqlDb.insert("tbl_calendar", null, newRow52);

		// Add Day 5 Dinner
		ContentValues newRow53 = new ContentValues();
		newRow53.put("day", "5");
		newRow53.put("meal_time", getResources().getString(R.string.Dinner));
		newRow53.put("completed", 0);
		sqlDb.insert("tbl_calendar", null, newRow53);

		// Add Day 6 BreakFast
		ContentValues newRow61 = new ContentValues();
		newRow61.put("day", "6");
		newRow61.put("meal_time", getResources().getString(R.string.Breakfast));
		newRow61.put("completed", 0);
		sqlDb.insert("tbl_calendar", null, newRow61);

		// Add Day 6 Lunch
		ContentValues newRow62 = new ContentValues();
		newRow62.put("day", "6");
		newRow62.put("meal_time", getResources().getString(R.string.Lunch));
		newRow62.put("completed", 0);
		sqlDb.insert("tbl_calendar", null, newRow62);

		// Add Day 6 Dinner
		ContentValues newRow63 = new ContentValues();
		newRow63.put("day", "6");
		newRow63.put("meal_time", getResources().getString(R.string.Dinner));
		newRow63.put("completed", 0);
		sqlDb.insert("tbl_calendar", null, newRow63);

		// Add Day 7 BreakFast
		ContentValues newRow71 = new ContentValues();
		newRow71.put("day", "7");
		newRow71.put("meal_time", getResources().getString(R.string.Breakfast));
		newRow71.put("completed", 0);
		sqlDb.insert("tbl_calendar", null, newRow71);

		// Add Day 7 Lunch
		ContentValues newRow72 = new ContentValues();
		newRow72.put("day", "7");
		newRow72.put("meal_time", getResources().getString(R.string.Lunch));
		newRow72.put("completed", 0);
		sqlDb.insert("tbl_calendar", null, newRow72);

		// Add Day 7 Dinner
		ContentValues newRow73 = new ContentValues();
		newRow73.put("day", "7");
		newRow73.put("meal_time", getResources().getString(R.string.Dinner));
		newRow73.put("completed", 0);
		sqlDb.insert("tbl_calendar", null, newRow73);
	}

	private void advertisement()
	{
	}

	/**
	 * One dispatcher for every clickable view. Each check case first sets its checkbox image and
	 * then writes the flag; no case ever clears a flag, so marking a meal done cannot be undone
	 * from this screen.
	 */
	@Override
	public void onClick(View v)
	{
		// Opened here so that sqlDb holds a handle before any case below uses it, including the
		// restart dialog.
		openDatabase();

		// A fresh Bundle per click carries the serialized RecipeBean under the key "recipeBean";
		// only the recipe tile cases fill it.
		Bundle b = new Bundle();

		switch(v.getId())
		{
		// Calls the superclass back handling directly, the same as pressing the system back key.
		case R.id.rlBack:
		{
			super.onBackPressed();
			break;
		}

		// All 21 recipe cases follow this pattern: look the recipe up by its exact name string,
		// serialize the bean into the extras and open the detail screen. The name is passed
		// unchanged, trailing spaces included.
		case R.id.rl1:
		{
			RecipeBean RB= GetCurrrentRecipe("Green Leafy Vegetable Juice");
			tabIntent = new Intent(SevenDayCalendarActivity.this, RecipeDetailActivity.class);
			b.putSerializable("recipeBean", RB);
			tabIntent.putExtras(b);
			startActivity(tabIntent);
			break;
		}
		// Day 1 breakfast is the start of the chain and is the only meal with no prerequisite.
		case R.id.rlDay1BreakFast:
		{
			((ImageView) findViewById(R.id.ivChkBoxDay1BreakFast)).setImageResource(R.drawable.ic_checkbox_active);
			updateDayStatus("1", getResources().getString(R.string.Breakfast));
			break;
		}
		case R.id.rl2:
		{
			RecipeBean RB= GetCurrrentRecipe("Great Juicy Mixture");
			tabIntent = new Intent(SevenDayCalendarActivity.this, RecipeDetailActivity.class);
			b.putSerializable("recipeBean", RB);
			tabIntent.putExtras(b);
			startActivity(tabIntent);
			break;
		}
		// Each later meal is gated on the meal before it. Example: tapping day 1 lunch while day 1
		// breakfast is still 0 does nothing; once breakfast is 1, the tap sets the checkbox image
		// and writes completed 1 for lunch.
		case R.id.rlDay1Lunch:
		{
			if(getStatus("1", getResources().getString(R.string.Breakfast)))
			{
				((ImageView) findViewById(R.id.ivChkBoxDay1Lunch)).setImageResource(R.drawable.ic_checkbox_active);
				updateDayStatus("1", getResources().getString(R.string.Lunch));
			}
			break;
		}
		case R.id.rl3:
		{
			RecipeBean RB= GetCurrrentRecipe("Celery, Kale, Mint and Pears Juice");
			tabIntent = new Intent(SevenDayCalendarActivity.this, RecipeDetailActivity.class);
			b.putSerializable("recipeBean", RB);
			tabIntent.putExtras(b);
			startActivity(tabIntent);
			break;
		}
		case R.id.rlDay1Dinner:
		{
			if(getStatus("1", getResources().getString(R.string.Lunch)))
			{
				((ImageView) findViewById(R.id.ivChkBoxDay1Dinner)).setImageResource(R.drawable.ic_checkbox_active);
				updateDayStatus("1", getResources().getString(R.string.Dinner));
			}
			break;
		}

		case R.id.rl4:
		{
			RecipeBean RB= GetCurrrentRecipe("Carrot, Apple, Ginger Juice");
			tabIntent = new Intent(SevenDayCalendarActivity.this, RecipeDetailActivity.class);
			b.putSerializable("recipeBean", RB);
			tabIntent.putExtras(b);
			startActivity(tabIntent);
			break;
		}
		// At a day boundary the gate is the previous day's dinner, so day 2 breakfast needs day 1
		// dinner. The chain therefore runs in strict order through all 21 meals.
		case R.id.rlDay2BreakFast:
		{
			if(getStatus("1", getResources().getString(R.string.Dinner)))
			{
				((ImageView) findViewById(R.id.ivChkBoxDay2BreakFast)).setImageResource(R.drawable.ic_checkbox_active);
				updateDayStatus("2", getResources().getString(R.string.Breakfast));
			}
			break;
		}
		case R.id.rl5:
		{
			RecipeBean RB= GetCurrrentRecipe("Sunshine in a Cup");
			tabIntent = new Intent(SevenDayCalendarActivity.this, RecipeDetailActivity.class);
			b.putSerializable("recipeBean", RB);
			tabIntent.putExtras(b);
			startActivity(tabIntent);
			break;
		}
		case R.id.rlDay2Lunch:
		{
			if(getStatus("2", getResources().getString(R.string.Breakfast)))
			{
				((ImageView) findViewById(R.id.ivChkBoxDay2Lunch)).setImageResource(R.drawable.ic_checkbox_active);
				updateDayStatus("2", getResources().getString(R.string.Lunch));
			}
			break;
		}
		case R.id.rl6:
		{
			RecipeBean RB= GetCurrrentRecipe("Green Goodness");
			tabIntent = new Intent(SevenDayCalendarActivity.this, RecipeDetailActivity.class);
			b.putSerializable("recipeBean", RB);
			tabIntent.putExtras(b);
			startActivity(tabIntent);
			break;
		}
		case R.id.rlDay2Dinner:
		{
			if(getStatus("2", getResources().getString(R.string.Lunch)))
			{
				((ImageView) findViewById(R.id.ivChkBoxDay2Dinner)).setImageResource(R.drawable.ic_checkbox_active);
				updateDayStatus("2", getResources().getString(R.string.Dinner));
			}
			break;
		}
		case R.id.rl7:
		{
			RecipeBean RB= GetCurrrentRecipe("Minty Beet, Carrots and Apple Juice ");
			tabIntent = new Intent(SevenDayCalendarActivity.this, RecipeDetailActivity.class);
			b.putSerializable("recipeBean", RB);
			tabIntent.putExtras(b);
			startActivity(tabIntent);
			break;
		}
		case R.id.rlDay3BreakFast:
		{
			if(getStatus("2", getResources().getString(R.string.Dinner)))
			{
				((ImageView) findViewById(R.id.ivChkBoxDay3BreakFast)).setImageResource(R.drawable.ic_checkbox_active);
				updateDayStatus("3", getResources().getString(R.string.Breakfast));
			}
			break;
		}
		case R.id.rl8:
		{
			RecipeBean RB= GetCurrrentRecipe("Blueberry, Beets and Broccoli Juice");
			tabIntent = new Intent(SevenDayCalendarActivity.this, RecipeDetailActivity.class);
			b.putSerializable("recipeBean", RB);
			tabIntent.putExtras(b);
			startActivity(tabIntent);
			break;
		}
		case R.id.rlDay3Lunch:
		{
			if(getStatus("3", getResources().getString(R.string.Breakfast)))
			{
				((ImageView) findViewById(R.id.ivChkBoxDay3Lunch)).setImageResource(R.drawable.ic_checkbox_active);
				updateDayStatus("3", getResources().getString(R.string.Lunch));
			}
			break;
		}
		case R.id.rl9:
		{
			RecipeBean RB= GetCurrrentRecipe("Dark, Sweet and Tangy");
			tabIntent = new Intent(SevenDayCalendarActivity.this, RecipeDetailActivity.class);
			b.putSerializable("recipeBean", RB);
			tabIntent.putExtras(b);
			startActivity(tabIntent);
			break;
		}
		case R.id.rlDay3Dinner:
		{
			if(getStatus("3", getResources().getString(R.string.Lunch)))
			{
				((ImageView) findViewById(R.id.ivChkBoxDay3Dinner)).setImageResource(R.drawable.ic_checkbox_active);
				updateDayStatus("3", getResources().getString(R.string.Dinner));
			}
			break;
		}
		case R.id.rl10:
		{
			RecipeBean RB= GetCurrrentRecipe("Sweet Potato, Carrot and Beetroot Juice");
			tabIntent = new Intent(SevenDayCalendarActivity.this, RecipeDetailActivity.class);
			b.putSerializable("recipeBean", RB);
			tabIntent.putExtras(b);
			startActivity(tabIntent);
			break;
		}
		case R.id.rlDay4BreakFast:
		{
			if(getStatus("3", getResources().getString(R.string.Dinner)))
			{
				((ImageView) findViewById(R.id.ivChkBoxDay4BreakFast)).setImageResource(R.drawable.ic_checkbox_active);
				updateDayStatus("4", getResources().getString(R.string.Breakfast));
			}
			break;
		}
		case R.id.rl11:
		{
			RecipeBean RB= GetCurrrentRecipe("Sweet and Spicy Pineapple Juice ");
			tabIntent = new Intent(SevenDayCalendarActivity.this, RecipeDetailActivity.class);
			b.putSerializable("recipeBean", RB);
			tabIntent.putExtras(b);
			startActivity(tabIntent);
			break;
		}
		case R.id.rlDay4Lunch:
		{
			if(getStatus("4", getResources().getString(R.string.Breakfast)))
			{
				((ImageView) findViewById(R.id.ivChkBoxDay4Lunch)).setImageResource(R.drawable.ic_checkbox_active);
				updateDayStatus("4", getResources().getString(R.string.Lunch));
			}
			break;
		}
		case R.id.rl12:
		{
			RecipeBean RB= GetCurrrentRecipe("Apples, Pears and Cherries for Aging");
			tabIntent = new Intent(SevenDayCalendarActivity.this, RecipeDetailActivity.class);
			b.putSerializable("recipeBean", RB);
			tabIntent.putExtras(b);
			startActivity(tabIntent);
			break;
		}
		case R.id.rlDay4Dinner:
		{
			if(getStatus("4", getResources().getString(R.string.Lunch)))
			{
				((ImageView) findViewById(R.id.ivChkBoxDay4Dinner)).setImageResource(R.drawable.ic_checkbox_active);
				updateDayStatus("4", getResources().getString(R.string.Dinner));
			}
			break;
		}
		case R.id.rl13:
		{
			RecipeBean RB= GetCurrrentRecipe("Fresh Carrot Health Juice");
			tabIntent = new Intent(SevenDayCalendarActivity.this, RecipeDetailActivity.class);
			b.putSerializable("recipeBean", RB);
			tabIntent.putExtras(b);
			startActivity(tabIntent);
			break;
		}
		case R.id.rlDay5BreakFast:
		{
			if(getStatus("4", getResources().getString(R.string.Dinner)))
			{
				((ImageView) findViewById(R.id.ivChkBoxDay5BreakFast)).setImageResource(R.drawable.ic_checkbox_active);
				updateDayStatus("5", getResources().getString(R.string.Breakfast));
			}
			break;
		}
		case R.id.rl14:
		{
			RecipeBean RB= GetCurrrentRecipe("Romaine, Chard and Turmeric Juice ");
			tabIntent = new Intent(SevenDayCalendarActivity.this, RecipeDetailActivity.class);
			b.putSerializable("recipeBean", RB);
			tabIntent.putExtras(b);
			startActivity(tabIntent);
			break;
		}
		case R.id.rlDay5Lunch:
		{
			if(getStatus("5", getResources().getString(R.string.Breakfast)))
			{
				((ImageView) findViewById(R.id.ivChkBoxDay5Lunch)).setImageResource(R.drawable.ic_checkbox_active);
				updateDayStatus("5", getResources().getString(R.string.Lunch));
			}
			break;
		}
		case R.id.rl15:
		{
			RecipeBean RB= GetCurrrentRecipe("Citrus Mint Juice");
			tabIntent = new Intent(SevenDayCalendarActivity.this, RecipeDetailActivity.class);
			b.putSerializable("recipeBean", RB);
			tabIntent.putExtras(b);
			startActivity(tabIntent);
			break;
		}
		case R.id.rlDay5Dinner:
		{
			if(getStatus("5", getResources().getString(R.string.Lunch)))
			{
				((ImageView) findViewById(R.id.ivChkBoxDay5Dinner)).setImageResource(R.drawable.ic_checkbox_active);
				updateDayStatus("5", getResources().getString(R.string.Dinner));
			}
			break;
		}
		case R.id.rl16:
		{
			// rl16 passes the same name as rl6, and rl18 the same as rl15, so each pair opens the
			// same recipe row.
			RecipeBean RB= GetCurrrentRecipe("Green Goodness");
			tabIntent = new Intent(SevenDayCalendarActivity.this, RecipeDetailActivity.class);
			b.putSerializable("recipeBean", RB);
			tabIntent.putExtras(b);
			startActivity(tabIntent);
			break;
		}
		case R.id.rlDay6BreakFast:
		{
			if(getStatus("5", getResources().getString(R.string.Dinner)))
			{
				((ImageView) findViewById(R.id.ivChkBoxDay6BreakFast)).setImageResource(R.drawable.ic_checkbox_active);
				updateDayStatus("6", getResources().getString(R.string.Breakfast));
			}
			break;
		}
		case R.id.rl17:
		{
			RecipeBean RB= GetCurrrentRecipe("Stress Reliever Basil Juice ");
			tabIntent = new Intent(SevenDayCalendarActivity.this, RecipeDetailActivity.class);
			b.putSerializable("recipeBean", RB);
			tabIntent.putExtras(b);
			startActivity(tabIntent);
			break;
		}
		case R.id.rlDay6Lunch:
		{
			if(getStatus("6", getResources().getString(R.string.Breakfast)))
			{
				((ImageView) findViewById(R.id.ivChkBoxDay6Lunch)).setImageResource(R.drawable.ic_checkbox_active);
				updateDayStatus("6", getResources().getString(R.string.Lunch));
			}
			break;
		}
		case R.id.rl18:
		{
			RecipeBean RB= GetCurrrentRecipe("Citrus Mint Juice");
			tabIntent = new Intent(SevenDayCalendarActivity.this, RecipeDetailActivity.class);
			b.putSerializable("recipeBean", RB);
			tabIntent.putExtras(b);
			startActivity(tabIntent);
			break;
		}
		case R.id.rlDay6Dinner:
		{
			if(getStatus("6", getResources().getString(R.string.Lunch)))
			{
				((ImageView) findViewById(R.id.ivChkBoxDay6Dinner)).setImageResource(R.drawable.ic_checkbox_active);
				updateDayStatus("6", getResources().getString(R.string.Dinner));
			}
			break;
		}
		case R.id.rl19:
		{
			RecipeBean RB= GetCurrrentRecipe("Yellow Tomato Orange Juice");
			tabIntent = new Intent(SevenDayCalendarActivity.this, RecipeDetailActivity.class);
			b.putSerializable("recipeBean", RB);
			tabIntent.putExtras(b);
			startActivity(tabIntent);
			break;
		}
		case R.id.rlDay7BreakFast:
		{
			if(getStatus("6", getResources().getString(R.string.Dinner)))
			{
				((ImageView) findViewById(R.id.ivChkBoxDay7BreakFast)).setImageResource(R.drawable.ic_checkbox_active);
				updateDayStatus("7", getResources().getString(R.string.Breakfast));
			}
			break;
		}
		case R.id.rl20:
		{
			RecipeBean RB= GetCurrrentRecipe("Beetroot-Orange Cooler");
			tabIntent = new Intent(SevenDayCalendarActivity.this, RecipeDetailActivity.class);
			b.putSerializable("recipeBean", RB);
			tabIntent.putExtras(b);
			startActivity(tabIntent);
			break;
		}
		case R.id.rlDay7Lunch:
		{
			if(getStatus("7", getResources().getString(R.string.Breakfast)))
			{
				((ImageView) findViewById(R.id.ivChkBoxDay7Lunch)).setImageResource(R.drawable.ic_checkbox_active);
				updateDayStatus("7", getResources().getString(R.string.Lunch));
			}
			break;
		}
		case R.id.rl21:
		{
			RecipeBean RB= GetCurrrentRecipe("Celery, Broccoli, Apple Juice");
			tabIntent = new Intent(SevenDayCalendarActivity.this, RecipeDetailActivity.class);
			b.putSerializable("recipeBean", RB);
			tabIntent.putExtras(b);
			startActivity(tabIntent);
			break;
		}
		// The last meal in the chain; only here, after writing its flag, does the screen offer to
		// restart the plan.
		case R.id.rlDay7Dinner:
		{
			if(getStatus("7", getResources().getString(R.string.Lunch)))
			{
				((ImageView) findViewById(R.id.ivChkBoxDay7Dinner)).setImageResource(R.drawable.ic_checkbox_active);
				updateDayStatus("7", getResources().getString(R.string.Dinner));

				// Cancel only closes the dialog, leaving all 21 flags set; Okay resets the plan.
				AlertDialog alertDialog = new AlertDialog.Builder(SevenDayCalendarActivity.this).create();

				alertDialog.setTitle("Alert");

				alertDialog.setMessage("Congratulations on finishing the 7 Day Juice Cleanse. We recommend you keep up the good work and check out the other recipes in the app. Do you want to restart the 7 day cleanse?");

				alertDialog.setButton2("Cancel", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {

					}
				});

				alertDialog.setButton("Okay", new DialogInterface.OnClickListener() {
					// Uses the sqlDb handle that onClick opened at its start. Deleting every row
					// before reseeding leaves exactly 21 rows at completed 0 and avoids
					// duplicates. Here createDatabase runs on the UI thread with no spinner, and
					// finish then closes the screen, so the cleared checkboxes are never drawn on
					// this instance.
					public void onClick(DialogInterface dialog, int which) {
						// Reset the calendar and start over
						String del = "delete from tbl_calendar";
						sqlDb.execSQL(del);

						createDatabase();
						finish();
					}
				});

				alertDialog.show();
			}
			break;
		}
		case R.id.imgBtn7days:
		{
			// Each tab case starts its target with clear-top, no-animation and clear-task flags
			// and request code 0; the seven-day tab relaunches SevenDaysActivity rather than this
			// screen.
			tabIntent = new Intent(SevenDayCalendarActivity.this, SevenDaysActivity.class);
			tabIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
					| Intent.FLAG_ACTIVITY_NO_ANIMATION
					| Intent.FLAG_ACTIVITY_CLEAR_TASK);

			startActivityForResult(tabIntent, 0);
			// Passing 0 for both animations suppresses the transition, so switching tabs happens
			// without a visible slide.
			overridePendingTransition(0, 0);

			break;
		}
		case R.id.imgBtnRecipes:
		{
			tabIntent = new Intent(SevenDayCalendarActivity.this, RecipeActivity.class);
			tabIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
					| Intent.FLAG_ACTIVITY_NO_ANIMATION
					| Intent.FLAG_ACTIVITY_CLEAR_TASK);

			startActivityForResult(tabIntent, 0);
			overridePendingTransition(0, 0);


			break;
		}
		case R.id.imgBtnShopping:
		{
			tabIntent = new Intent(SevenDayCalendarActivity.this, ShoppingListActivity.class);
			tabIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
					| Intent.FLAG_ACTIVITY_NO_ANIMATION
					| Intent.FLAG_ACTIVITY_CLEAR_TASK);

			startActivityForResult(tabIntent, 0);
			overridePendingTransition(0, 0);
			break;
		}
		case R.id.imgBtnFaq:
		{
			tabIntent = new Intent(SevenDayCalendarActivity.this, FAQActivity.class);
			tabIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
					| Intent.FLAG_ACTIVITY_NO_ANIMATION
					| Intent.FLAG_ACTIVITY_CLEAR_TASK);

			startActivityForResult(tabIntent, 0);
			overridePendingTransition(0, 0);


			break;
		}
		case R.id.imgBtnExtras:
		{
			tabIntent = new Intent(SevenDayCalendarActivity.this, ExtrasActivity.class);
			tabIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
					| Intent.FLAG_ACTIVITY_NO_ANIMATION
					| Intent.FLAG_ACTIVITY_CLEAR_TASK);

			startActivityForResult(tabIntent, 0);
			overridePendingTransition(0, 0);

			break;
		}
		}		
	}

	/**
	 * AdListener callback run when an ad finishes loading; it shows the interstitial only if that
	 * ad reports ready, otherwise nothing happens.
	 */
	@Override
	public void onReceiveAd(Ad arg0) {
		if (Iad.isReady()) {

			Iad.show();

		}
	}

	/**
	 * The remaining AdListener callbacks take no action; they exist only because the interface
	 * requires them.
	 */
	@Override
	public void onDismissScreen(Ad arg0) {

	}

	@Override
	public void onFailedToReceiveAd(Ad arg0, AdRequest.ErrorCode arg1) {

	}

	@Override
	public void onLeaveApplication(Ad arg0) {

	}

	@Override
	public void onPresentScreen(Ad arg0) {

	}

}
