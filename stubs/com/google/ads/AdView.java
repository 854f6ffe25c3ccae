// Stand-in for the ad service's banner view (com.google.ads): an empty View that the screens add
// to their banner container. It shows no ad and asks no server.
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View implements Ad {
	public AdView(Activity activity, AdSize size, String unitId) {
		super(activity);
	}

	public void loadAd(AdRequest request) {
	}

	// With no ad it takes no room in its container.
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(0, 0);
	}
}
