/*
 * Starts the app's launcher activity under Robolectric with native graphics and lets the main
 * looper go idle. It then prints the text and image descriptions of the visible views in the
 * window, depth first, and draws the decor view into a PNG. TabsTest reuses launch() to get the
 * home screen.
 */
package com.example.dayjuicedetox.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a launcher does, under Robolectric: prints what the first screen shows and
 * saves it to target/start.png. Not a test: it runs only by its own command (see README).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	/** The activity that the manifest names for the launcher, started and resumed. */
	static Activity launch() throws ClassNotFoundException {
		// Limiting the query to the app's own package keeps other apps' launcher entries out of
		// the result.
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		// Takes the first match. If the manifest names no launcher activity, the list is empty and
		// get(0) throws IndexOutOfBoundsException.
		String name = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0)
				.get(0).activityInfo.name;
		// setup() drives the activity through create, start and resume until it is visible.
		// Passing the same intent lets getIntent() see ACTION_MAIN. asSubclass throws
		// ClassCastException if the named class is not an Activity.
		return Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), main).setup().get();
	}

	@Test
	public void start() throws Exception {
		Activity activity = launch();
		// Runs tasks posted to the main thread, so posted layout work is done before the views are
		// read and drawn.
		shadowOf(Looper.getMainLooper()).idle();
		View root = activity.getWindow().getDecorView();
		System.out.println("Started " + activity.getClass().getName() + ":");
		print(root);
		// Uses the decor view's laid-out size. createBitmap throws if either side is 0.
		Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(shot));
		// The path is relative to the working directory, and the target directory must already
		// exist.
		try (FileOutputStream out = new FileOutputStream("target/start.png")) {
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screenshot: target/start.png");
	}

	/**
	 * A view that is not VISIBLE hides its whole subtree. A TextView with empty text prints
	 * nothing, but its children are still walked.
	 */
	private static void print(View view) {
		if (view.getVisibility() != View.VISIBLE)
			return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			System.out.println("  " + ((TextView) view).getText());
		else if (view instanceof ImageView && view.getContentDescription() != null)
			System.out.println("  [" + view.getContentDescription() + "]");
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i));
	}
}
