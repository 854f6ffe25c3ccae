/*
 * Shows the FAQ tab: a banner ad, a tab bar with FAQ highlighted, and one link that opens an
 * external website. onCreate builds the view and routes every tab button, plus the link, to the
 * single onClick switch. onClick either fires a browsable ACTION_VIEW intent for the link or
 * starts another tab activity with the transition animation suppressed.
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

public class FAQActivity extends Activity implements View.OnClickListener {

    private Intent tabIntent;

    private final String unitId = "ca-app-pub-0000000000000000/0000000000";
    private AdView ad;

    LinearLayout LL;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// setContentView has to come before every findViewById below, which would otherwise return
		// null.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_faq);

        // The banner is built in code and added to the LL container; loadAd fetches the ad
        // asynchronously.
        ad = new AdView(this, AdSize.BANNER, unitId);
        LinearLayout lLayout = (LinearLayout)findViewById(R.id.LL);
        lLayout.addView(ad);
        AdRequest adRequest = new AdRequest();
        ad.loadAd(adRequest);

        // The active FAQ icon and the tab_4 background mark this tab as current.
        ImageButton imgBtn = (ImageButton) findViewById(R.id.imgBtnFaq);
        imgBtn.setImageDrawable(getResources().getDrawable(R.drawable.ic_tab_faq_active));


        LL = (LinearLayout)findViewById(R.id.linearLayout);
        LL.setBackgroundResource(R.drawable.tab_4);

        //Tab buttons
        findViewById(R.id.imgBtn7days).setOnClickListener(this);
        findViewById(R.id.imgBtnRecipes).setOnClickListener(this);
        findViewById(R.id.imgBtnShopping).setOnClickListener(this);
        // The FAQ button is registered, but onClick has no case for it, so tapping the current tab
        // does nothing.
        findViewById(R.id.imgBtnFaq).setOnClickListener(this);
        findViewById(R.id.imgBtnExtras).setOnClickListener(this);

        //Link
        findViewById(R.id.websitelink).setOnClickListener(this);
	}

    public void onClick(View v) {

        switch (v.getId()) {

            // Opens the site through whichever app handles browsable http links; if none is
            // installed, startActivity throws ActivityNotFoundException.
            case R.id.websitelink:tabIntent = new Intent();
                tabIntent.setAction(Intent.ACTION_VIEW);
                tabIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                tabIntent.setData(Uri.parse("http://app-maker.example/"));
                startActivity(tabIntent);
                break;

            // Tab switches work as in ExtrasActivity, with the same flags and a zero-duration
            // transition; only the target class differs.
            case R.id.imgBtn7days:tabIntent = new Intent(this,SevenDaysActivity.class);
                tabIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivityForResult(tabIntent, 0);
                overridePendingTransition(0, 0);
                break;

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

            case R.id.imgBtnExtras:tabIntent = new Intent(this,ExtrasActivity.class);
                tabIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivityForResult(tabIntent, 0);
                overridePendingTransition(0, 0);
                break;

        }
    }
}
