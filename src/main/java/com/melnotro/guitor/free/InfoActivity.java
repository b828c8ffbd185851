package com.melnotro.guitor.free;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

/**
 * Shows the instrument info pages from bundled HTML assets in five WebViews, with a banner ad and
 * an interstitial ad.
 */
public class InfoActivity extends Activity {
	WebView guitar,piano,robab,tabla,voilin;		
	PublisherInterstitialAd interstitialAd;
	AdView mAdView,mAdView1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// Hide the title bar
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		// Associate this class java file to Xml Resources
		setContentView(R.layout.test2);
		// Runs after setContentView so findViewById can find the WebViews. requestWindowFeature
		// above must also come before setContentView, or Android throws.
		InitializeAll();
	}
	
	private void InitializeAll()
	{
		guitar=(WebView)findViewById(R.id.webView11);
		piano=(WebView)findViewById(R.id.webView1);
		robab=(WebView)findViewById(R.id.webView12);
		voilin=(WebView)findViewById(R.id.webView14);
		tabla=(WebView)findViewById(R.id.webView13);
		
		//Interstitial Ads for Admob
		InterstitialAdmob();
		//Banner Ads for Admob
		mAdView = (AdView)findViewById(R.id.adView111);
        AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		
		//Loading URl on WebViews of Instruments
		guitar.loadUrl("file:///android_asset/guitar.html");
		piano.loadUrl("file:///android_asset/piano.html");
		robab.loadUrl("file:///android_asset/robab.html");
		voilin.loadUrl("file:///android_asset/voilin.html");
		tabla.loadUrl("file:///android_asset/tabla.html");
	
	}
	
	//Function for Loading Interstitial Ads on Activity  
		public void InterstitialAdmob()
		{
			interstitialAd = new PublisherInterstitialAd(this);
			interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
			interstitialAd.loadAd(new PublisherAdRequest.Builder().build());
			
		}

	@Override
	protected void onPause() 
	{
		super.onPause();
	}


	@Override
	protected void onResume()
	{
		super.onResume();
	
	}

	/**
	 * interstitialAd is never null here because onCreate always builds one. An interstitial can be
	 * shown only once, so a fresh one is requested before the activity finishes.
	 */
	@Override
	public void onBackPressed() 
	{
		//Display Interstitial Ad on back pressed 
				if (interstitialAd.isLoaded())
				{
					interstitialAd.show();
				}
				// Load new Interstitial Ad on back pressed 
				InterstitialAdmob();
		
		
		super.onBackPressed();
	}

}
