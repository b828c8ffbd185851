/*
 * Stand-in for the Google Mobile Ads SDK, which no registry reached here serves; an ad service is
 * not rebuilt. It holds only the members the app calls: a banner request is built and handed to
 * AdView.loadAd.
 */
package com.google.android.gms.ads;

public class AdRequest {

	public static class Builder {
		public AdRequest build() {
			// Empty request; the SDK's builder also takes keywords.
			return new AdRequest();
		}
	}
}
