/*
 * Tests the two entry screens with Robolectric. Splash is checked at 2 seconds, logo swapped and
 * nothing started, then 1.5 seconds later, MainMenu started, Splash finishing and the shared
 * tracker holding its screen name. MainMenu is driven by chains of presses, and each started
 * intent is read for its class, number and operation. shownWhole is also used by AnimationsTest.
 */
package com.valsaza.funnymath_lite;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	@Test
	public void splashSwapsLogoThenOpensMainMenuAndSendsScreenView() {
		Splash splash = Robolectric.setupActivity(Splash.class);
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2000));
		ImageView logo = splash.findViewById(R.id.MemoryPicsLogo);
		assertEquals(R.drawable.card_valsaza, shadowOf(logo.getDrawable()).getCreatedFromResId());
		assertNull(shadowOf(splash).getNextStartedActivity());

		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
		assertEquals(MainMenu.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
		// "&cd" is the screen-name field of the tracker returned by MyApp.
		assertEquals("Splash", ((MyApp) RuntimeEnvironment.getApplication()).getDefaultTracker().get("&cd"));
	}

	@Test
	public void mainMenuOpensTheChosenScreenWithNumberAndOperation() throws Exception {
		MainMenu menu = Robolectric.setupActivity(MainMenu.class);
		press(menu, R.id.btnSubstract, R.id.btnTables);
		// Lays out the chooser that replaced the menu, so the buttons have sizes to measure.
		shadowOf(getMainLooper()).idle();
		for (int n = 0; n <= 9; n++) {
			assertTrue("btn" + n, shownWhole(menu.findViewById(R.id.class.getField("btn" + n).getInt(null))));
		}
		press(menu, R.id.btn4);
		assertStarted(menu, Tables.class, 4, 2);
		// After btn4 the menu is rebuilt, so tvOpSelected exists again and still reads minus from
		// the kept opCode.
		assertEquals("minus", ((TextView) menu.findViewById(R.id.tvOpSelected)).getText().toString());

		// No operation press here: opCode 2 remains from before.
		press(menu, R.id.btnPractice, R.id.btn4);
		assertStarted(menu, Practice.class, 4, 2);

		press(menu, R.id.btnAdd, R.id.btnTables, R.id.btn7);
		assertStarted(menu, Tables.class, 7, 1);
	}

	/** Whether the view lies whole on the screen, with no part cut off by its edge. */
	static boolean shownWhole(View v) {
		Rect shown = new Rect();
		// getGlobalVisibleRect is false when nothing of the view shows; otherwise the shown width
		// must equal the full width.
		return v.getGlobalVisibleRect(shown) && shown.width() == v.getWidth();
	}

	private static void press(Activity screen, int... ids) {
		for (int id : ids) {
			screen.findViewById(id).performClick();
		}
	}

	private static void assertStarted(Activity screen, Class<?> expected, int number, int opCode) {
		// getNextStartedActivity removes the intent it returns, so each call sees the next start.
		Intent started = shadowOf(screen).getNextStartedActivity();
		assertEquals(expected.getName(), started.getComponent().getClassName());
		assertEquals(number, started.getIntExtra("MyNumber", -1));
		assertEquals(opCode, started.getIntExtra("OpCode", -1));
	}
}
