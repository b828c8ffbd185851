/*
 * Robolectric test that starts the info screen through its launcher entry. It checks that each of
 * the five WebViews loaded the bundled asset page of the same name, and that the page's first
 * heading names the instrument.
 */
package com.melnotro.guitor.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import java.io.IOException;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InfoActivityTest {

	@Test
	public void launcherOpensInfoWithEachPageInWebViewOfItsName() throws IOException {
		InfoActivity info = MainMusicCreatingActivityTest.launch(InfoActivity.class);

		Object[][] pages = {{info.guitar, "guitar.html", "Guitar"}, {info.piano, "piano.html", "Piano"},
				{info.robab, "robab.html", "Robab"}, {info.tabla, "tabla.html", "Tabla"},
				{info.voilin, "voilin.html", "Violin"}};
		for (Object[] page : pages) {
			assertEquals("file:///android_asset/" + page[1], shadowOf((WebView) page[0]).getLastLoadedUrl());
			// The \\A delimiter matches only at the start of input, so next() returns the whole
			// asset as one string.
			String html = new Scanner(info.getAssets().open((String) page[1]), "UTF-8").useDelimiter("\\A").next();
			assertTrue(html.contains("<h1>" + page[2] + "</h1>"));
		}
	}
}
