/*
 * Stand-in for the Google Mobile Ads SDK (see ../AdRequest): an interstitial request, built and
 * handed to PublisherInterstitialAd.loadAd.
 */
package com.google.android.gms.ads.doubleclick;

public class PublisherAdRequest {

	public static class Builder {
		public PublisherAdRequest build() {
			// Empty request; the SDK's builder also takes targeting.
			return new PublisherAdRequest();
		}
	}
}
