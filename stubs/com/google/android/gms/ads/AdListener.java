/*
 * Stand-in for the Google Mobile Ads SDK (see AdRequest): the banner's callbacks, which the app
 * overrides to show or hide its AdView.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}
}
