/*
 * Shows the Extras tab: a banner ad, a tab bar with Extras highlighted, and a set of item buttons
 * that each open a fixed web address. onCreate builds the screen and registers the activity as the
 * click listener for every tab button and item button, so all taps arrive in the single onClick
 * switch. Item taps fire an ACTION_VIEW intent with the BROWSABLE category. Tab taps start the
 * matching tab activity with no transition, so the change looks like a tab switch rather than a
 * new screen.
 */
package com.example.dayjuicedetox.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.garmerix.sevendayjuice.R;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class ExtrasActivity extends Activity  implements View.OnClickListener  {

    /**
     * Shared by every branch of onClick; each tap replaces it with a fresh intent, so no settings
     * carry over from an earlier tap.
     */
    private Intent tabIntent;

    private final String unitId = "ca-app-pub-0000000000000000/0000000000";
    private AdView ad;
    /**
     * Root layout whose background is swapped to show which tab is current.
     */
    LinearLayout LL;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// setContentView has to run before any findViewById below; otherwise every lookup returns
		// null and the casts and listener calls fail.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_extras);

        // The banner is built in code and appended to the LL container. loadAd requests the ad
        // asynchronously, so the rest of the screen shows without waiting for it.
        ad = new AdView(this, AdSize.BANNER, unitId);
        LinearLayout lLayout = (LinearLayout)findViewById(R.id.LL);
        lLayout.addView(ad);
        AdRequest adRequest = new AdRequest();
        ad.loadAd(adRequest);

        // Swaps in this tab's active icon and the tab_5 background to mark Extras as current, as
        // FAQActivity and FavoriteActivity do with their own icon and background.
        ImageButton imgBtn = (ImageButton) findViewById(R.id.imgBtnExtras);
        imgBtn.setImageDrawable(getResources().getDrawable(R.drawable.ic_tab_extras_active));
        LL = (LinearLayout)findViewById(R.id.linearLayout);
        LL.setBackgroundResource(R.drawable.tab_5);

        //Tab buttons
        findViewById(R.id.imgBtn7days).setOnClickListener(this);
        findViewById(R.id.imgBtnRecipes).setOnClickListener(this);
        findViewById(R.id.imgBtnShopping).setOnClickListener(this);
        findViewById(R.id.imgBtnFaq).setOnClickListener(this);
        findViewById(R.id.imgBtnExtras).setOnClickListener(this);

        //Extra Items
        findViewById(R.id.imgbtnCuisinartCitrusJuicer).setOnClickListener(this);
        // Each item button maps to exactly one case in onClick that opens its own address; a
        // button registered here without a case does nothing when tapped.
        findViewById(R.id.imgbtnNutribulletProSeries).setOnClickListener(this);
        findViewById(R.id.imgbtnBrevilleCompactJuiceExtactor).setOnClickListener(this);
        findViewById(R.id.imgbtnNinjaMasterPrep).setOnClickListener(this);
        findViewById(R.id.imgbtnCamelbakEddySportsBottle).setOnClickListener(this);
        findViewById(R.id.imgbtnOXOGoodGripSwivelPeeler).setOnClickListener(this);
        findViewById(R.id.imgbtnOXOGoodGripCorer).setOnClickListener(this);
        findViewById(R.id.imgbtnTritanJuiceStorageContainer).setOnClickListener(this);
        findViewById(R.id.imgbtnKotobukiFruitKnife).setOnClickListener(this);
        findViewById(R.id.imgbtnFruitBasket).setOnClickListener(this);
	}

    /**
     * Dispatches by view id. Item cases differ only in the address, and tab cases differ only in
     * the target class. An id with no case, such as the Extras tab button itself, falls through
     * the switch, so tapping the current tab does nothing.
     */
    public void onClick(View v) {

        switch (v.getId()) {

            // The system resolves ACTION_VIEW with CATEGORY_BROWSABLE and an http URI to an app
            // that can open web links; if none is installed, startActivity throws
            // ActivityNotFoundException.
            case R.id.imgbtnCuisinartCitrusJuicer:tabIntent = new Intent();
                tabIntent.setAction(Intent.ACTION_VIEW);
                tabIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                tabIntent.setData(Uri.parse("http://amzn.to/TattrK"));
                startActivity(tabIntent);
                break;

            // Same pattern as the case above with a different address. Nothing but this case ties
            // a button to its link, so keep each id paired with the right URI when editing.
            case R.id.imgbtnNutribulletProSeries:tabIntent = new Intent();
                tabIntent.setAction(Intent.ACTION_VIEW);
                tabIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                tabIntent.setData(Uri.parse("http://amzn.to/1iotbJs"));
                startActivity(tabIntent);
                break;

            case R.id.imgbtnBrevilleCompactJuiceExtactor:tabIntent = new Intent();
                tabIntent.setAction(Intent.ACTION_VIEW);
                tabIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                tabIntent.setData(Uri.parse("http://amzn.to/1lJp05M"));
                startActivity(tabIntent);
                break;

            case R.id.imgbtnNinjaMasterPrep:tabIntent = new Intent();
                tabIntent.setAction(Intent.ACTION_VIEW);
                tabIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                tabIntent.setData(Uri.parse("http://amzn.to/1lCkBr9"));
                startActivity(tabIntent);
                break;

            case R.id.imgbtnCamelbakEddySportsBottle:tabIntent = new Intent();
                tabIntent.setAction(Intent.ACTION_VIEW);
                tabIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                tabIntent.setData(Uri.parse("http://amzn.to/1l69ENf"));
                startActivity(tabIntent);
                break;

            case R.id.imgbtnOXOGoodGripSwivelPeeler:tabIntent = new Intent();
                tabIntent.setAction(Intent.ACTION_VIEW);
                tabIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                tabIntent.setData(Uri.parse("http://amzn.to/SWapgr"));
                startActivity(tabIntent);
                break;

            case R.id.imgbtnOXOGoodGripCorer:tabIntent = new Intent();
                tabIntent.setAction(Intent.ACTION_VIEW);
                tabIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                tabIntent.setData(Uri.parse("http://amzn.to/1oKLTxA"));
                startActivity(tabIntent);
                break;

            case R.id.imgbtnTritanJuiceStorageContainer:tabIntent = new Intent();
                tabIntent.setAction(Intent.ACTION_VIEW);
                tabIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                tabIntent.setData(Uri.parse("http://amzn.to/1pmHNti"));
                startActivity(tabIntent);
                break;

            case R.id.imgbtnKotobukiFruitKnife:tabIntent = new Intent();
                tabIntent.setAction(Intent.ACTION_VIEW);
                tabIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                tabIntent.setData(Uri.parse("http://amzn.to/1icK6yR"));
                startActivity(tabIntent);
                break;

            case R.id.imgbtnFruitBasket:tabIntent = new Intent();
                tabIntent.setAction(Intent.ACTION_VIEW);
                tabIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                tabIntent.setData(Uri.parse("http://amzn.to/1pMBVLN"));
                startActivity(tabIntent);
                break;

            // Tab switch: the launch carries the clear-top and no-animation flags, and the target
            // is started with request code 0.
            case R.id.imgBtn7days:tabIntent = new Intent(this,SevenDaysActivity.class);
                tabIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivityForResult(tabIntent, 0);
                // overridePendingTransition(0, 0) has to follow the start call immediately to
                // suppress the transition, which makes moving between tabs appear instant.
                overridePendingTransition(0, 0);
                break;

            // The remaining tab cases differ only in the target class; Extras has none because
            // this screen is already Extras.
            case R.id.imgBtnRecipes:tabIntent = new Intent(this,RecipeActivity.class);
                tabIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivityForResult(tabIntent, 0);
                overridePendingTransition(0, 0);
                break;

            case R.id.imgBtnShopping:tabIntent = new Intent(this,ShoppingListActivity.class);
                tabIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivityForResult(tabIntent, 0);
                overridePendingTransition(0, 0);
                break;

            case R.id.imgBtnFaq:tabIntent = new Intent(this,FAQActivity.class);
                tabIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivityForResult(tabIntent, 0);
                overridePendingTransition(0, 0);
                break;
        }
    }
}
