/*
 * Checks navigation by clicking views and reading the activity that Robolectric recorded as
 * started by the clicked screen. The helper started() is shared by all three tests and fails if
 * one click starts more than one activity. The tab test builds nine screens through
 * StartApp.launch and the Flow helpers, then presses all five tabs on each. The other tests check
 * the FAQ website link and that each Extras button opens a different web link.
 */
package com.example.dayjuicedetox.activity;

import static com.example.dayjuicedetox.activity.Flow.getStarted;
import static com.example.dayjuicedetox.activity.Flow.openRow;
import static com.example.dayjuicedetox.activity.Flow.recipes;
import static com.example.dayjuicedetox.activity.Flow.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.garmerix.sevendayjuice.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

/** The FAQ link, the Extras links and the tab bar of every screen. */
@RunWith(RobolectricTestRunner.class)
public class TabsTest {
	/**
	 * TABS and OPENS are parallel arrays: pressing TABS[i] must open OPENS[i], so reordering one
	 * means reordering the other.
	 */
	private static final int[] TABS = { R.id.imgBtn7days, R.id.imgBtnRecipes, R.id.imgBtnShopping, R.id.imgBtnFaq,
			R.id.imgBtnExtras };
	private static final Class<?>[] OPENS = { SevenDaysActivity.class, RecipeActivity.class,
			ShoppingListActivity.class, FAQActivity.class, ExtrasActivity.class };

	/**
	 * Returns null when the click started nothing. The second getNextStartedActivity reads the
	 * next recorded start, so a click that starts two activities fails here.
	 */
	private static Intent started(Activity from, int viewId) {
		from.findViewById(viewId).performClick();
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNull("started twice", shadowOf(from).getNextStartedActivity());
		return intent;
	}

	@Test
	public void everyTabOfEveryScreenOpensItsScreen() throws Exception {
		Activity home = StartApp.launch();
		Activity recipes = recipes();
		Activity detail = openRow(recipes, "Green Goodness", RecipeDetailActivity.class);
		// The screens are, in order: home, the get-started screen, recipes, favorites, a recipe
		// detail, its full image, shopping list, FAQ and Extras. own is parallel to this array.
		Activity[] screens = { home, getStarted(), recipes, tap(recipes, R.id.ivFavoriteRecipe, FavoriteActivity.class),
				detail, tap(detail, R.id.ivRecipe, FullImageActivity.class),
				tap(home, R.id.imgBtnShopping, ShoppingListActivity.class), tap(home, R.id.imgBtnFaq, FAQActivity.class),
				tap(home, R.id.imgBtnExtras, ExtrasActivity.class) };
		// A screen's own tab may do nothing; every other tab opens its screen.
		Class<?>[] own = { SevenDaysActivity.class, SevenDaysActivity.class, RecipeActivity.class,
				RecipeActivity.class, RecipeActivity.class, RecipeActivity.class, ShoppingListActivity.class,
				FAQActivity.class, ExtrasActivity.class };
		for (int s = 0; s < screens.length; s++) {
			for (int t = 0; t < TABS.length; t++) {
				Intent intent = started(screens[s], TABS[t]);
				// The message names the screen and the tab index, so a failure points to the exact
				// button.
				String where = screens[s].getClass().getSimpleName() + " tab " + t;
				// A click that opens nothing passes only on the screen's own tab. For example, on
				// recipes (s=2) tab 1 gives OPENS[1] = RecipeActivity = own[2], so it passes,
				// while tab 0 gives SevenDaysActivity and fails. If the own tab does open
				// something, it must be that same class.
				if (intent == null)
					assertEquals(where, own[s], OPENS[t]);
				else
					assertEquals(where, OPENS[t].getName(), intent.getComponent().getClassName());
			}
		}
	}

	@Test
	public void faqLinkOpensTheWebsite() throws Exception {
		// Launches home, opens the FAQ tab, then clicks the website link on that screen.
		Intent view = started(tap(StartApp.launch(), R.id.imgBtnFaq, FAQActivity.class), R.id.websitelink);
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		// Requires the browsable category, as well as ACTION_VIEW and the exact URL.
		assertTrue(view.hasCategory(Intent.CATEGORY_BROWSABLE));
		assertEquals("http://app-maker.example/", view.getDataString());
	}

	@Test
	public void eachExtrasButtonOpensItsOwnLink() throws Exception {
		Activity extras = tap(StartApp.launch(), R.id.imgBtnExtras, ExtrasActivity.class);
		int[] items = { R.id.imgbtnCuisinartCitrusJuicer, R.id.imgbtnNutribulletProSeries,
				R.id.imgbtnBrevilleCompactJuiceExtactor, R.id.imgbtnNinjaMasterPrep,
				R.id.imgbtnCamelbakEddySportsBottle, R.id.imgbtnOXOGoodGripSwivelPeeler, R.id.imgbtnOXOGoodGripCorer,
				R.id.imgbtnTritanJuiceStorageContainer, R.id.imgbtnKotobukiFruitKnife, R.id.imgbtnFruitBasket };
		// Each button's URL goes into a set. The size check after the loop fails if two buttons
		// share a link, since duplicates collapse into one entry.
		Set<String> links = new HashSet<String>();
		for (int item : items) {
			Intent view = started(extras, item);
			assertEquals(Intent.ACTION_VIEW, view.getAction());
			// Every link must be plain http with a URL as its data; a missing data string would
			// fail here with an exception.
			assertTrue(view.getDataString().startsWith("http://"));
			links.add(view.getDataString());
		}
		assertEquals(items.length, links.size());
	}
}
