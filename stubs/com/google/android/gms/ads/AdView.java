/*
 * Stand-in for the Google Mobile Ads SDK (see AdRequest): a plain View that layouts inflate. With
 * no ad server here no ad ever comes, so loadAd tells the listener onAdFailedToLoad on the main
 * looper's next turn, as the real banner answers after its request.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	/** The real SDK's AdRequest.ERROR_CODE_NO_FILL. */
	private static final int NO_FILL = 3;

	private AdListener adListener;

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdListener(AdListener listener) {
		adListener = listener;
	}

	/**
	 * The request is ignored, unlike in the SDK, which sends it.
	 */
	public void loadAd(AdRequest request) {
		post(new Runnable() {
			@Override
			public void run() {
				if (adListener != null) {
					adListener.onAdFailedToLoad(NO_FILL);
				}
			}
		});
	}
}
