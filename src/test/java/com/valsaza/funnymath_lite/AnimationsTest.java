/*
 * Tests Animations by opening it from the intent that a tapped Tables row starts, then faking the
 * device: each media player rings a counted bell, the speech engine's ready signal is sent by
 * hand, and the main looper is run forward up to 30 seconds so every timed step happens.
 * Assertions read which bolts are shown and with which drawable, the spoken text, the bell count
 * and whether the screen finished. The static Animations.INIT_ANIM is set to true before every
 * opening.
 */
package com.valsaza.funnymath_lite;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.Button;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
public class AnimationsTest {

	/**
	 * Counts rings over a test; 5 + 7 expects 12 and 11 - 4 expects 15.
	 */
	private int bells;
	/**
	 * Captured at construction so restoreLocale can undo the default that
	 * speechIsSpanishOnlyOnASpanishDevice changes.
	 */
	private final Locale locale = Locale.getDefault();

	@Before
	public void deviceSoundsAndFreshStart() {
		// Each start of the bell from its beginning rings once.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> {
			ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(200, 0);
			// Each player's clip lasts 200 ms, and this event runs when its playback reaches 1 ms.
			info.scheduleEventAtOffset(1, (mp, smp) -> bells++);
			return info;
		});
		// Static, so it keeps its value between tests; each test and each reopening within a test
		// sets it back.
		Animations.INIT_ANIM = true;
	}

	@After
	public void restoreLocale() {
		Locale.setDefault(locale);
	}

	/** Opens Animations as a tap on row r of Tables does. */
	private static ActivityController<Animations> animate(int number, int opCode, int r) {
		// Tables numbers row r as (r + 1) * 1000, so r = 7 clicks view 8000; Animations is then
		// built from the very intent Tables started, with its extras.
		Tables tables = TablesTest.tables(number, opCode);
		tables.findViewById((r + 1) * 1000).performClick();
		return Robolectric.buildActivity(Animations.class, shadowOf(tables).getNextStartedActivity()).setup();
	}

	/** The speech engine says it is ready, as a device's does. */
	private static ShadowTextToSpeech speechReady() {
		// The last TextToSpeech made is the one the just-built Animations created.
		ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
		tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
		return tts;
	}

	private static void idle(int seconds) {
		// Runs every main-looper task due within that many seconds, which drives the screen's
		// timed steps.
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	private static View bolt(Animations a, String name) throws Exception {
		// Reads the id by name from R.id, e.g. "btn39" for the ninth bolt of row 3.
		return a.findViewById(R.id.class.getField(name).getInt(null));
	}

	/** How many result bolts of row 3 are shown. */
	private static int lit(Animations a) throws Exception {
		int lit = 0;
		for (int i = 1; i <= 9; i++) {
			lit += bolt(a, "btn3" + i).getVisibility() == View.VISIBLE ? 1 : 0;
		}
		return lit;
	}

	/** Which of the row's bolts from..to are shown and in which drawable: 0 hidden, or its id. */
	private static void assertBolts(Animations a, String row, int from, int to, int drawable) throws Exception {
		for (int i = from; i <= to; i++) {
			View bolt = bolt(a, row + i);
			assertEquals(row + i, drawable == 0 ? View.INVISIBLE : View.VISIBLE, bolt.getVisibility());
			if (drawable != 0) {
				// getCreatedFromResId gives the resource the bolt's background was loaded from.
				assertEquals(row + i, drawable, shadowOf(bolt.getBackground()).getCreatedFromResId());
			}
		}
	}

	@Test
	public void additionLightsTheSumSpeaksItAndCloses() throws Exception {
		// Number 5, addition, row 7: 5 + 7 = 12.
		Animations a = animate(5, 1, 7).get();
		ShadowTextToSpeech tts = speechReady();
		idle(30);
		// The addends keep bordered bolts, 5 in row 1 and 7 in row 2, while the sum fills row 3
		// with 9 and row 4 with 3, since 9 + 3 = 12.
		assertBolts(a, "btn1", 1, 5, R.drawable.bolt_shine_border);
		assertBolts(a, "btn2", 1, 7, R.drawable.bolt_shine_border);
		assertBolts(a, "btn3", 1, 9, R.drawable.bolt_shine);
		assertBolts(a, "btn4", 1, 3, R.drawable.bolt_shine);
		assertBolts(a, "btn4", 4, 9, 0);
		assertTrue(MenuTest.shownWhole(bolt(a, "btn39")));
		assertEquals(List.of("5. " + a.getString(R.string.plus) + ". ", "7. " + a.getString(R.string.equal) + ". 12"), tts.getSpokenTextList());
		assertEquals(12, bells);
		assertTrue(a.isFinishing());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE) // measures the text as a device does
	public void subtractionMarksTheSubtrahendFromTheEndAndCloses() throws Exception {
		// Subtraction row r reads (n + r) - n, so n = 4, r = 7 is 11 - 4 = 7.
		Animations a = animate(4, 2, 7).get();
		ShadowTextToSpeech tts = speechReady();
		idle(30);
		assertEquals(View.VISIBLE, a.findViewById(R.id.tableRow11).getVisibility());
		// The minuend 11 takes row 1 whole and 2 bolts of row 11, the subtrahend 4 takes row 2,
		// and the result rows hold 11 bolts with the last 4 (btn38, btn39, btn41, btn42) bordered,
		// leaving 7 plain.
		assertBolts(a, "btn1", 1, 9, R.drawable.bolt_shine);
		assertBolts(a, "btn11", 1, 2, R.drawable.bolt_shine);
		assertBolts(a, "btn11", 3, 9, 0);
		assertBolts(a, "btn2", 1, 4, R.drawable.bolt_shine);
		assertBolts(a, "btn3", 1, 7, R.drawable.bolt_shine);
		assertBolts(a, "btn3", 8, 9, R.drawable.bolt_shine_border);
		assertBolts(a, "btn4", 1, 2, R.drawable.bolt_shine_border);
		assertEquals(List.of("11. " + a.getString(R.string.minus) + ". ", "4. " + a.getString(R.string.equal) + ". 7"), tts.getSpokenTextList());
		assertEquals(1, ((Button) a.findViewById(R.id.btnVal1)).getLineCount());
		assertEquals(15, bells);
		assertTrue(a.isFinishing());

		// n - 0 speaks the minuend too, and marks no bolt.
		Animations.INIT_ANIM = true;
		// n = 0, r = 1 gives 1 - 0 = 1.
		a = animate(0, 2, 1).get();
		tts = speechReady();
		idle(30);
		assertBolts(a, "btn3", 1, 1, R.drawable.bolt_shine);
		assertBolts(a, "btn2", 1, 9, 0);
		assertEquals(List.of("1. " + a.getString(R.string.minus) + ". ", "0. " + a.getString(R.string.equal) + ". 1"), tts.getSpokenTextList());
		assertTrue(a.isFinishing());
	}

	@Test
	public void backOrAnotherPauseStopsTheSteps() throws Exception {
		// Before the steps start, and after the first sentence.
		for (int seconds : new int[] {0, 5}) {
			for (boolean back : new boolean[] {true, false}) {
				Animations.INIT_ANIM = true;
				ActivityController<Animations> c = animate(5, 1, 7);
				ShadowTextToSpeech tts = speechReady();
				idle(seconds);
				if (back) {
					c.get().onBackPressed();
					assertTrue(c.get().isFinishing());
				} else {
					c.pause();
				}
				// Snapshot taken right after back or pause; 30 more seconds must change neither
				// count.
				int lit = lit(c.get()), spoken = tts.getSpokenTextList().size();
				idle(30);
				assertEquals(lit, lit(c.get()));
				assertEquals(spoken, tts.getSpokenTextList().size());
			}
		}
	}

	@Test
	public void speechIsSpanishOnlyOnASpanishDevice() {
		for (Locale device : Arrays.asList(new Locale("es", "ES"), Locale.FRANCE)) {
			// Both the resource qualifiers and the default locale are switched, as on a device;
			// French expects English speech.
			RuntimeEnvironment.setQualifiers(device.getLanguage());
			Locale.setDefault(device);
			Animations.INIT_ANIM = true;
			animate(2, 1, 3);
			ShadowTextToSpeech tts = speechReady();
			idle(30);
			boolean spanish = device.getLanguage().equals("es");
			assertEquals(spanish ? "es" : "en", tts.getCurrentLanguage().getLanguage());
			assertEquals(spanish ? List.of("2. más. ", "3. igual a. 5") : List.of("2. plus. ", "3. equals. 5"), tts.getSpokenTextList());
		}
	}

	@Test
	public void rowFourShowsOnlyForResultsOverNine() {
		// For addition 4 + 5 = 9 and 4 + 6 = 10; for subtraction the same 9 and 10 are the
		// minuends, (4 + 5) - 4 and (4 + 6) - 4, so row 4 follows the larger total.
		assertEquals(View.GONE, animate(4, 1, 5).get().findViewById(R.id.tableRow4).getVisibility());
		assertEquals(View.VISIBLE, animate(4, 1, 6).get().findViewById(R.id.tableRow4).getVisibility());
		assertEquals(View.GONE, animate(4, 2, 5).get().findViewById(R.id.tableRow4).getVisibility());
		assertEquals(View.VISIBLE, animate(4, 2, 6).get().findViewById(R.id.tableRow4).getVisibility());
	}
}
