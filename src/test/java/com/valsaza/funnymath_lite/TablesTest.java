/*
 * Tests the Tables screen and ViewTables with Robolectric. Row texts are read from the views
 * Tables numbers (r + 1) * 1000, taps are checked for the Animations intent and its extras, and
 * ViewTables is laid out in a plain activity, dragged by touch events and drawn into a bitmap
 * whose pixels are checked. tables is also used by AnimationsTest.
 */
package com.valsaza.funnymath_lite;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.widget.TextView;
import android.view.ViewGroup;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class TablesTest {

	/** Tables as MainMenu opens it. */
	static Tables tables(int number, int opCode) {
		Intent intent = new Intent().putExtra("MyNumber", number).putExtra("OpCode", opCode);
		return Robolectric.buildActivity(Tables.class, intent).setup().get();
	}

	/** The texts of row r, which Tables numbers (r + 1) * 1000. */
	private static String row(Tables tables, int r) {
		// Every child is read as a TextView, its texts joined by spaces, e.g. "6 + 0 = 6".
		ViewGroup row = tables.findViewById((r + 1) * 1000);
		StringBuilder text = new StringBuilder();
		for (int c = 0; c < row.getChildCount(); c++) {
			text.append(c == 0 ? "" : " ").append(((TextView) row.getChildAt(c)).getText());
		}
		return text.toString();
	}

	@Test
	public void additionRowsAddEachNumber() {
		Tables tables = tables(6, 1);
		for (int n = 0; n < 10; n++) {
			assertEquals("6 + " + n + " = " + (6 + n), row(tables, n));
		}
	}

	@Test
	public void subtractionRowsGiveEachNumber() {
		Tables tables = tables(6, 2);
		for (int n = 0; n < 10; n++) {
			// Subtraction row n reads (6 + n) - 6 = n, e.g. row 3 is "9 - 6 = 3".
			assertEquals((6 + n) + " - 6 = " + n, row(tables, n));
		}
	}

	@Test
	public void tappingARowOrItsButtonOpensAnimationsForThatRow() {
		Tables tables = tables(3, 2);
		// View 4000 is row 3: (3 + 3) - 3 = 3, so val2 is 3.
		tables.findViewById(4000).performClick();
		Intent started = shadowOf(tables).getNextStartedActivity();
		assertEquals(Animations.class.getName(), started.getComponent().getClassName());
		assertEquals(3, started.getIntExtra("val2", -1));
		assertEquals(3, started.getIntExtra("MyNumber", -1));
		assertEquals(2, started.getIntExtra("OpCode", -1));

		// The result button of row 7: a Button takes the tap before its row does.
		tables.findViewById(74).performClick();
		// Row 7's result button sends val2 7, as the row would.
		assertEquals(7, shadowOf(tables).getNextStartedActivity().getIntExtra("val2", -1));
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE) // draws real pixels
	public void tablesViewDrawsAnExerciseFromItsFirstLayoutAndDragsAnAnswer() {
		// A plain activity hosts ViewTables with null attributes, so only the view's own code
		// draws.
		Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
		ViewTables view = new ViewTables(screen, null);
		screen.setContentView(view);
		// Layout runs here and gives the view its first size.
		shadowOf(getMainLooper()).idle();
		int w = view.getWidth(), h = view.getHeight();

		// The first touch picks up the first answer, and the finger takes it to the middle.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, w * 2 / 10, h * 3 / 4, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, w / 2, h / 2, 0));
		Bitmap shown = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(shown));
		assertNotEquals(0, shown.getPixel(w / 2, h / 2));
		assertEquals(0, shown.getPixel(w * 2 / 10, h * 3 / 4));
		// Answers 2 to 4 sit at 4/10, 6/10 and 8/10 of the width and stay put.
		for (int answer = 2; answer <= 4; answer++) {
			assertNotEquals(0, shown.getPixel(w * answer * 2 / 10, h * 3 / 4));
		}
		assertNotEquals(0, shown.getPixel(w * 2 / 8, h / 4));

		// A new size makes a new exercise and keeps the view's thread.
		view.layout(0, 0, w, h / 2);
		view.draw(new Canvas(shown));
		// With half the height the answer row moves to 3/4 of h / 2, that is h * 3 / 8.
		assertNotEquals(0, shown.getPixel(w * 2 / 10, h * 3 / 8));
	}
}
