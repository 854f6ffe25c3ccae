package com.example.dayjuicedetox.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import com.garmerix.sevendayjuice.R;

import java.util.function.BooleanSupplier;

/** Moves through the app as a user does: taps, and the screens that the taps start. */
final class Flow {

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Waits for work that another thread posts back to the main thread. */
	static void until(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			idle();
		}
		assertTrue(done.getAsBoolean());
	}

	/** Taps a view and opens the screen that the tap started, which must be the given one. */
	static <T extends Activity> T tap(Activity from, int viewId, Class<T> expected) {
		from.findViewById(viewId).performClick();
		return next(from, expected);
	}

	static <T extends Activity> T next(Activity from, Class<T> expected) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		assertNull("started twice", shadowOf(from).getNextStartedActivity());
		T activity = Robolectric.buildActivity(expected, intent).setup().get();
		idle();
		return activity;
	}

	/** Home, Get Started, and the calendar once its meals are made. */
	static SevenDayCalendarActivity getStarted() throws Exception {
		SevenDayCalendarActivity calendar = tap(StartApp.launch(), R.id.imgBtnGetStarted,
				SevenDayCalendarActivity.class);
		until(() -> !ShadowDialog.getLatestDialog().isShowing());
		return calendar;
	}

	static SQLiteDatabase db(Activity activity) {
		return activity.openOrCreateDatabase("db_juice_detox", 0, null);
	}

	static int count(Activity activity, String sql, String... args) {
		Cursor c = db(activity).rawQuery(sql, args);
		c.moveToFirst();
		int n = c.getInt(0);
		c.close();
		return n;
	}

	static boolean shows(ImageView view, int drawable) {
		return same(view.getDrawable(), view, drawable);
	}

	static boolean hasBackground(View view, int drawable) {
		return same(view.getBackground(), view, drawable);
	}

	private static boolean same(Drawable shown, View view, int drawable) {
		return shown != null && shown.getConstantState() == view.getContext().getDrawable(drawable).getConstantState();
	}

	/** The Recipes tab, opened from the home screen. */
	static RecipeActivity recipes() throws Exception {
		return tap(StartApp.launch(), R.id.imgBtnRecipes, RecipeActivity.class);
	}

	/** Taps the row of the list that shows this name. */
	static <T extends Activity> T openRow(Activity from, String name, Class<T> expected) {
		ListView list = from.findViewById(R.id.myListView);
		for (int i = 0; i < list.getCount(); i++) {
			if (list.getItemAtPosition(i).equals(name)) {
				list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
				return next(from, expected);
			}
		}
		throw new AssertionError("no row " + name);
	}
}
