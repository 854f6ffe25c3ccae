/*
 * Shows one recipe image full screen under the shared bottom tab bar, with the recipes tab marked
 * active. The image is chosen by the integer "imgId" extra of the launching intent. Tapping the
 * image or the back arrow returns to the previous screen. The share icon offers a plain-text
 * message through a system chooser, and each tab button opens its own screen with the transition
 * animation turned off.
 */
package com.example.dayjuicedetox.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garmerix.sevendayjuice.R;

public class FullImageActivity extends Activity implements View.OnClickListener {

	LinearLayout LL;
	private Intent tabIntent;
	private Intent imgIntent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_full_image);

		((ImageButton) findViewById(R.id.imgBtnRecipes))
				.setImageDrawable(getResources().getDrawable(R.drawable.ic_tab_recipes_active));

		LL = (LinearLayout) findViewById(R.id.linearLayout);
		LL.setBackgroundResource(R.drawable.tab_2);

		// The launching intent must carry extras, because getExtras() returns null when none were
		// added; getInt yields 0 when "imgId" is absent.
		imgIntent = getIntent();

		int imgId = imgIntent.getExtras().getInt("imgId");

		Log.d("Log", "ImgId :: " + imgId);
		ImageView iv = (ImageView) findViewById(R.id.ivFullImage);
		// The drawable is looked up by name at run time, so imgId 5 resolves the drawable named a5
		// in this package. An unknown name yields 0, and setBackgroundResource(0) leaves the view
		// with no background.
		iv.setBackgroundResource(getResources().getIdentifier("a" + imgId, "drawable",
				getApplicationContext().getPackageName()));

		findViewById(R.id.ivFullImage).setOnClickListener(this);
		findViewById(R.id.ivFullImgBack).setOnClickListener(this);
		findViewById(R.id.ivFullImgShare).setOnClickListener(this);
		findViewById(R.id.imgBtn7days).setOnClickListener(this);
		findViewById(R.id.imgBtnRecipes).setOnClickListener(this);
		findViewById(R.id.imgBtnShopping).setOnClickListener(this);
		findViewById(R.id.imgBtnFaq).setOnClickListener(this);
		findViewById(R.id.imgBtnExtras).setOnClickListener(this);

		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The image itself and the back arrow both close this screen through the default back
		// handling.
		case R.id.ivFullImage:
			onBackPressed();
			break;
		case R.id.ivFullImgBack:
			onBackPressed();
			break;
		case R.id.ivFullImgShare:
			// ACTION_SEND with type text/plain lets any app that accepts shared text receive the
			// R.string.Share message, and the chooser asks the user to pick one each time.
			Intent share = new Intent(android.content.Intent.ACTION_SEND);
			share.setType("text/plain");
			// Add data to the intent, the receiving app will
			// decide what to do with it.
		
			share.putExtra(Intent.EXTRA_TEXT, getString(R.string.Share));
			startActivity(Intent.createChooser(share, "Share Via..."));
			break;

			
		case R.id.imgBtn7days:
			// Each tab case builds a fresh intent and clears any activities above an existing
			// instance of the target. Passing zero to overridePendingTransition makes the switch
			// appear instant, like a tab change.
			tabIntent = new Intent(this, SevenDaysActivity.class);
            tabIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
            		Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivityForResult(tabIntent, 0);
			overridePendingTransition(0, 0);
			break;
		case R.id.imgBtnRecipes:
			tabIntent = new Intent(this, RecipeActivity.class);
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

		default:
			break;
		}
	}
}
