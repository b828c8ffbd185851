/*
 * Robolectric tests for the main screen. Each test starts the screen as the launcher does, drives
 * the instrument buttons, record toggle, share button, recordings button or back key with clicks,
 * and reads the result from Robolectric shadows for SoundPool, MediaRecorder, Toast and started
 * intents. launch and audioFolder are shared with the info and list tests. The tests need each run
 * to begin with no audio folder, because folder creation and its toast are checked after launch.
 * The recorder tests swap in ShadowReleasedRecorder through @Config so they can see what state the
 * recorder was in just before it was released.
 */
package com.melnotro.guitor.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ToggleButton;

import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadow.api.Shadow;

@RunWith(RobolectricTestRunner.class)
public class MainMusicCreatingActivityTest {

	/** Starts an activity as a phone's launcher does: through its MAIN/LAUNCHER entry in the manifest. */
	static <T extends Activity> T launch(Class<T> type) {
		// Limiting the intent to the app's own package makes queryIntentActivities list only this
		// app's launcher activities; the entry whose class name equals type is picked.
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		for (ResolveInfo entry : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0)) {
			if (entry.activityInfo.name.equals(type.getName())) {
				// setClassName makes the intent explicit, so the activity gets the same intent a
				// launcher would deliver, and setup() takes it through create, start, resume and
				// visible.
				main.setClassName(entry.activityInfo.packageName, entry.activityInfo.name);
				return Robolectric.buildActivity(type, main).setup().get();
			}
		}
		// A missing entry fails the test instead of building the activity directly, so a manifest
		// without the launcher filter is caught.
		throw new AssertionError(type.getName() + " has no launcher entry");
	}

	/** Remembers the state a recorder was in when it was released: STATE_INITIAL once stop() has run. */
	@Implements(MediaRecorder.class)
	public static class ShadowReleasedRecorder extends ShadowMediaRecorder {
		/**
		 * Stays at its default until release() runs, and is compared with STATE_INITIAL in the
		 * recorder tests.
		 */
		int stateAtRelease;

		@Implementation
		@Override
		protected void release() {
			// Read before super.release(), which moves the shadow to STATE_RELEASED and would hide
			// whether stop() had run first.
			stateAtRelease = getState();
			super.release();
		}
	}

	/**
	 * The folder the app records into and lists from, under the external storage root;
	 * MusicListActivityTest reaches it through a static import.
	 */
	static File audioFolder() {
		return new File(Environment.getExternalStorageDirectory(), "AudioFolder");
	}

	@Test
	public void launcherOpensMainScreenAndMakesAudioFolder() {
		// Checked first, so the later isDirectory check proves the launch made the folder rather
		// than found one.
		assertFalse(audioFolder().exists());
		Activity activity = launch(MainMusicCreatingActivity.class);

		int[] views = {R.id.music1, R.id.music2, R.id.music3, R.id.music4, R.id.music5, R.id.music6, R.id.tabla1,
				R.id.tabla2, R.id.RecordingButton, R.id.shareButton, R.id.musicList, R.id.adViewmm};
		for (int id : views) {
			assertNotNull(activity.findViewById(id));
		}
		assertTrue(audioFolder().isDirectory());
		assertEquals("successfully created", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void eachInstrumentButtonPlaysItsOwnSample() {
		MainMusicCreatingActivity activity = launch(MainMusicCreatingActivity.class);
		ShadowSoundPool pool = shadowOf(activity.soundpool_obj);
		// Pairs each button with the raw sample it must play; music1 plays music3 and music3 plays
		// music7, so the pairs do not follow the numbers.
		int[][] buttonSamples = {{R.id.music1, R.raw.music3}, {R.id.music2, R.raw.music2}, {R.id.music3, R.raw.music7},
				{R.id.music4, R.raw.music4}, {R.id.music5, R.raw.music5}, {R.id.music6, R.raw.music6},
				{R.id.tabla1, R.raw.tabla1sound}, {R.id.tabla2, R.raw.tabla2}};
		for (int[] pressed : buttonSamples) {
			// Cleared for each press, so only the samples this one click played are checked.
			pool.clearPlayed();
			activity.findViewById(pressed[0]).performClick();
			for (int[] other : buttonSamples) {
				// Expects the pressed button's own sample to have played and every other sample to
				// have stayed silent; a missing sample or an extra one fails.
				assertEquals(other[1] == pressed[1], pool.wasResourcePlayed(other[1]));
			}
		}
	}

	@Test
	@Config(shadows = ShadowReleasedRecorder.class)
	public void recordToggleRecordsMicrophoneIntoAudioFolderThenStopsAndReleases() {
		MainMusicCreatingActivity activity = launch(MainMusicCreatingActivity.class);
		ToggleButton record = activity.findViewById(R.id.RecordingButton);

		record.performClick();
		// The shadow is taken from the recorder field that the first click filled in.
		ShadowReleasedRecorder recorder = Shadow.extract(activity.mediaRecorder_obj);
		assertEquals(MediaRecorder.AudioSource.MIC, recorder.getAudioSource());
		// The expected name is built from current_val as it stands after the click, inside the
		// audio folder.
		assertEquals(new File(audioFolder(), "audio" + activity.current_val + ".mp3").getPath(), recorder.getOutputPath());
		assertEquals(ShadowMediaRecorder.STATE_RECORDING, recorder.getState());
		// getCreatedFromResId tells which drawable the toggle's background came from, so the swap
		// to recordbutton2 shows.
		assertEquals(R.drawable.recordbutton2, shadowOf(record.getBackground()).getCreatedFromResId());
		assertEquals("Recording started", ShadowToast.getTextOfLatestToast());

		record.performClick();
		assertNull(activity.mediaRecorder_obj);
		assertEquals(ShadowMediaRecorder.STATE_RELEASED, recorder.getState());
		// STATE_INITIAL at release time shows that the second click ran stop() before release(),
		// and the null field shows the activity dropped the recorder.
		assertEquals(ShadowMediaRecorder.STATE_INITIAL, recorder.stateAtRelease);
		assertEquals(R.drawable.recordbutton, shadowOf(record.getBackground()).getCreatedFromResId());
	}

	@Test
	@Config(shadows = ShadowReleasedRecorder.class)
	public void closingMainScreenWhileRecordingStopsAndReleasesRecorder() {
		// Built directly rather than through launch, so the controller stays at hand to drive the
		// lifecycle.
		ActivityController<MainMusicCreatingActivity> screen = Robolectric.buildActivity(MainMusicCreatingActivity.class).setup();
		screen.get().findViewById(R.id.RecordingButton).performClick();
		ShadowReleasedRecorder recorder = Shadow.extract(screen.get().mediaRecorder_obj);

		// No second click is made, so only the lifecycle calls can have stopped and released the
		// recorder.
		screen.pause().stop().destroy();
		assertEquals(ShadowMediaRecorder.STATE_RELEASED, recorder.getState());
		assertEquals(ShadowMediaRecorder.STATE_INITIAL, recorder.stateAtRelease);
	}

	@Test
	public void shareSendsLatestRecordingThroughChooser() {
		MainMusicCreatingActivity activity = launch(MainMusicCreatingActivity.class);
		activity.findViewById(R.id.RecordingButton).performClick();
		// Output path taken while recording; the share must point at this same file.
		String recorded = shadowOf(activity.mediaRecorder_obj).getOutputPath();

		activity.findViewById(R.id.shareButton).performClick();
		// The started intent is the chooser; its EXTRA_INTENT carries the send intent that is
		// checked below.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share Sound File", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("audio/*", share.getType());
		Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
		assertEquals("file", stream.getScheme());
		// Passing the URI path through File.getPath puts it in the same form as the recorder's
		// path.
		assertEquals(recorded, new File(stream.getPath()).getPath());
	}

	@Test
	public void myRecordingsOpensListAndRequestsNewInterstitial() {
		MainMusicCreatingActivity activity = launch(MainMusicCreatingActivity.class);
		// Kept so that assertNotSame can show the click replaced the interstitial with a new
		// object.
		PublisherInterstitialAd before = activity.interstitialAd;

		activity.findViewById(R.id.musicList).performClick();
		assertEquals(MusicListActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertNotSame(before, activity.interstitialAd);
	}

	@Test
	public void bannersHideWithoutAdAndBackRequestsNewInterstitialAndCloses() {
		MainMusicCreatingActivity main = launch(MainMusicCreatingActivity.class);
		MusicListActivity list = Robolectric.buildActivity(MusicListActivity.class).setup().get();
		InfoActivity info = launch(InfoActivity.class);
		// Idling the main looper runs the callbacks that the AdView stub posted from loadAd, which
		// report a failed load, so the banners are hidden by the time the next lines check them.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, main.mAdView.getVisibility());
		assertEquals(View.GONE, list.mAdView.getVisibility());

		// Interstitials are taken before back so each assertNotSame shows a new one was made; the
		// stub's isLoaded is always false, so these checks cover the case where no ad is ready.
		PublisherInterstitialAd mainAd = main.interstitialAd, listAd = list.interstitialAd, infoAd = info.interstitialAd;
		main.onBackPressed();
		list.onBackPressed();
		info.onBackPressed();
		assertNotSame(mainAd, main.interstitialAd);
		assertNotSame(listAd, list.interstitialAd);
		assertNotSame(infoAd, info.interstitialAd);
		assertTrue(main.isFinishing() && list.isFinishing() && info.isFinishing());
	}
}
