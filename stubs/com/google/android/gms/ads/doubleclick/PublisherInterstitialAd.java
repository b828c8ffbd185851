/*
 * Stand-in for the Google Mobile Ads SDK (see ../AdRequest): a full-screen ad. With no ad server
 * here no ad ever loads, so isLoaded answers false and show has nothing to show.
 */
package com.google.android.gms.ads.doubleclick;

import android.content.Context;

public class PublisherInterstitialAd {

	public PublisherInterstitialAd(Context context) {
	}

	/**
	 * The id is discarded; the SDK keeps it for loads.
	 */
	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(PublisherAdRequest request) {
	}

	public boolean isLoaded() {
		return false;
	}

	public void show() {
	}
}
