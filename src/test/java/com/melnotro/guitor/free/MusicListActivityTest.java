/*
 * Robolectric tests for the recordings list. Each test makes files under the shared audio folder,
 * then opens the screen and checks the list rows, the folder made when none exists, or the intent
 * that a tapped row starts. Files are always made before open(), because the list is read right
 * after setup.
 */
package com.melnotro.guitor.free;

import static com.melnotro.guitor.free.MainMusicCreatingActivityTest.audioFolder;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MusicListActivityTest {

	private static void makeFiles(String... paths) throws IOException {
		for (String path : paths) {
			File file = new File(audioFolder(), path);
			// mkdirs makes the audio folder and any subfolder such as sub; createNewFile returns
			// false, and so fails the test, if the file already exists.
			file.getParentFile().mkdirs();
			assertTrue(file.createNewFile());
		}
	}

	private static MusicListActivity open() {
		return Robolectric.buildActivity(MusicListActivity.class).setup().get();
	}

	@Test
	public void listsMp3NamesInAnyCaseAndInSubfoldersOnly() throws IOException {
		// Expected rows are the three .mp3 names in any letter case, with c.Mp3 shown by its bare
		// name; notes.txt and d.wav are left out.
		makeFiles("a.mp3", "B.MP3", "sub/c.Mp3", "notes.txt", "sub/d.wav");
		MusicListActivity activity = open();

		ListAdapter adapter = activity.listView.getAdapter();
		Set<String> rows = new HashSet<String>();
		for (int i = 0; i < adapter.getCount(); i++) {
			// Each row is built through the adapter, and its text is read from text_display as the
			// screen would show it.
			TextView row = adapter.getView(i, null, activity.listView).findViewById(R.id.text_display);
			rows.add(row.getText().toString());
		}
		assertEquals(3, adapter.getCount());
		assertEquals(new HashSet<String>(Arrays.asList("a.mp3", "B.MP3", "c.Mp3")), rows);
	}

	@Test
	public void missingFolderIsMadeAndGivesEmptyList() {
		MusicListActivity activity = open();

		assertTrue(audioFolder().isDirectory());
		assertEquals("Create Dir Successfully", ShadowToast.getTextOfLatestToast());
		assertEquals(0, activity.listView.getAdapter().getCount());
	}

	@Test
	public void tappingRowPlaysRecording() throws IOException {
		makeFiles("audio1.mp3");
		MusicListActivity activity = open();

		// Position 0 taps the first and only row, audio1.mp3.
		activity.listView.performItemClick(activity.listView.getAdapter().getView(0, null, activity.listView), 0, 0);
		Intent play = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, play.getAction());
		assertEquals("audio/*", play.getType());
		assertEquals(Uri.fromFile(new File(audioFolder(), "audio1.mp3")), play.getData());
	}
}
