// Stand-in for the ad service's full-screen ad (com.google.ads): never ready, shows nothing.
package com.google.ads;

public class InterstitialAd implements Ad {
	public boolean isReady() {
		return false;
	}

	public void show() {
	}
}
