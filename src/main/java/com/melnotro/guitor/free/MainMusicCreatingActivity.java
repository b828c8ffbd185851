package com.melnotro.guitor.free;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaRecorder;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

import java.io.File;
import java.io.IOException;

/**
 * Main screen: plays instrument samples through a SoundPool, records the microphone into
 * AudioFolder, shares the latest recording and opens the recordings list.
 */
public class MainMusicCreatingActivity extends Activity implements
		View.OnClickListener {

	// Declaraction of Buttons
	Button musicButton1, musicButton2, musicButton3, musicButton4,
			musicButton5, musicButton6, musicListButton, tablaButton2,
			tablaButton1, shareButton;
	// ToggleButton for start and stop the recording of sound of musical
	// instruments
	ToggleButton recordButton;
	/**
	 * Millisecond timestamp taken when the latest recording started. It names the file and is
	 * reused by the share button. It stays 0 until the first recording, and sharing before then
	 * does nothing.
	 */
	long current_val = 0;
	
	// Declaraction ads for AdMob
	PublisherInterstitialAd interstitialAd;
	AdView mAdView, mAdView1;
	Boolean mflag1 = false;
	// variable to store sound file name
	String output_file1 = null, directory = null;
	// Declare layouts for access to xml layouts
	LinearLayout optionLayout;
	// Obj of RelativeLayout
	RelativeLayout rLayout;
	// Obj for sound pool for music sound of musical instruments
	SoundPool soundpool_obj;
	// Obj to store sound ids of music
	int voice1 = 0, voice2 = 0, voice3 = 0, voice4 = 0, voice5 = 0, voice6 = 0,
			voice7 = 0, voice8 = 0,voice9=0;
	int id1 = 0, id2 = 0;
	float volume = 0.0f;
	// Declare obj Sharedprefernce for store Values
	SharedPreferences sharedPreferences;
	// Declaratin and initialization of obj of Media Recorder to record the
	// music
	MediaRecorder mediaRecorder_obj = null;

	// -------------------- Override Method---------------------------//
	// Call initially when the app starts on os or App are started
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Call onCreate of Super Class
		super.onCreate(savedInstanceState);
		// Request for the no title for App
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Set the Layout with activity
		setContentView(R.layout.test);
		//Interstitial Ads for Admob
		InterstitialAdmob();
		//Banner Ads for Admob
		// Request for Banner Ad on main Activity 
				mAdView = (AdView)findViewById(R.id.adViewmm);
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
				//Call Initialization Method
				InitializeAll_Views();
	}

	private  void InitializeAll_Views()
	{
		// Assign value as 0 for start
		id1 = 0;
		id2 = 0;
		// The recording path and MusicListActivity build this same folder string on their own, so
		// all three must stay identical.
		directory = Environment.getExternalStorageDirectory().toString()+ "/AudioFolder/";
			
		File output_File = new File(directory);
		if(!output_File.exists())
		{
			// mkdir creates only the last path segment, so the external storage root must already
			// exist.
			output_File.mkdir();
			Toast.makeText(getApplicationContext(), "successfully created", Toast.LENGTH_LONG).show();
		}
		// Association of object for access xml resources on java
		optionLayout = (LinearLayout) findViewById(R.id.optionLayout);
		musicButton1 = (Button) findViewById(R.id.music1);
		musicButton2 = (Button) findViewById(R.id.music2);
		musicButton3 = (Button) findViewById(R.id.music3);
		musicButton4 = (Button) findViewById(R.id.music4);
		musicButton5 = (Button) findViewById(R.id.music5);
		musicButton6 = (Button) findViewById(R.id.music6);
		tablaButton2 = (Button) findViewById(R.id.tabla2);
		musicListButton = (Button) findViewById(R.id.musicList);
		tablaButton1 = (Button) findViewById(R.id.tabla1);
		shareButton = (Button) findViewById(R.id.shareButton);
		recordButton = (ToggleButton) findViewById(R.id.RecordingButton);
		musicButton1.setOnClickListener(this);
		musicButton2.setOnClickListener(this);
		musicButton3.setOnClickListener(this);
		musicButton4.setOnClickListener(this);
		musicButton5.setOnClickListener(this);
		musicButton6.setOnClickListener(this);
		musicListButton.setOnClickListener(this);
		tablaButton1.setOnClickListener(this);
		tablaButton2.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		recordButton.setOnClickListener(this);

		// Initialization of SoundPool with up to 19 simultaneous streams
		soundpool_obj = new SoundPool(19,AudioManager.STREAM_MUSIC, 0);
		// load() returns an ID at once but decodes the sample in the background. Playing an ID
		// before its load finishes produces no sound.
		voice1 = soundpool_obj.load(this, R.raw.music3, 1);
		voice2 = soundpool_obj.load(this, R.raw.music2, 1);
		voice3 = soundpool_obj.load(this, R.raw.music7, 1);
		voice4 = soundpool_obj.load(this, R.raw.music4, 1);
		voice5 = soundpool_obj.load(this, R.raw.music5, 1);
		voice6 = soundpool_obj.load(this, R.raw.music6, 1);
		voice8 = soundpool_obj.load(this, R.raw.tabla1sound, 1);
		voice9=soundpool_obj.load(this,R.raw.tabla2, 1);

	}
		//Function for Loading Interstitial Ads on Activity  
	public void InterstitialAdmob()
	{
		interstitialAd = new PublisherInterstitialAd(this);
		interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		interstitialAd.loadAd(new PublisherAdRequest.Builder().build());
		
	}
	// Override Method call when a button are pressed
	@Override
	public void onClick(View v) {

		// Every play() call below uses full left and right volume, priority 1, no loop (0) and
		// normal rate (1). The stream ID each call returns is not kept.
		switch (v.getId()) {
		// case R.id.RecordingButton for start recordimg of Sound
		case R.id.RecordingButton:
			// Toggle states: checked with no recorder starts one, checked with a recorder stops
			// it, and unchecked stops and releases any recorder still held.
			if (recordButton.isChecked()) {
				if (mediaRecorder_obj == null) 	// Check conditon
				{
					// Example: a value of 123456 gives .../AudioFolder/audio123456.mp3.
					current_val = System.currentTimeMillis();
					 
					 output_file1 =
					 Environment.getExternalStorageDirectory().toString() +
					 "/AudioFolder/" +
					 "audio"+current_val+".mp3";
					recordButton.setBackgroundResource(R.drawable.recordbutton2);
					mediaRecorder_obj = new MediaRecorder();

					// MediaRecorder needs this order: source, format, encoder, output file, then
					// prepare and start. Changing the order throws IllegalStateException.
					mediaRecorder_obj
							.setAudioSource(MediaRecorder.AudioSource.MIC);
					mediaRecorder_obj
							.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
					mediaRecorder_obj
							.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
					mediaRecorder_obj.setOutputFile(output_file1);
					try 
					{
						mediaRecorder_obj.prepare();
						mediaRecorder_obj.start();
						Toast.makeText(getApplicationContext(),
								"Recording started", Toast.LENGTH_LONG).show();
					}
					catch (IllegalStateException e)
					{
						// On a failure the recorder is released and cleared, so nothing is left
						// set as if recording.
						e.printStackTrace();
						mediaRecorder_obj.release();
						mediaRecorder_obj = null;
					}
					catch (IOException e)
					{
						e.printStackTrace();
						mediaRecorder_obj.release();
						mediaRecorder_obj = null;
					}

				} else 
				{

					// Show Interstitial Ad on recording the audio sound
					if (interstitialAd.isLoaded())
					{

						interstitialAd.show();

					}
					
					// Load New Interstitial Ad
					InterstitialAdmob();
					// stop and release the recorder
					if (mediaRecorder_obj != null) 
					{
						// stop() finalises the file and release() frees the recorder. Setting it
						// to null lets the next checked click start a new recording.
						mediaRecorder_obj.stop();
						mediaRecorder_obj.release();
						mediaRecorder_obj = null;
						Toast.makeText(getApplicationContext(),
								"Audio recorded successfully",
								Toast.LENGTH_LONG).show();
					}

				}
			} else {
				if (mediaRecorder_obj != null)
				{
					mediaRecorder_obj.stop();
					mediaRecorder_obj.release();
					// Allow a new recording to be started afterwards
					mediaRecorder_obj = null;
				}

				recordButton.setBackgroundResource(R.drawable.recordbutton);
			}
			break;
		// case R.id.music1 button play the sound of music
		case R.id.music1:
			// play the sound voice1
			soundpool_obj.play(voice1, 1, 1, 1, 0, 1);
			break;

		// case R.id.music2 button to play the music sound
		case R.id.music2:
			// play the sound voice2
			soundpool_obj.play(voice2, 1, 1, 1, 0, 1);

			break;
		// case R.id.music3 button to play the music sound
		case R.id.music3:
			// play the sound voice3
			soundpool_obj.play(voice3, 1, 1, 1, 0, 1);
			break;
		// case R.id.music4 button to play the music sound
		case R.id.music4:
			// play the sound voice4
			soundpool_obj.play(voice4, 1, 1, 1, 0, 1);
			break;
		// case R.id.music5 button to play the music sound
		case R.id.music5:
			// play the sound voice5
			soundpool_obj.play(voice5, 1, 1, 1, 0, 1);
			break;
		// case R.id.music6 button to play the music sound
		case R.id.music6:
			// play the sound voice6
			soundpool_obj.play(voice6, 1, 1, 1, 0, 1);
			break;
			
		// case R.id.musicList button to display the list of record sound of
		// musical instruments
		case R.id.musicList:
			// Launch the Music List Class
			Intent list = new Intent(this, MusicListActivity.class);
			// The list activity is started before the interstitial is shown.
			startActivity(list);
			// Call Interstitial Ad
			if (interstitialAd.isLoaded())
			{
				interstitialAd.show();
			}
			// Load New Interstitial Ad
			InterstitialAdmob();
			
			break;
		// case R.id.shareButton button to share sound
		case R.id.shareButton:

			// Built from current_val rather than output_file1, so it names whichever file was last
			// started in this instance.
			if (current_val == 0) break;
			String path = Environment.getExternalStorageDirectory()
					.getAbsolutePath()+ "/AudioFolder/" +"audio"+current_val+".mp3";

			Intent share = new Intent(Intent.ACTION_SEND);
			share.setType("audio/*");
			share.putExtra(Intent.EXTRA_STREAM, Uri.parse("file:///" + path));
			startActivity(Intent.createChooser(share, "Share Sound File"));
			break;
		case R.id.tabla1:
			soundpool_obj.play(voice8, 1, 1, 1, 0, 1);
			break;
		case R.id.tabla2:
			soundpool_obj.play(voice9, 1, 1, 1, 0, 1);
			break;
		default:
			break;
		}

	}

	// Method call on Resume of Activity
	@Override
	public void onResume() 
	{
		super.onResume();

	}

	@Override
	public void onPause()
	{
		super.onPause();
	}

	// Frees the samples and the microphone when the screen goes away
	@Override
	protected void onDestroy()
	{
		if (mediaRecorder_obj != null)
		{
			mediaRecorder_obj.stop();
			mediaRecorder_obj.release();
			mediaRecorder_obj = null;
		}
		soundpool_obj.release();
		super.onDestroy();
	}

	/**
	 * interstitialAd is always set because onCreate calls InterstitialAdmob. Each ad shows only
	 * once, so a new one is requested before finishing.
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
