package com.melnotro.guitor.free;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

import java.io.File;
import java.util.ArrayList;

	/**
	 * Lists the mp3 file names found under AudioFolder and opens a tapped one in an external audio
	 * player.
	 */
	public class MusicListActivity extends Activity
	{
	
		ListView listView;
		ArrayList<String>arrayList;
		// Full path of each listed file, in the same order as arrayList
		ArrayList<String> pathList = new ArrayList<String>();
		String root_path = Environment.getExternalStorageDirectory().toString()+ "/AudioFolder/";
		// Banner ads of admob 
		AdView mAdView;
		AdView mAdView1;
		// Interstitial ad of admob 
		PublisherInterstitialAd interstitialAd;
		
		// Method that calls initially when music activity is launched
		@SuppressLint("ShowToast") @Override
		protected void onCreate(Bundle savedInstanceState) 
		{
			super.onCreate(savedInstanceState);
				
			setContentView(R.layout.music_list); 
			//Interstitial Ads for Admob
			InterstitialAdmob();
			//Banner Ads for Admob 
			mAdView =(AdView)findViewById(R.id.adView);
	        //Build and load Ad 
	        AdRequest adRequest = new AdRequest.Builder().build();
			mAdView.loadAd(adRequest);
			// Add listener on Ad Mob onAdLoaded 
			mAdView.setAdListener(new AdListener() 
			{
				        
				        public void onAdLoaded()
				        {
				        	// Set the visibility on Ads appear  
				        	mAdView.setVisibility(View.VISIBLE);
				        }
				        // Set the visibility off on Ads not appear 
				        public void onAdFailedToLoad(int arg0)
				        {
				        	mAdView.setVisibility(View.GONE);
				        }
			});
			
			listView = (ListView)findViewById(R.id.listView1);
	
			File mfile = new File(root_path);
			if(!mfile.exists())
			{
				mfile.mkdir();
				Toast.makeText(getApplicationContext(), "Create Dir Successfully", Toast.LENGTH_LONG).show();
			}
	
			// Read once here, so recordings made later show up only when this activity is created
			// again.
			arrayList = fetchListFiles(new File(root_path));
			
			// Create the adapter of ListView
			musicAdapter mAdapter = new musicAdapter();
			listView.setAdapter(mAdapter);
			
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
			{
				@Override
				public void onItemClick(AdapterView<?> arg0, View v, int i,
						long l) {
					
					// The full path kept by fetchListFiles, so files in subfolders open too.
					String path = pathList.get(i);
					Intent mintent = new Intent();
					mintent.setAction(android.content.Intent.ACTION_VIEW);
					File mfiles = new File(path);
					mintent.setDataAndType(Uri.fromFile(mfiles), "audio/*");
					startActivity(mintent);
				}
			});
		} 
		// Interstitial Ads for admob 
		public void InterstitialAdmob()
	{
			interstitialAd = new PublisherInterstitialAd(this);
			interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
			interstitialAd.loadAd(new PublisherAdRequest.Builder().build());
			
	}
		//method to fetch List of contains file into MusicList 
	private ArrayList<String> fetchListFiles(File param_dir) 
	{
	        // Walks param_dir recursively and collects bare names of files ending in "mp3". The
	        // match ignores case and needs no dot. The order follows listFiles and is not sorted.
	        ArrayList<String> inFiles = new ArrayList<String>();
	        File[] mfiles = param_dir.listFiles();
	        // listFiles returns null when the directory can't be read
	        if (mfiles == null)
	        {
	            // A missing or unreadable directory gives an empty list, never null.
	            return inFiles;
	        }
	        for (File file : mfiles) 
	        {
	            if (file.isDirectory()) 
	            {
	                        inFiles.addAll(fetchListFiles(file));
	            } 
	            else 
	            {
	                if (file.getName().toLowerCase().endsWith("mp3")) 
	                {
	                            inFiles.add(file.getName());
	                            pathList.add(file.getAbsolutePath());
	                }
	            }
	        }
	        return inFiles;
	}

	
	//Create a class musicAdapter which extends a BaseAdapter
	public class musicAdapter extends BaseAdapter
	{
		@Override
		public int getCount() 
		{
			// arrayList is non-null once onCreate has run, since fetchListFiles never returns
			// null.
			return arrayList.size();
		}
		@Override
		public Object getItem(int position)
		{
			// Returns the boxed position, not the file name. Read arrayList to get the name.
			return position;
		}
		@Override
		public long getItemId(int position) 
		{
			return position;
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			
			View mView = getLayoutInflater().inflate(R.layout.listadapter, parent, false);
		
			TextView textToDisplay = (TextView)mView.findViewById(R.id.text_display);
			textToDisplay.setText(arrayList.get(position));	
			
			return mView;
		}
	}
	
	// Method is called when user pressed back key on device
	@Override
	public void onBackPressed()
	{
		//Display  Interstitial Ads on back pressed
		if (interstitialAd.isLoaded())
		{
			// interstitialAd is always set by onCreate. A new one is requested below because each
			// ad shows only once.
			interstitialAd.show();
		}
			// Load New Interstitial Ad on back pressed 
			InterstitialAdmob();
		super.onBackPressed();
	}
	
}
