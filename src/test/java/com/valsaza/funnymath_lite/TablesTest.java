package com.valsaza.funnymath_lite;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import android.view.ViewGroup;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TablesTest {

	/** Tables as MainMenu opens it. */
	static Tables tables(int number, int opCode) {
		Intent intent = new Intent().putExtra("MyNumber", number).putExtra("OpCode", opCode);
		return Robolectric.buildActivity(Tables.class, intent).setup().get();
	}

	/** The texts of row r, which Tables numbers (r + 1) * 1000. */
	private static String row(Tables tables, int r) {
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
			assertEquals((6 + n) + " - 6 = " + n, row(tables, n));
		}
	}

	@Test
	public void tappingARowOrItsButtonOpensAnimationsForThatRow() {
		Tables tables = tables(3, 2);
		tables.findViewById(4000).performClick();
		Intent started = shadowOf(tables).getNextStartedActivity();
		assertEquals(Animations.class.getName(), started.getComponent().getClassName());
		assertEquals(3, started.getIntExtra("val2", -1));
		assertEquals(3, started.getIntExtra("MyNumber", -1));
		assertEquals(2, started.getIntExtra("OpCode", -1));

		// The result button of row 7: a Button takes the tap before its row does.
		tables.findViewById(74).performClick();
		assertEquals(7, shadowOf(tables).getNextStartedActivity().getIntExtra("val2", -1));
	}
}
