/*
 * Robolectric tests that drive the home screen and the seven-day calendar through taps, then check
 * both the views and the tbl_calendar rows in db_juice_detox. Flow supplies the navigation, the
 * waits and the SQL counts. Meal views are found by resource names built from a prefix, a day from
 * 1 to 7 and a meal suffix, so the layout ids must keep that pattern.
 */
package com.example.dayjuicedetox.activity;

import static com.example.dayjuicedetox.activity.Flow.count;
import static com.example.dayjuicedetox.activity.Flow.getStarted;
import static com.example.dayjuicedetox.activity.Flow.idle;
import static com.example.dayjuicedetox.activity.Flow.shows;
import static com.example.dayjuicedetox.activity.Flow.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import bean.RecipeBean;

import com.garmerix.sevendayjuice.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The home screen and the seven-day calendar. */
@RunWith(RobolectricTestRunner.class)
public class CalendarTest {
	/**
	 * Spelled exactly as the view id suffixes are built, e.g. rlDay1BreakFast.
	 */
	private static final String[] MEALS = { "BreakFast", "Lunch", "Dinner" };
	/**
	 * Counts ticked meals; completed is 1 once a meal has been ticked.
	 */
	private static final String TICKED = "select count(*) from tbl_calendar where completed = 1";

	/**
	 * Looks a view up by name at run time. For example, prefix ivChkBoxDay, day 2 and meal Lunch
	 * give the id named ivChkBoxDay2Lunch. An unknown name yields id 0, and findViewById then
	 * returns null.
	 */
	private static View meal(Activity calendar, String prefix, int day, String meal) {
		return calendar.findViewById(calendar.getResources().getIdentifier(prefix + day + meal, "id",
				calendar.getPackageName()));
	}

	private static void tick(Activity calendar, int day, String meal) {
		meal(calendar, "rlDay", day, meal).performClick();
	}

	@Test
	public void launcherShowsGetStartedUntilItIsTapped() throws Exception {
		// Before Get Started has been tapped, only Get Started shows; the continue button is
		// INVISIBLE rather than GONE.
		Activity home = StartApp.launch();
		assertEquals(View.VISIBLE, home.findViewById(R.id.imgBtnGetStarted).getVisibility());
		assertEquals(View.INVISIBLE, home.findViewById(R.id.imgBtnContinueDetox).getVisibility());
		assertEquals(View.GONE, home.findViewById(R.id.imgBtnStartNewDetox).getVisibility());

		// After Get Started, a fresh launch shows continue and start-new instead, so that choice
		// outlives the activity.
		getStarted();
		home = StartApp.launch();
		assertEquals(View.GONE, home.findViewById(R.id.imgBtnGetStarted).getVisibility());
		assertEquals(View.VISIBLE, home.findViewById(R.id.imgBtnContinueDetox).getVisibility());
		assertEquals(View.VISIBLE, home.findViewById(R.id.imgBtnStartNewDetox).getVisibility());
	}

	@Test
	public void getStartedStoresTwentyOneUntickedMeals() throws Exception {
		Activity calendar = getStarted();
		// 7 days times 3 meals give the 21 rows, none ticked yet.
		assertEquals(21, count(calendar, "select count(*) from tbl_calendar"));
		assertEquals(0, count(calendar, TICKED));
		// Exactly one row per day and meal; meal_time holds the localized string resource, not the
		// view suffix.
		for (int day = 1; day <= 7; day++)
			for (String meal : MEALS)
				assertEquals(1, count(calendar, "select count(*) from tbl_calendar where day = ? and meal_time = ?",
						String.valueOf(day), calendar.getString(meal.equals("BreakFast") ? R.string.Breakfast
								: meal.equals("Lunch") ? R.string.Lunch : R.string.Dinner)));
		calendar.findViewById(R.id.rlBack).performClick();
		assertTrue(calendar.isFinishing());
	}

	@Test
	public void mealsTickOnlyInOrderAndStayTickedOnContinue() throws Exception {
		Activity calendar = getStarted();
		// Dinner and lunch of day 1 before its breakfast are refused: nothing is stored and the
		// box keeps the plain icon.
		tick(calendar, 1, "Dinner");
		tick(calendar, 1, "Lunch");
		assertEquals(0, count(calendar, TICKED));
		assertTrue(shows((ImageView) meal(calendar, "ivChkBoxDay", 1, "Lunch"), R.drawable.ic_checkbox));

		// Order holds across days: lunch of day 2 is refused while day 1 is unfinished, so only
		// day 1's three meals count.
		tick(calendar, 1, "BreakFast");
		tick(calendar, 1, "Lunch");
		tick(calendar, 2, "Lunch");
		tick(calendar, 1, "Dinner");
		assertEquals(3, count(calendar, TICKED));
		assertTrue(shows((ImageView) meal(calendar, "ivChkBoxDay", 1, "Dinner"), R.drawable.ic_checkbox_active));

		// Continue rebuilds the calendar from stored ticks and adds no rows.
		Activity again = tap(StartApp.launch(), R.id.imgBtnContinueDetox, SevenDayCalendarActivity.class);
		for (String meal : MEALS)
			assertTrue(shows((ImageView) meal(again, "ivChkBoxDay", 1, meal), R.drawable.ic_checkbox_active));
		assertTrue(shows((ImageView) meal(again, "ivChkBoxDay", 2, "BreakFast"), R.drawable.ic_checkbox));
		assertEquals(21, count(again, "select count(*) from tbl_calendar"));
	}

	@Test
	public void startNewDetoxClearsEveryTick() throws Exception {
		Activity calendar = getStarted();
		tick(calendar, 1, "BreakFast");
		assertEquals(1, count(calendar, TICKED));

		// Start New empties the table at once. The calendar it opens then recreates the 21 rows
		// through work posted back to the main thread, so the test polls with until.
		Activity home = StartApp.launch();
		home.findViewById(R.id.imgBtnStartNewDetox).performClick();
		assertEquals(0, count(home, "select count(*) from tbl_calendar"));
		Flow.next(home, SevenDayCalendarActivity.class);
		Flow.until(() -> count(home, "select count(*) from tbl_calendar") == 21);
		assertEquals(0, count(home, TICKED));
	}

	@Test
	public void lastMealOffersRestartThatOkayResets() throws Exception {
		// Ticking all 21 meals in order raises the restart dialog after the last one.
		Activity calendar = getStarted();
		for (int day = 1; day <= 7; day++)
			for (String meal : MEALS)
				tick(calendar, day, meal);
		assertEquals(21, count(calendar, TICKED));

		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		// The negative button keeps every tick and leaves the calendar open.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertEquals(21, count(calendar, TICKED));
		assertFalse(calendar.isFinishing());

		// Tapping the last meal again raises the dialog once more. Its positive button clears
		// every tick but keeps the 21 rows, then closes the calendar.
		tick(calendar, 7, "Dinner");
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(21, count(calendar, "select count(*) from tbl_calendar"));
		assertEquals(0, count(calendar, TICKED));
		assertTrue(calendar.isFinishing());
	}

	@Test
	public void eachRecipeRowOpensItsNamedRecipe() throws Exception {
		Activity calendar = getStarted();
		// Rows rl1 to rl21 each start the detail screen. The RecipeBean it carries must have a
		// real id, ingredients, and a name that, trimmed, equals the row's first child text.
		for (int n = 1; n <= 21; n++) {
			View row = calendar.findViewById(calendar.getResources().getIdentifier("rl" + n, "id",
					calendar.getPackageName()));
			row.performClick();
			Intent intent = shadowOf(calendar).getNextStartedActivity();
			assertEquals(RecipeDetailActivity.class.getName(), intent.getComponent().getClassName());
			RecipeBean recipe = (RecipeBean) intent.getSerializableExtra("recipeBean");
			String shown = ((TextView) ((ViewGroup) row).getChildAt(0)).getText().toString();
			assertEquals(shown, recipe.getName().trim());
			assertTrue(recipe.getId() > 0 && recipe.getIngredients().length() > 0);
		}
		// Looking the recipes up filled the recipe tables beside the calendar and left it alone.
		assertEquals(21, count(calendar, "select count(*) from tbl_calendar"));
	}
}
