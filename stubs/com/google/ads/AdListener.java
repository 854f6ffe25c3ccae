// Stand-in for the ad service's listener (com.google.ads): the callbacks the app implements.
// The stand-in never calls them, since it loads no ad.
package com.google.ads;

public interface AdListener {
	void onReceiveAd(Ad ad);

	void onDismissScreen(Ad ad);

	void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode error);

	void onLeaveApplication(Ad ad);

	void onPresentScreen(Ad ad);
}
