/*
 * Robolectric tests of the Shopping tab after three ingredients are added from two detail screens.
 * The list mixes header rows, one per recipe, with item rows beneath them. The tests check that
 * grouping, ticking, the removal of a recipe once all its items are ticked, the second adapter
 * ShoppingListAdapter_new, and the confirm-then-clear dialog.
 */
package com.example.dayjuicedetox.activity;

import static com.example.dayjuicedetox.activity.Flow.count;
import static com.example.dayjuicedetox.activity.Flow.hasBackground;
import static com.example.dayjuicedetox.activity.Flow.idle;
import static com.example.dayjuicedetox.activity.Flow.openRow;
import static com.example.dayjuicedetox.activity.Flow.recipes;
import static com.example.dayjuicedetox.activity.Flow.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TextView;

import com.example.dayjuicedetox.adapters.ShoppingListAdapter_new;
import com.garmerix.sevendayjuice.R;

import db_helper.DBHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The shopping list. */
@RunWith(RobolectricTestRunner.class)
public class ShoppingTest {

	/** Two items of Sunshine in a Cup (id 5) and one of Green Goodness (id 6), then the Shopping tab. */
	private static Activity shopping() throws Exception {
		// Rows 0 and 1 of Sunshine in a Cup and row 0 of Green Goodness, each tapped once, give
		// three Shopping rows.
		Activity sunshine = openRow(recipes(), "Sunshine in a Cup", RecipeDetailActivity.class);
		TableLayout rows = sunshine.findViewById(R.id.lvIngredients);
		rows.getChildAt(0).performClick();
		rows.getChildAt(1).performClick();
		Activity goodness = openRow(recipes(), "Green Goodness", RecipeDetailActivity.class);
		((TableLayout) goodness.findViewById(R.id.lvIngredients)).getChildAt(0).performClick();
		return tap(goodness, R.id.imgBtnShopping, ShoppingListActivity.class);
	}

	/**
	 * Builds a fresh row view from the adapter, so it shows the adapter's data at that moment.
	 */
	private static View row(Activity shopping, int position) {
		ListView list = shopping.findViewById(R.id.lvShoppingList);
		return list.getAdapter().getView(position, null, list);
	}

	/**
	 * The check box is the first child of an item row's section_name group.
	 */
	private static View checkBox(View row) {
		return ((ViewGroup) row.findViewById(R.id.section_name)).getChildAt(0);
	}

	private static int rows(Activity shopping) {
		return ((ListView) shopping.findViewById(R.id.lvShoppingList)).getAdapter().getCount();
	}

	@Test
	public void itemsAreGroupedUnderTheirRecipeNames() throws Exception {
		Activity shopping = shopping();
		// Two headers plus three items give 5 rows. Headers show section with txt_lable, and items
		// show section_name with textView.
		assertEquals(5, rows(shopping));
		String[] shown = { "Sunshine in a Cup", "2 oranges", "1 grapefruit", "Green Goodness", "1 cucumber" };
		for (int i = 0; i < 5; i++) {
			View row = row(shopping, i);
			boolean header = i == 0 || i == 3;
			assertEquals(header ? View.VISIBLE : View.GONE, row.findViewById(R.id.section).getVisibility());
			assertEquals(header ? View.GONE : View.VISIBLE, row.findViewById(R.id.section_name).getVisibility());
			int text = header ? R.id.txt_lable : R.id.textView;
			assertEquals(shown[i], ((TextView) row.findViewById(text)).getText().toString());
		}
	}

	@Test
	public void tickingStrikesTheItemAndTheLastOneRemovesItsRecipe() throws Exception {
		Activity shopping = shopping();
		View row = row(shopping, 1);
		// Ticking strikes the text through, swaps the icon and sets isDeleted to 1, but the row
		// stays in the list.
		checkBox(row).performClick();
		TextView item = row.findViewById(R.id.textView);
		assertTrue((item.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
		assertTrue(hasBackground(checkBox(row), R.drawable.ic_checkbox_active));
		assertFalse(hasBackground(checkBox(row), R.drawable.ic_checkbox));
		assertEquals(1, count(shopping, "select count(*) from Shopping where isDeleted = 1"));
		assertEquals(5, rows(shopping));

		// Row 4 is Green Goodness's only item. Ticking it leaves that recipe nothing unticked, so
		// all its Shopping rows are deleted and the list drops to 3 rows.
		checkBox(row(shopping, 4)).performClick();
		assertEquals(0, count(shopping, "select count(*) from Shopping where recipe_id = 6"));
		assertEquals(3, rows(shopping));
		assertEquals("Sunshine in a Cup", ((TextView) row(shopping, 0).findViewById(R.id.txt_lable)).getText());
	}

	@Test
	public void theOtherShoppingAdapterRedrawsATickedItemTicked() throws Exception {
		Activity shopping = shopping();
		// Built directly from the two rows of recipe 5. After position 0 is ticked, a newly drawn
		// view for it must show the active box.
		ShoppingListAdapter_new adapter = new ShoppingListAdapter_new(shopping,
				new DBHelper(shopping).Get_RC_Ing_shopping(5));
		checkBox(adapter.getView(0, null, null)).performClick();
		assertTrue(hasBackground(checkBox(adapter.getView(0, null, null)), R.drawable.ic_checkbox_active));
	}

	@Test
	public void clearAsksFirstAndOkayEmptiesTheList() throws Exception {
		Activity shopping = shopping();
		// The negative button keeps all 3 rows. The positive button deletes every row and leaves
		// the adapter empty.
		shopping.findViewById(R.id.ivClear).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertEquals(3, count(shopping, "select count(*) from Shopping"));

		shopping.findViewById(R.id.ivClear).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(0, count(shopping, "select count(*) from Shopping"));
		assertEquals(0, rows(shopping));
	}
}
