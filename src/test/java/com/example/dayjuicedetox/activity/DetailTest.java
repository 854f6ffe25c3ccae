/*
 * Robolectric tests of the recipe detail screen, reached from the Recipes tab by name, and of the
 * full-image screen it opens. They check the two ViewFlipper pages, the ingredient rows that add
 * to or remove from the Shopping table, the favourite toggle stored in Recipe.Isfavorite, and the
 * share chooser. Expected texts, images and ids come from the shipped recipe data; e.g. Carrot,
 * Apple, Ginger Juice is recipe 4, with three ingredients.
 */
package com.example.dayjuicedetox.activity;

import static com.example.dayjuicedetox.activity.Flow.count;
import static com.example.dayjuicedetox.activity.Flow.hasBackground;
import static com.example.dayjuicedetox.activity.Flow.openRow;
import static com.example.dayjuicedetox.activity.Flow.recipes;
import static com.example.dayjuicedetox.activity.Flow.shows;
import static com.example.dayjuicedetox.activity.Flow.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.garmerix.sevendayjuice.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A recipe's detail and its full image. */
@RunWith(RobolectricTestRunner.class)
public class DetailTest {
	/**
	 * Counts the Shopping rows of one recipe id, passed as a string argument.
	 */
	private static final String ON_LIST = "select count(*) from Shopping where recipe_id = ?";

	private static RecipeDetailActivity open(String name) throws Exception {
		return openRow(recipes(), name, RecipeDetailActivity.class);
	}

	private static ViewGroup rows(Activity detail) {
		return detail.findViewById(R.id.lvIngredients);
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void detailShowsTheRecipeOnTwoPages() throws Exception {
		// Page 0 shows the name, the benefit, picture a4b and one table row per ingredient, in
		// data order.
		Activity detail = open("Carrot, Apple, Ginger Juice");
		assertEquals("Carrot, Apple, Ginger Juice", text(detail, R.id.tvRecipeName));
		assertEquals("Beta-carotene and ginger to warm up the morning.", text(detail, R.id.tvRecipeBenefit));
		assertTrue(hasBackground(detail.findViewById(R.id.ivRecipe), R.drawable.a4b));
		assertEquals(3, rows(detail).getChildCount());
		assertEquals("1 inch ginger root", ((TextView) rows(detail).getChildAt(2).findViewById(R.id.tvIngredientName))
				.getText().toString());

		// Instructions flips to page 1, whose texts keep real line breaks and must not contain the
		// text AAAAA; Ingredients flips back to page 0.
		ViewFlipper pages = detail.findViewById(R.id.vfRecipeDetail);
		detail.findViewById(R.id.btnInstructions).performClick();
		assertEquals(1, pages.getDisplayedChild());
		assertEquals("Preparation: 10 minutes\nServes: 2", text(detail, R.id.tvTimings));
		assertTrue(text(detail, R.id.tvDirections).contains(".\nFeed everything"));
		assertFalse(text(detail, R.id.tvDirections).contains("AAAAA"));
		detail.findViewById(R.id.btnIngredients).performClick();
		assertEquals(0, pages.getDisplayedChild());
		detail.findViewById(R.id.ivRecipeDetailBack).performClick();
		assertTrue(detail.isFinishing());
	}

	@Test
	public void ingredientRowsAddToAndRemoveFromTheShoppingList() throws Exception {
		Activity detail = open("Carrot, Apple, Ginger Juice");
		// A row toggles: the first tap inserts exactly one Shopping row and sets the added icon,
		// and the second tap deletes it.
		rows(detail).getChildAt(0).performClick();
		assertEquals(1, count(detail, "select count(*) from Shopping where recipe_id = ? and ingredient_name = ?", "4",
				"4 carrots"));
		assertTrue(hasBackground(rows(detail).getChildAt(0).findViewById(R.id.ivIngredientsCb), R.drawable.ic_cb_added));
		rows(detail).getChildAt(0).performClick();
		assertEquals(0, count(detail, ON_LIST, "4"));

		// Add All after one row is already listed still ends with 3 rows, because
		// Insert_Recipe_Ing skips a recipe and ingredient pair that is already present.
		rows(detail).getChildAt(1).performClick();
		detail.findViewById(R.id.imgbtnAddAll).performClick();
		assertEquals(3, count(detail, ON_LIST, "4"));

		// A fresh detail screen reads the list back from the table, so all three rows show added.
		Activity again = open("Carrot, Apple, Ginger Juice");
		for (int i = 0; i < 3; i++)
			assertTrue(hasBackground(rows(again).getChildAt(i).findViewById(R.id.ivIngredientsCb), R.drawable.ic_cb_added));
	}

	@Test
	public void favouriteToggleIsStoredForBothKindsOfRecipe() throws Exception {
		// Green Leafy (id 1) is on the list that uses imageView2, Celery Kale (id 3) uses imageView3.
		Activity leafy = open("Green Leafy Vegetable Juice");
		// This kind of recipe shows a heart on imageView2: ic_like_1 when unmarked and ic_like
		// once marked. The click writes 1 to Isfavorite.
		ImageView heart = leafy.findViewById(R.id.imageView2);
		assertTrue(shows(heart, R.drawable.ic_like_1));
		heart.performClick();
		assertTrue(shows(heart, R.drawable.ic_like));
		assertEquals(1, count(leafy, "select Isfavorite from Recipe where ID = 1"));

		Activity kale = open("Celery, Kale, Mint and Pears Juice");
		ImageView black = kale.findViewById(R.id.imageView3);
		// The other kind hides imageView2 and toggles between the black add and go icons on
		// imageView3.
		assertEquals(android.view.View.GONE, kale.findViewById(R.id.imageView2).getVisibility());
		assertTrue(shows(black, R.drawable.add_to_fav_black));
		black.performClick();
		assertTrue(shows(black, R.drawable.go_to_fav_black));
		assertEquals(2, count(kale, "select count(*) from Recipe where Isfavorite = 1"));

		// Each screen still updates its own recipe's row, so both favourites return to 0 and the
		// heart redraws unmarked.
		heart.performClick();
		black.performClick();
		assertEquals(0, count(kale, "select count(*) from Recipe where Isfavorite = 1"));
		assertTrue(shows(heart, R.drawable.ic_like_1));
	}

	@Test
	public void shareSendsTheShareTextThroughAChooser() throws Exception {
		// Share wraps an ACTION_SEND carrying the R.string.Share text in a chooser, and the inner
		// intent is read back through EXTRA_INTENT.
		Activity detail = open("Green Goodness");
		detail.findViewById(R.id.ivRecipeDetailShare).performClick();
		Intent chooser = shadowOf(detail).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(detail.getString(R.string.Share), send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void pictureOpensTheFullImageWhichClosesOnBackAndShares() throws Exception {
		// The picture opens FullImageActivity with the same drawable, a6, as its background.
		Activity full = tap(open("Green Goodness"), R.id.ivRecipe, FullImageActivity.class);
		assertTrue(hasBackground(full.findViewById(R.id.ivFullImage), R.drawable.a6));

		full.findViewById(R.id.ivFullImgShare).performClick();
		Intent chooser = shadowOf(full).getNextStartedActivity();
		assertEquals(full.getString(R.string.Share),
				((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

		// Both the back view and a tap on the image itself close the full-image screen.
		full.findViewById(R.id.ivFullImgBack).performClick();
		assertTrue(full.isFinishing());
		Activity again = tap(open("Green Goodness"), R.id.ivRecipe, FullImageActivity.class);
		again.findViewById(R.id.ivFullImage).performClick();
		assertTrue(again.isFinishing());
	}
}
