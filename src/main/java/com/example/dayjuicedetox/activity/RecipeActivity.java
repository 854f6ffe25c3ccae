/*
 * Lists every recipe name from the bundled database in a searchable list with a side index, and
 * opens a detail screen for the tapped recipe. Names are reread through DBHelper whenever the list
 * is rebuilt: at start, on each search keystroke and when the search is cleared. Each rebuild
 * wraps them in a new RecipeAdapterNew. A tap looks up the full record by the row's displayed name
 * and passes it to RecipeDetailActivity as a serialized RecipeBean. A banner ad and the bottom tab
 * buttons frame the list.
 */
package com.example.dayjuicedetox.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import bean.RecipeBean;

import com.garmerix.sevendayjuice.R;
import com.example.dayjuicedetox.adapters.RecipeAdapterNew;
import com.example.dayjuicedetox.utils.SideBar;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import db_helper.DBHelper;

import java.io.IOException;
import java.util.ArrayList;

public class RecipeActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener {

	private AdView ad;
	LinearLayout LL;
	private EditText etSearch;
	ListView list;
	private RecipeAdapterNew adapter;
	public ArrayList<String> stringList;
	private DBHelper dbHelper;
	private RecipeBean recipeBean;
	private Intent tabIntent;
	private final String unitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	ImageView iv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The database is prepared before the layout is set, and a createDataBase failure is only
		// printed. This first pass over getData() just logs each name; the names shown come from
		// InitListViewData.
		dbHelper = new DBHelper(this);

		try {
			dbHelper.createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}
		Cursor c = dbHelper.getData();
		c.moveToFirst();
		int id = c.getColumnIndex("Name");
		while (!c.isAfterLast()) {
			Log.d("Log", "Name :: " + c.getString(id));
			c.moveToNext();
		}
		c.close();

		setContentView(R.layout.activity_recipe);

		// The banner is created in code, appended to the layout with id LL, and its ad request is
		// sent right away.
		ad = new AdView(this, AdSize.BANNER, unitId);
		LinearLayout layout = (LinearLayout) findViewById(R.id.LL);
		layout.addView(ad);
		AdRequest adRequest = new AdRequest();
		ad.loadAd(adRequest);

		((ImageButton) findViewById(R.id.imgBtnRecipes))
				.setImageDrawable(getResources().getDrawable(R.drawable.ic_tab_recipes_active));

		LL = (LinearLayout) findViewById(R.id.linearLayout);
		LL.setBackgroundResource(R.drawable.tab_2);

		iv = (ImageView) findViewById(R.id.ivCancel);
		iv.setOnClickListener(this);
		findViewById(R.id.imgBtn7days).setOnClickListener(this);
		findViewById(R.id.imgBtnRecipes).setOnClickListener(this);
		findViewById(R.id.imgBtnShopping).setOnClickListener(this);
		findViewById(R.id.imgBtnFaq).setOnClickListener(this);
		findViewById(R.id.imgBtnExtras).setOnClickListener(this);

		findViewById(R.id.ivFavoriteRecipe).setOnClickListener(this);

		etSearch = (EditText) findViewById(R.id.etSearch);
		list = (ListView) findViewById(R.id.myListView);
		stringList = InitListViewData();
		adapter = new RecipeAdapterNew(this, R.layout.row_receipe, stringList);
		list.setAdapter(adapter);
		list.setOnItemClickListener(this);
		SideBar indexBar = (SideBar) findViewById(R.id.sideBar);
		indexBar.setListView(list);
		etSearch.addTextChangedListener(searchTextWatcher);
	}
	/**
	 * Each text change rereads all names and swaps in a new adapter. Non-empty text is applied as
	 * a filter and shows the cancel icon, while empty text restores the full list and hides the
	 * icon.
	 */
	private TextWatcher searchTextWatcher = new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			stringList = InitListViewData();
			if (adapter != null && etSearch != null) {
				if (!etSearch.getText().toString().equalsIgnoreCase("")) {
					iv.setVisibility(View.VISIBLE);
					adapter = new RecipeAdapterNew(RecipeActivity.this, R.layout.row_receipe,
							stringList);
					// Filter.filter works asynchronously, so its result reaches this adapter after
					// the adapter is already set on the list.
					adapter.getFilter().filter(etSearch.getText().toString());
					list.setAdapter(adapter);
				} else {

					adapter = new RecipeAdapterNew(RecipeActivity.this, R.layout.row_receipe,
							stringList);
					list.setAdapter(adapter);
					iv.setVisibility(View.GONE);
				}

			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
		}
	};
	/**
	 * Opens a new DBHelper on each call and stores it in the shared dbHelper field. It collects
	 * the Name column of every row of getData() in cursor order, then closes the cursor and the
	 * helper. On an empty table moveToFirst fails and isAfterLast is already true, so the result
	 * is an empty list, never null.
	 */
	private ArrayList<String> InitListViewData() {
		ArrayList<String> stringList = null;
		dbHelper = new DBHelper(this);

		try {
			dbHelper.createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}
		Cursor c = dbHelper.getData();
		c.moveToFirst();
		int id = c.getColumnIndex("Name");
		stringList = new ArrayList<String>();
		while (!c.isAfterLast()) {
			stringList.add(c.getString(id));
			Log.d("Log", "Name :: " + c.getString(id));
			c.moveToNext();
		}
		c.close();
		dbHelper.close();

		return stringList;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ivCancel:
			// Clearing rebuilds the full list first. setText("") then fires the watcher too, which
			// rebuilds the list again with empty text and hides the icon.
			stringList = InitListViewData();
			adapter = new RecipeAdapterNew(this, R.layout.row_receipe, stringList);
			list.setAdapter(adapter);
			etSearch.setText("");
			iv.setVisibility(View.GONE);
			break;

		case R.id.ivFavoriteRecipe:

			// Unlike the tab cases, opening favorites also calls finish(), so back does not return
			// to this screen.
			tabIntent = new Intent(this, FavoriteActivity.class);
            tabIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                     Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivityForResult(tabIntent, 0);
			overridePendingTransition(0, 0);
			finish();
			break;

		case R.id.imgBtn7days:
			tabIntent = new Intent(this, SevenDaysActivity.class);
            tabIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                     Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivityForResult(tabIntent, 0);
			overridePendingTransition(0, 0);
			break;

		
		case R.id.imgBtnShopping:
			tabIntent = new Intent(this, ShoppingListActivity.class);
            tabIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                     Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivityForResult(tabIntent, 0);
			overridePendingTransition(0, 0);
			break;
		case R.id.imgBtnFaq:
			tabIntent = new Intent(this, FAQActivity.class);
            tabIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                     Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivityForResult(tabIntent, 0);
			overridePendingTransition(0, 0);
			break;
		case R.id.imgBtnExtras:
			tabIntent = new Intent(this, ExtrasActivity.class);
            tabIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
            		Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivityForResult(tabIntent, 0);
			overridePendingTransition(0, 0);
			break;

		// The recipes tab button is registered as well but has no case here, so tapping it on this
		// screen does nothing.
		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		recipeBean = new RecipeBean();
		TextView tv = (TextView) arg1.findViewById(R.id.textView);

		dbHelper = new DBHelper(this);

		try {
			dbHelper.createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// The row's displayed name is the lookup key, so the record comes from getData(name)
		// rather than from the click position.
		Cursor c = dbHelper.getData(tv.getText().toString());
		c.moveToFirst();
		int id = c.getColumnIndex("ID");
		int Ingrediants = c.getColumnIndex("Ingrediants");
		int Directions = c.getColumnIndex("Directions");
		int Benefits = c.getColumnIndex("Benefits");
		int isfavorite = c.getColumnIndex("Isfavorite");
		int timings = c.getColumnIndex("Timings");
		// Each matching row overwrites the bean, so with duplicate names the last row wins. ID and
		// Isfavorite are parsed from text, and a non-numeric value throws NumberFormatException.
		// With no match, no setter runs.
		while (!c.isAfterLast()) {
			recipeBean.setId(Integer.parseInt(c.getString(id)));
			recipeBean.setName(tv.getText().toString());
			recipeBean.setIngredients(c.getString(Ingrediants));
			recipeBean.setDirections(c.getString(Directions));
			recipeBean.setBenefits(c.getString(Benefits));
			recipeBean.setIsFavorite(Integer.parseInt(c.getString(isfavorite)));
			recipeBean.setTimings(c.getString(timings));
			c.moveToNext();
		}
		c.close();
		dbHelper.close();

		// The bean travels as a Serializable extra under the key "recipeBean". The plain
		// startActivity keeps this screen on the back stack.
		Intent i = new Intent(this, RecipeDetailActivity.class);
		Bundle b = new Bundle();
		b.putSerializable("recipeBean", recipeBean);
		i.putExtras(b);
		startActivity(i);
	}
}
