/*
 * Shows one recipe passed in as a serialized RecipeBean: its picture, name, benefits, timings,
 * directions and an ingredient checklist tied to the shopping list in the database. onCreate binds
 * the views and fills the text. Ingrediants then builds alIngredients by matching each ingredient
 * line against the recipe's stored shopping rows, and Call_List_Ingrad turns that list into table
 * rows. Row taps and the add-all button write inserts or deletes through DBHelper and keep
 * alIngredients and the row icons in step. One click handler also covers favourites, sharing, the
 * two content tabs and the bottom navigation tabs.
 */
package com.example.dayjuicedetox.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import bean.IngredientsBean;
import bean.RecipeBean;
import bean.Shopping_Bean;

import com.garmerix.sevendayjuice.R;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.mobsandgeeks.ui.TypefaceTextView;

import db_helper.DBHelper;

import java.util.ArrayList;

public class RecipeDetailActivity extends Activity implements OnClickListener {
	private ViewFlipper vf;
	private Intent tabIntent;
	ImageView iv;
	TableLayout table_view;
	LinearLayout LL;
	/**
	 * One entry per ingredient line, in display order; each index is also the id of its table row,
	 * so the list must not be reordered or resized between building the table and a row tap.
	 */
	private ArrayList<IngredientsBean> alIngredients;
	private IngredientsBean ingredientsBean;
	private RecipeBean recipeBean;
	private AdView ad;
	private final String unitId = "ca-app-pub-XXXXXXXXXXXXXXXX/NNNNNNNNNN";

	int i = 0;
	/**
	 * Shopping rows saved for this recipe; replaced on every Ingrediants call and used only to
	 * decide which ingredients start checked.
	 */
	ArrayList<Shopping_Bean> list_shop = new ArrayList<Shopping_Bean>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recipe_detail);

		ad = new AdView(this, AdSize.BANNER, unitId);
		// Locate the banner container in the layout
		LinearLayout layout = (LinearLayout) findViewById(R.id.LL);

		// Add the adView to it
		layout.addView(ad);

		// Initiate a generic request to load it with an ad
		AdRequest request = new AdRequest();

		ad.loadAd(request);

		// Starts on the ingredients tab; the tab strip background and the flipper's first child
		// must agree, and the two tab buttons keep them matched later.
		setTopTabBg(true);

		vf = (ViewFlipper) findViewById(R.id.vfRecipeDetail);
		vf.setDisplayedChild(0);

		table_view = (TableLayout) findViewById(R.id.lvIngredients);

		ImageButton IB = (ImageButton) findViewById(R.id.imgBtnRecipes);
		// Highlights the recipes icon in the bottom tab bar, marking the tab this screen belongs
		// to.
		IB.setImageDrawable(getResources().getDrawable(R.drawable.ic_tab_recipes_active));

		LL = (LinearLayout) findViewById(R.id.linearLayout);
		LL.setBackgroundResource(R.drawable.tab_2);

		findViewById(R.id.ivRecipe).setOnClickListener(this);
		findViewById(R.id.btnIngredients).setOnClickListener(this);
		findViewById(R.id.btnInstructions).setOnClickListener(this);
		findViewById(R.id.ivRecipeDetailShare).setOnClickListener(this);
		findViewById(R.id.ivRecipeDetailBack).setOnClickListener(this);

		findViewById(R.id.imgBtn7days).setOnClickListener(this);
		findViewById(R.id.imgBtnRecipes).setOnClickListener(this);
		findViewById(R.id.imgBtnShopping).setOnClickListener(this);
		findViewById(R.id.imgBtnFaq).setOnClickListener(this);
		findViewById(R.id.imgBtnExtras).setOnClickListener(this);
		findViewById(R.id.imageView2).setOnClickListener(this);

		findViewById(R.id.imageView3).setOnClickListener(this);
		findViewById(R.id.imgbtnAddAll).setOnClickListener(this);

		Intent getIntent = getIntent();
		list_shop = new ArrayList<Shopping_Bean>();

		// The extra is required: without it recipeBean is null and the next line throws, and every
		// later handler reads this bean.
		recipeBean = (RecipeBean) getIntent.getSerializableExtra("recipeBean");
		int id = recipeBean.getId();
		ImageView img_thumb = (ImageView) findViewById(R.id.ivRecipe);
		// The picture is found by drawable name, e.g. id 7 looks up "a7b"; getIdentifier returns 0
		// when no such drawable exists.
		img_thumb.setBackgroundResource(getResources().getIdentifier("a" + recipeBean.getId() + "b", "drawable",
				getApplicationContext().getPackageName()));

		// Recipes outside this list use black text and the black favourite icon
		if (id == 1 || id == 2 || id == 11 || id == 13 || id == 16 || id == 17 || id == 20 || id == 21 || id == 22
				|| id == 28 || id == 29 || id == 30 || id == 31 || id == 33 || id == 34 || id == 36 || id == 41
				|| id == 42 || id == 43 || id == 44 || id == 49 || id == 50 || id == 52 || id == 55 || id == 56
				|| id == 57 || id == 58 || id == 64 || id == 65 || id == 67 || id == 71 || id == 75 || id == 84
				|| id == 85 || id == 88 || id == 89 || id == 91 || id == 93 || id == 94 || id == 98 || id == 99) {

			// An isFavorite of 0 means not a favourite, and any other value shows the filled icon;
			// the same 0 test drives both toggles in onClick.
			if (recipeBean.getIsFavorite() == 0) {

				((ImageView) findViewById(R.id.imageView2)).setImageResource(R.drawable.ic_like_1);
			} else {
				((ImageView) findViewById(R.id.imageView2)).setImageResource(R.drawable.ic_like);
			}

		} else {

			TextView tvrn = (TextView) findViewById(R.id.tvRecipeName);
			TextView tvbn = (TextView) findViewById(R.id.tvRecipeBenefit);
			tvrn.setTextColor(Color.BLACK);
			tvbn.setTextColor(Color.BLACK);

			(iv = (ImageView) findViewById(R.id.imageView3)).setVisibility(View.VISIBLE);
			(iv = (ImageView) findViewById(R.id.imageView2)).setVisibility(View.GONE);

			if (recipeBean.getIsFavorite() == 0) {
				((ImageView) findViewById(R.id.imageView3)).setImageResource(R.drawable.add_to_fav_black);
			} else {
				((ImageView) findViewById(R.id.imageView3)).setImageResource(R.drawable.go_to_fav_black);
			}
		}

		((TextView) findViewById(R.id.tvRecipeName)).setText(recipeBean.getName());
		((TextView) findViewById(R.id.tvRecipeBenefit)).setText(recipeBean.getBenefits().trim()
				.replaceFirst("\\s+$", ""));

		// Must run after recipeBean and table_view are set, because it reads the recipe's id and
		// ingredient text and fills the table.
		Ingrediants();

		Log.d("Log", "Ingredients :: " + recipeBean.getIngredients());

		// Stored text marks line breaks with the literal AAAAA; timings drop only trailing
		// whitespace, while directions are trimmed at both ends.
		String timings = recipeBean.getTimings().replaceFirst("\\s+$", "").replace("AAAAA", "\n");
		((TextView) findViewById(R.id.tvTimings)).setText(timings);
		String directions = recipeBean.getDirections().trim().replace("AAAAA", "\n");
		((TextView) findViewById(R.id.tvDirections)).setText(directions);

	}

	/**
	 * Rebuilds alIngredients, then redraws the table. Example: "Apple AAAAA 2 Kale" becomes the
	 * lines "Apple" and "2 Kale", and "Apple" starts checked if a saved row is named "apple",
	 * since names are compared ignoring case. An empty ingredients string still yields one blank
	 * row, and two adjacent markers leave a blank item between their neighbours.
	 */
	public void Ingrediants() {
		DBHelper db = new DBHelper(this);
		list_shop = db.Get_RC_Ing_shopping(recipeBean.getId());
		String[] splitIngredients = recipeBean.getIngredients().trim().replace("AAAAA", "\n").split("\n");

		alIngredients = new ArrayList<IngredientsBean>();

		for (int i = 0; i < splitIngredients.length; i++) {
			ingredientsBean = new IngredientsBean();
			ingredientsBean.setIngredientName(splitIngredients[i].trim());
			Log.d("Log", "should be added : " + splitIngredients[i]);
			boolean flag = false;

			// Stops at the first saved row with the same name; a match only sets the checked flag,
			// so duplicate names in either list change nothing here.
			for (int j = 0; j < list_shop.size(); j++) {

				if (ingredientsBean.getIngredientName().equalsIgnoreCase(list_shop.get(j).getIngredient_name())) {

					flag = true;
					break;
				}

			}

			if (flag) {
				ingredientsBean.setChecked(true);

			}

			alIngredients.add(ingredientsBean);

		}

		Call_List_Ingrad();

	}

	public void Call_List_Ingrad() {

		// Clears the old rows first, so repeated calls from onResume and add-all do not stack
		// copies.
		table_view.removeAllViews();

		for (int j = 0; j < alIngredients.size(); j++) {

			RelativeLayout view = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.row_ingredients_new,
					null);
			TypefaceTextView txt_name = (TypefaceTextView) view.findViewById(R.id.tvIngredientName);
			Button btn_img = (Button) view.findViewById(R.id.ivIngredientsCb);

			txt_name.setText("" + alIngredients.get(j).getIngredientName());

			if (alIngredients.get(j).isChecked()) {
				btn_img.setBackgroundResource(R.drawable.ic_cb_added);
			} else {

				btn_img.setBackgroundResource(R.drawable.ic_cb_add);
			}

			// The row id is the list index and the tag is its button, so the listener below finds
			// both the item and the icon without searching.
			view.setId(j);
			view.setTag(btn_img);
			view.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					int pos = v.getId();
					Button btn_img = (Button) v.getTag();

					DBHelper db = new DBHelper(RecipeDetailActivity.this);
					db.getWritableDatabase();

					// A checked item is deleted from the shopping table by recipe id and name; an
					// unchecked one is inserted along with the recipe name. The flag and icon
					// change along with the database, so no table rebuild is needed.
					if (alIngredients.get(pos).isChecked()) {
						btn_img.setBackgroundResource(R.drawable.ic_cb_add);
						alIngredients.get(pos).setChecked(false);
						db.Delete_RC_Ing(recipeBean.getId(), alIngredients.get(pos).getIngredientName());

					} else {
						db.Insert_Recipe_Ing(recipeBean.getId(), alIngredients.get(pos).getIngredientName(),
								recipeBean.getName());
						alIngredients.get(pos).setChecked(true);
						btn_img.setBackgroundResource(R.drawable.ic_cb_added);
					}
				}
			});

			table_view.addView(view);

		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.ivRecipeDetailBack:
			// Ends this screen the same way the back key would.
			super.onBackPressed();
			break;
		case R.id.ivRecipeDetailShare:
			// Shares a fixed text from string resources, not the recipe's own details.
			Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
			shareIntent.setType("text/plain");
			shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, getString(R.string.Share));
			startActivity(Intent.createChooser(shareIntent, "Share Via..."));
			break;
		case R.id.ivRecipe:
			tabIntent = new Intent(this, FullImageActivity.class);
			// The full-image screen gets only the recipe id, under the key imgId.
			tabIntent.putExtra("imgId", recipeBean.getId());
			tabIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION
					| Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivityForResult(tabIntent, 0);
			overridePendingTransition(0, 0);
			break;
		case R.id.imageView2:

			// The database and recipeBean are updated together, so the next tap reads the new
			// state and reverses it; imageView3 below is the same toggle with the black icons.
			DBHelper db = new DBHelper(this);

			if (recipeBean.getIsFavorite() == 0) {
				db.make_favorite(recipeBean.getId(), 1);
				((ImageView) findViewById(R.id.imageView2)).setImageResource(R.drawable.ic_like);
				recipeBean.setIsFavorite(1);
			} else {
				db.make_favorite(recipeBean.getId(), 0);
				((ImageView) findViewById(R.id.imageView2)).setImageResource(R.drawable.ic_like_1);
				recipeBean.setIsFavorite(0);
			}

			break;
		case R.id.imageView3:

			DBHelper db1 = new DBHelper(this);

			if (recipeBean.getIsFavorite() == 0) {
				db1.make_favorite(recipeBean.getId(), 1);
				((ImageView) findViewById(R.id.imageView3)).setImageResource(R.drawable.go_to_fav_black);
				recipeBean.setIsFavorite(1);
			} else {
				db1.make_favorite(recipeBean.getId(), 0);
				((ImageView) findViewById(R.id.imageView3)).setImageResource(R.drawable.add_to_fav_black);
				recipeBean.setIsFavorite(0);
			}

			break;
		case R.id.btnIngredients:
			// Each content tab sets the strip background and the flipper child as a pair.
			setTopTabBg(true);
			vf.setDisplayedChild(0);
			break;
		case R.id.btnInstructions:
			setTopTabBg(false);
			vf.setDisplayedChild(1);
			break;
		case R.id.imgbtnAddAll:

			DBHelper db2 = new DBHelper(this);

			// Marks and inserts every ingredient, including ones already checked, then rebuilds
			// the table so every row shows the added icon.
			for (int i = 0; i < alIngredients.size(); i++) {
				alIngredients.get(i).setChecked(true);
				db2.Insert_Recipe_Ing(recipeBean.getId(), alIngredients.get(i).getIngredientName(),
						recipeBean.getName());
			}

			Call_List_Ingrad();
			break;

		case R.id.imgBtn7days:
			// Bottom tabs start their screen with the same flags and a zero transition, so
			// switching tabs shows no animation.
			tabIntent = new Intent(this, SevenDaysActivity.class);
			tabIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION
					| Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivityForResult(tabIntent, 0);
			overridePendingTransition(0, 0);
			break;
		case R.id.imgBtnRecipes:
			tabIntent = new Intent(this, RecipeActivity.class);
			tabIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION
					| Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivityForResult(tabIntent, 0);
			overridePendingTransition(0, 0);
			break;
		case R.id.imgBtnShopping:
			tabIntent = new Intent(this, ShoppingListActivity.class);
			tabIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION
					| Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivityForResult(tabIntent, 0);
			overridePendingTransition(0, 0);
			break;
		case R.id.imgBtnFaq:
			tabIntent = new Intent(this, FAQActivity.class);
			tabIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION
					| Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivityForResult(tabIntent, 0);
			overridePendingTransition(0, 0);
			break;
		case R.id.imgBtnExtras:
			tabIntent = new Intent(this, ExtrasActivity.class);
			tabIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION
					| Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivityForResult(tabIntent, 0);
			overridePendingTransition(0, 0);
			break;
		default:
			break;
		}
	}

	/**
	 * Swaps only the tab strip's background image; the caller must also show the matching flipper
	 * child.
	 */
	private void setTopTabBg(boolean isIngredients) {
		if (isIngredients) {
			findViewById(R.id.llRecipeDetailTabs).setBackgroundResource(R.drawable.ic_tab_ingredients);
		} else {
			findViewById(R.id.llRecipeDetailTabs).setBackgroundResource(R.drawable.ic_tab_instructions);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads from the database each time the screen comes back, so rows added or removed on
		// another screen show the current checks.
		Ingrediants();

	}

}
