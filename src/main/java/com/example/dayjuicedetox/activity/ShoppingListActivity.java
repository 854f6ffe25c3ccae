/*
 * Shows the shopping list tab. DBHelper's shopping rows become a flat list of Shopping_Bean
 * entries, with a header entry for each recipe followed by that recipe's ingredient entries, and
 * the inner adapter draws that list. Tapping an ingredient's checkbox marks it in the database and
 * strikes its text; once the count for its recipe comes back 0, that recipe's rows are deleted and
 * the list is rebuilt. The clear button asks first, then removes all shopping rows and rebuilds.
 * The list_shopping field is shared by Call_Database, the adapter and the click handlers, so
 * ListView_Call refills it before attaching a new adapter.
 */
package com.example.dayjuicedetox.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import bean.Shopping_Bean;

import com.garmerix.sevendayjuice.R;
import com.example.dayjuicedetox.adapters.ShoppingListAdapter_new;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import db_helper.DBHelper;

import java.io.IOException;
import java.util.ArrayList;

public class ShoppingListActivity extends Activity implements View.OnClickListener {

	private Intent tabIntent;
	private SQLiteDatabase sqlDb;
	private DBHelper dbHelper;
	private ArrayList<String> stringList;

	private ShoppingListAdapter_new adapter;

	/**
	 * Holds header and ingredient entries in display order; each Call_Database call replaces it
	 * with a new list.
	 */
	ArrayList<Shopping_Bean> list_shopping;

	/**
	 * Set to the recipe id of the header row most recently bound in getView.
	 */
	int rec_id_main = 0;

	LinearLayout LL;

	private AdView ad;
	private final String unitId = "ca-app-pub-0000000000000000/0000000000";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shopping);

		// The banner is created in code and added to the R.id.LL container before its request is
		// loaded.
		ad = new AdView(this, AdSize.BANNER, unitId);
		LinearLayout layout = (LinearLayout) findViewById(R.id.LL);
		layout.addView(ad);
		AdRequest request = new AdRequest();
		ad.loadAd(request);

		list_shopping = new ArrayList<Shopping_Bean>();
		((ImageButton) findViewById(R.id.imgBtnShopping))
				.setImageDrawable(getResources().getDrawable(
						R.drawable.ic_tab_shopping_active));

		LL = (LinearLayout) findViewById(R.id.linearLayout);
		LL.setBackgroundResource(R.drawable.tab_3);

		findViewById(R.id.imgBtn7days).setOnClickListener(this);
		findViewById(R.id.imgBtnRecipes).setOnClickListener(this);
		findViewById(R.id.imgBtnShopping).setOnClickListener(this);
		findViewById(R.id.imgBtnFaq).setOnClickListener(this);
		findViewById(R.id.imgBtnExtras).setOnClickListener(this);
		findViewById(R.id.ivClear).setOnClickListener(this);

		// Fills list_shopping and attaches the adapter, so the list is complete when the screen
		// first draws.
		ListView_Call();

	}

	/**
	 * Reloads the data, then attaches a new adapter instead of notifying the old one, so every
	 * reload rebuilds all visible rows.
	 */
	public void ListView_Call() {

		Call_Database();

		ListView lvShopping = (ListView) findViewById(R.id.lvShoppingList);
		Shopping_List_ADPT adp = new Shopping_List_ADPT();
		lvShopping.setAdapter(adp);
	}

	/**
	 * Collects the Ingrediants value of each row returned by getData, logging each one, after
	 * making sure the database exists.
	 */
	private ArrayList<String> InitListViewData(String Name) {

		dbHelper = new DBHelper(this);

		try {
			dbHelper.createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}

		Cursor c = dbHelper.getData();
		// On an empty cursor isAfterLast is already true, so the loop is skipped and an empty list
		// is returned.
		c.moveToFirst();
		int nameIndex = c.getColumnIndex("Ingrediants");
		ArrayList<String> stringList = new ArrayList<String>();
		while (!c.isAfterLast()) {
			stringList.add(c.getString(nameIndex));
			Log.d("Log", "Name :: " + c.getString(nameIndex));
			c.moveToNext();
		}
		return stringList;
	}

	/**
	 * Rows of one recipe must be next to each other in the cursor, or that recipe gets a second
	 * header. Example: rows (3, A), (3, B), (5, C) give header 3, A, B, header 5, C. Row A first
	 * differs from recIDD 0 and adds header 3 without moving; the next pass on the same row adds
	 * A. A recipe id of 0 equals the starting recIDD, so it never gets a header.
	 */
	public void Call_Database() {

		list_shopping = new ArrayList<Shopping_Bean>();

		DBHelper db = new DBHelper(this);
		try {
			db.createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}
		Cursor c = db.getData_shopping();
		c.moveToFirst();

		// The column name is read exactly as spelled in the table; getColumnIndex gives -1 for a
		// name that does not exist.
		int shop_id = c.getColumnIndex("shoppint_id");
		int rec_id = c.getColumnIndex("recipe_id");
		int rec_name = c.getColumnIndex("recipe_name");
		int ing_name = c.getColumnIndex("ingredient_name");
		int isDeleted = c.getColumnIndex("isDeleted");

		int recIDD = 0;

		while (!c.isAfterLast()) {

			// A new recipe id first adds a header row; the cursor stays on
			// the same row so its ingredient is added on the next pass.
			if (c.getInt(rec_id) != recIDD) {

				recIDD = c.getInt(rec_id);

				Shopping_Bean bean1 = new Shopping_Bean();
				bean1.setRecipe_id(c.getInt(rec_id));
				bean1.setRecipe_name(c.getString(rec_name));
				bean1.setFlag_title(true);
				list_shopping.add(bean1);

			} else {

				Shopping_Bean bean1 = new Shopping_Bean();
				bean1.setIngredient_name(c.getString(ing_name));
				bean1.setRecipe_id(c.getInt(rec_id));
				bean1.setRecipe_name(c.getString(rec_name));
				bean1.setShoppint_id(c.getInt(shop_id));
				bean1.setIsDeleted(c.getInt(isDeleted));
				c.moveToNext();
				list_shopping.add(bean1);
			}
		}
		// Both are closed only after the loop, since the beans copy every value they need out of
		// the cursor.
		c.close();
		db.close();

		Log.d("ShoppingLog", "Array Sizwe is " + list_shopping.size());
	}

	/**
	 * Opens the local "Shopping" database and returns true at the first row whose Name column
	 * reads as the integer 1, or false after the last row.
	 */
	private boolean getStatus() {

		sqlDb = openOrCreateDatabase("Shopping", SQLiteDatabase.CREATE_IF_NECESSARY, null);
		String select = "select * from Shopping";
		Cursor c = sqlDb.rawQuery(select, null);
		int index = c.getColumnIndex("Name");
		c.moveToFirst();

		while (!c.isAfterLast()) {

			int delete = c.getInt(index);

			if (delete == 1) {
				return true;
			}

			else
				c.moveToNext();
		}

		return false;
	}

	/**
	 * The table is only created if absent, but the four inserts run on every call, so repeated
	 * calls add the same rows again.
	 */
	private void createDatabase() {

		String createQuery = "create table if not exists Shopping (Name text not null,"
				+ " Ingrediants text not null " + ")";

		sqlDb = openOrCreateDatabase("Shopping", SQLiteDatabase.CREATE_IF_NECESSARY, null);
		sqlDb.execSQL(createQuery);

		// One ContentValues is reused; each put replaces the value under its key, so each insert
		// gets the new Ingrediants value.
		ContentValues values = new ContentValues();
		values.put("Name", "Sample");
		values.put("Ingrediants", "Item");
		sqlDb.insert("Shopping", null, values);

		values.put("Name", "Sample");
		values.put("Ingrediants", "12");
		sqlDb.insert("Shopping", null, values);

		values.put("Name", "Sample");
		values.put("Ingrediants", "13");
		sqlDb.insert("Shopping", null, values);

		values.put("Name", "Sample");
		values.put("Ingrediants", "14");
		sqlDb.insert("Shopping", null, values);

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.ivClear:

			// Nothing is deleted until the user confirms; the Cancel listener is empty, so Cancel
			// only closes the dialog.
			AlertDialog alertDialog = new AlertDialog.Builder(this).create();
			alertDialog.setTitle("Alert");
			alertDialog
					.setMessage("Are you sure to clear Shopping List ?");
			alertDialog.setButton2("Cancel",
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {

						}
					});
			alertDialog.setButton("Okay",
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {

							// After every shopping row is removed, the reload leaves list_shopping
							// holding whatever getData_shopping still returns.
							DBHelper db = new DBHelper(ShoppingListActivity.this);
							db.remove_AllShopping();
							ListView_Call();

						}
					});

			alertDialog.show();

			break;

		// Each tab case repeats the same pattern, and overridePendingTransition(0, 0) removes the
		// switch animation. imgBtnShopping has a listener but no case here, so tapping the current
		// tab does nothing.
		case R.id.imgBtn7days:
			tabIntent = new Intent(this, SevenDaysActivity.class);
			tabIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
					| Intent.FLAG_ACTIVITY_CLEAR_TASK
					| Intent.FLAG_ACTIVITY_NO_ANIMATION);
			startActivityForResult(tabIntent, 0);
			overridePendingTransition(0, 0);
			break;

		case R.id.imgBtnRecipes:
			tabIntent = new Intent(this, RecipeActivity.class);
			tabIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
					| Intent.FLAG_ACTIVITY_CLEAR_TASK
					| Intent.FLAG_ACTIVITY_NO_ANIMATION);
			startActivityForResult(tabIntent, 0);
			overridePendingTransition(0, 0);
			break;

		case R.id.imgBtnFaq:
			tabIntent = new Intent(this, FAQActivity.class);
			tabIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
					| Intent.FLAG_ACTIVITY_CLEAR_TASK
					| Intent.FLAG_ACTIVITY_NO_ANIMATION);
			startActivityForResult(tabIntent, 0);
			overridePendingTransition(0, 0);
			break;

		case R.id.imgBtnExtras:
			tabIntent = new Intent(this, ExtrasActivity.class);
			tabIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
					| Intent.FLAG_ACTIVITY_CLEAR_TASK
					| Intent.FLAG_ACTIVITY_NO_ANIMATION);
			startActivityForResult(tabIntent, 0);
			overridePendingTransition(0, 0);
			break;

		}

	}

	@Override
	public void onBackPressed() {

		super.onBackPressed();

		finish();

		super.onBackPressed();
	}

	/**
	 * Reassigned on every getView call; the checkbox listener reads its row from the view's id and
	 * tag, so it does not depend on this shared field.
	 */
	Holder holder;

	/**
	 * Caches the subviews of one inflated row; it is stored as the row's tag so recycled rows skip
	 * findViewById.
	 */
	class Holder {

		LinearLayout ln_header, ln_items, ln_main_row;

		TextView txt_header, txt_items;
		ImageView img_view;
		View view_cancel;

	}

	/**
	 * Reads list_shopping directly. getItem returns null and getItemId returns 0, so only getCount
	 * and getView carry data.
	 */
	class Shopping_List_ADPT extends BaseAdapter {

		@Override
		public int getCount() {
			return list_shopping.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// A fresh Holder is made on every call, but a recycled row replaces it with the one
			// stored in its tag.
			holder = new Holder();

			if (convertView == null) {

				convertView = li.inflate(R.layout.row_shopping_new, parent,
						false);

				holder.img_view = (ImageView) convertView
						.findViewById(R.id.ivShoppingCheckBox);
				holder.ln_header = (LinearLayout) convertView
						.findViewById(R.id.section);
				holder.txt_header = (TextView) convertView
						.findViewById(R.id.txt_lable);
				holder.txt_items = (TextView) convertView
						.findViewById(R.id.textView);
				holder.ln_items = (LinearLayout) convertView
						.findViewById(R.id.section_name);
				holder.view_cancel = convertView
						.findViewById(R.id.view_cancel);
				holder.ln_main_row = (LinearLayout) convertView
						.findViewById(R.id.ln_mainView_row);
				convertView.setTag(holder);
			}

			else {

				holder = (Holder) convertView.getTag();

			}

			// A header entry shows only its section with the recipe name; an ingredient entry
			// shows only its item section.
			if (list_shopping.get(position).isFlag_title()) {

				Log.d("RowLog", "Position No. " + position);
				Log.d("RowLog",
						"Name  "
								+ list_shopping.get(position)
										.getIngredient_name());

				rec_id_main = list_shopping.get(position).getRecipe_id();

				holder.ln_header.setVisibility(View.VISIBLE);
				holder.txt_header.setText(""
						+ list_shopping.get(position).getRecipe_name());
				holder.ln_items.setVisibility(View.GONE);

			} else {

				holder.ln_items.setVisibility(View.VISIBLE);
				holder.ln_header.setVisibility(View.GONE);

			}

			// Paint flags are set in both branches because a recycled row may still carry
			// strike-through from its previous item.
			if (list_shopping.get(position).getIsDeleted() == 0) {

				holder.img_view.setBackgroundResource(R.drawable.ic_checkbox);
				holder.txt_items.setText(""
						+ list_shopping.get(position).getIngredient_name());
				holder.txt_items.setPaintFlags(0);

			} else {

				holder.txt_items.setText(""
						+ list_shopping.get(position).getIngredient_name());
				holder.txt_items.setPaintFlags(holder.txt_items
						.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
				holder.img_view
						.setBackgroundResource(R.drawable.ic_checkbox_active);

			}

			Log.d("ShoppingLog",
					"Name "
							+ list_shopping.get(position)
									.getIngredient_name());

			// The checkbox carries its row position as id and its text view as tag.
			holder.img_view.setId(position);
			holder.img_view.setTag(holder.txt_items);
			// The listener acts only on unchecked items; tapping a checked item again changes
			// nothing.
			holder.img_view.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The view id set above is the row position, so it indexes list_shopping
					// directly.
					int pos = v.getId();

					TextView text = (TextView) v.getTag();

					if (list_shopping.get(pos).getIsDeleted() == 0) {

						DBHelper db = new DBHelper(ShoppingListActivity.this);
						boolean flag = db
								.make_IsDelete(list_shopping.get(pos)
										.getShoppint_id());

						// The bean, icon and strike-through change only when the database update
						// reports success, so the screen matches the stored state.
						if (flag) {

							list_shopping.get(pos).setIsDeleted(1);

							v.setBackgroundResource(R.drawable.ic_checkbox_active);

							text.setPaintFlags(text.getPaintFlags()
									| Paint.STRIKE_THRU_TEXT_FLAG);

							int count = db.Check_sub_type_count(list_shopping
									.get(pos).getRecipe_id());

							Log.d("ShoppingLog", "Remains Count is " + count);

							// When no items remain for the recipe, its rows are deleted and the
							// list is rebuilt so the header disappears; otherwise the row is
							// updated in place without a reload.
							if (count == 0) {

								boolean flag1 = db
										.Delete_RC_Ing_shopping(list_shopping
												.get(pos).getRecipe_id());
								Log.d("ShoppingLog", "Delete" + flag1);
								if (flag1) {

									ListView_Call();

								}

							}

						}
					}

				}
			});

			return convertView;

		}

	}

}
