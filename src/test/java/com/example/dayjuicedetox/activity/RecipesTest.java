/*
 * Robolectric tests of the Recipes tab: its shipped recipes in alphabetical order, the search box
 * with its cancel view, the A-Z SideBar, opening a row, and the favourites screen. Counts and
 * names are tied to the recipe data shipped in assets, and each test starts from an empty search
 * and no favourites.
 */
package com.example.dayjuicedetox.activity;

import static com.example.dayjuicedetox.activity.Flow.idle;
import static com.example.dayjuicedetox.activity.Flow.openRow;
import static com.example.dayjuicedetox.activity.Flow.recipes;
import static com.example.dayjuicedetox.activity.Flow.tap;
import static com.example.dayjuicedetox.activity.Flow.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import bean.RecipeBean;

import com.garmerix.sevendayjuice.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The recipe list with its search and index, and the favourites. */
@RunWith(RobolectricTestRunner.class)
public class RecipesTest {
	/**
	 * Number of recipes in the shipped data file.
	 */
	private static final int SHIPPED = 19;

	private static ListView list(Activity activity) {
		return activity.findViewById(R.id.myListView);
	}

	@Test
	public void recipesTabListsEveryShippedRecipe() throws Exception {
		ListView list = list(recipes());
		assertEquals(SHIPPED, list.getCount());
		// The list is alphabetical, so this is the first name.
		assertEquals("Apples, Pears and Cherries for Aging", list.getItemAtPosition(0));
	}

	@Test
	public void searchNarrowsTheListAndCancelRestoresIt() throws Exception {
		Activity recipes = recipes();
		View cancel = recipes.findViewById(R.id.ivCancel);
		assertEquals(View.GONE, cancel.getVisibility());

		((EditText) recipes.findViewById(R.id.etSearch)).setText("green");
		// The filter result arrives through the main looper, so the count is polled. green keeps
		// the two names whose word Green starts them.
		until(() -> list(recipes).getCount() == 2);
		for (int i = 0; i < 2; i++)
			assertTrue(((String) list(recipes).getItemAtPosition(i)).startsWith("Green "));
		// Cancel shows only while there is search text.
		assertEquals(View.VISIBLE, cancel.getVisibility());

		((EditText) recipes.findViewById(R.id.etSearch)).setText("nothing like this");
		until(() -> list(recipes).getCount() == 0);

		// Cancel clears the text, restores the full list and hides itself again.
		cancel.performClick();
		idle();
		assertEquals(SHIPPED, list(recipes).getCount());
		assertEquals(View.GONE, cancel.getVisibility());
		assertEquals("", ((EditText) recipes.findViewById(R.id.etSearch)).getText().toString());
	}

	@Test
	public void sideBarMovesTheListToTheLetter() throws Exception {
		Activity recipes = recipes();
		View bar = recipes.findViewById(R.id.sideBar);
		// 3.5 bands down hits the middle of band 3, the letter D, so rounding cannot slip to C or
		// E. D's first recipe is Dark, Sweet and Tangy.
		float d = bar.getHeight() * 3.5f / 26;
		long now = SystemClock.uptimeMillis();
		bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, d, 0));
		idle();
		assertEquals("Dark, Sweet and Tangy", list(recipes).getItemAtPosition(list(recipes).getFirstVisiblePosition()));
	}

	@Test
	public void tappingARowOpensThatRecipe() throws Exception {
		// The detail intent carries the whole RecipeBean, benefits included.
		RecipeDetailActivity detail = openRow(recipes(), "Green Goodness", RecipeDetailActivity.class);
		RecipeBean recipe = (RecipeBean) detail.getIntent().getSerializableExtra("recipeBean");
		assertEquals("Green Goodness", recipe.getName());
		assertTrue(recipe.getBenefits().length() > 0);
	}

	@Test
	public void favouritesListExactlyTheMarkedRecipesAndGoBack() throws Exception {
		Activity favourites = tap(recipes(), R.id.ivFavoriteRecipe, FavoriteActivity.class);
		assertEquals(0, list(favourites).getCount());

		RecipeDetailActivity detail = openRow(recipes(), "Citrus Mint Juice", RecipeDetailActivity.class);
		// Citrus Mint Juice is the kind whose favourite toggle is imageView3.
		detail.findViewById(R.id.imageView3).performClick();
		favourites = tap(recipes(), R.id.ivFavoriteRecipe, FavoriteActivity.class);
		assertEquals(1, list(favourites).getCount());
		assertEquals("Citrus Mint Juice", list(favourites).getItemAtPosition(0));
		openRow(favourites, "Citrus Mint Juice", RecipeDetailActivity.class);

		// Back from favourites starts the Recipes tab as a new screen, and tap checks it is
		// started exactly once.
		tap(favourites, R.id.ivRecipeDetailBack, RecipeActivity.class);
	}
}
