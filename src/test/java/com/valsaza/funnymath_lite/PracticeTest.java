/*
 * Tests Practice with Robolectric by opening it as MainMenu does, keeping a shadow of each media
 * player it makes, and reading the view's private myFunctions and estVars by reflection to learn
 * the hidden term and the answers. drop plays a press, move and release through the view, and the
 * tests then check which sound started, whether the terms were replaced and where the answer
 * ended. One test checks 600 generated exercises for their rules.
 */
package com.valsaza.funnymath_lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import com.valsaza.funnymath_lite.complementos.MyFunctions;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;

@RunWith(RobolectricTestRunner.class)
public class PracticeTest {

	/**
	 * Filled by the create listener in creation order; sound returns the first player for a
	 * resource.
	 */
	private final List<ShadowMediaPlayer> players = new ArrayList<>();
	private ViewPractice view;
	private MyFunctions functions;
	private StatusVarsExcercises exercise;

	@Before
	public void deviceSounds() {
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(5000, 0));
		ShadowMediaPlayer.setCreateListener((mp, shadow) -> players.add(shadow));
	}

	/** Practice as MainMenu opens it, and the exercise that its view holds. */
	private ActivityController<Practice> practice(int number, int opCode) throws Exception {
		Intent intent = new Intent().putExtra("MyNumber", number).putExtra("OpCode", opCode);
		ActivityController<Practice> c = Robolectric.buildActivity(Practice.class, intent).setup();
		// A device throws when a released player is started.
		players.forEach(p -> p.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
		view = c.get().findViewById(R.id.VistaPractice);
		// By field name, so these strings must match ViewPractice's fields.
		functions = (MyFunctions) field("myFunctions");
		exercise = (StatusVarsExcercises) field("estVars");
		return c;
	}

	private Object field(String name) throws Exception {
		Field f = ViewPractice.class.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(view);
	}

	private int hidden() {
		// The exercise says which term is hidden, e.g. index 2 for the result, and that term holds
		// its value.
		return functions.incognitas[exercise.getIntIncognitaDesconocida()].getValorAsignado();
	}

	/** The first answer that is right, or wrong. */
	private Grafico answer(boolean right) {
		for (Grafico g : functions.respuestas) {
			// Compares (is right) with the wanted kind, so one loop finds either.
			if ((g.getValorAsignado() == hidden()) == right) return g;
		}
		throw new AssertionError("no such answer");
	}

	/** Presses on the answer, moves it onto the hidden term and lets go. */
	private void drop(Grafico answer) {
		// The hidden term's place, stored in the exercise, is where the answer is dropped.
		float x = (float) exercise.getxIncognita(), y = (float) exercise.getyIncognita();
		touch(MotionEvent.ACTION_DOWN, (float) answer.getPosX(), (float) answer.getPosY());
		// Cleared after the press so the assertion sees only the move's redraw.
		shadowOf(view).clearWasInvalidated();
		touch(MotionEvent.ACTION_MOVE, x, y);
		// The answer follows the finger: the view is drawn again.
		assertTrue(shadowOf(view).wasInvalidated());
		touch(MotionEvent.ACTION_UP, x, y);
	}

	private void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	private State sound(int raw) {
		for (ShadowMediaPlayer p : players) {
			if (p.getSourceResId() == raw) return p.getState();
		}
		throw new AssertionError("no player for " + raw);
	}

	private void assertRightDropMakesANewExercise(int opCode) throws Exception {
		practice(3, opCode);
		// The clone copies references, so assertNotSame on slot 0 shows a new term object, meaning
		// a new exercise.
		Grafico[] terms = functions.incognitas.clone();
		Grafico right = answer(true);
		double x = exercise.getxIncognita(), y = exercise.getyIncognita();
		drop(right);
		assertEquals(x, right.getPosX(), 0);
		assertEquals(y, right.getPosY(), 0);
		// The bark started; the growl was prepared but never played.
		assertEquals(State.STARTED, sound(R.raw.dogbark1));
		assertEquals(State.PREPARED, sound(R.raw.doggrowl1));
		assertNotSame(terms[0], functions.incognitas[0]);
	}

	@Test
	public void rightAnswerDroppedOnTheHiddenAdditionTermSnapsAndBarks() throws Exception {
		assertRightDropMakesANewExercise(1);
	}

	@Test
	public void rightAnswerDroppedOnTheHiddenSubtractionTermSnapsAndBarks() throws Exception {
		assertRightDropMakesANewExercise(2);
	}

	@Test
	public void wrongAnswerGrowlsAndKeepsTheExercise() throws Exception {
		practice(5, 1);
		Grafico[] terms = functions.incognitas.clone();
		Grafico wrong = answer(false);
		double x = wrong.getPosX();
		drop(wrong);
		assertEquals(State.STARTED, sound(R.raw.doggrowl1));
		assertEquals(State.PREPARED, sound(R.raw.dogbark1));
		// The same term object and the same first wrong answer remain, and the wrong answer is
		// back at its own x.
		assertSame(terms[0], functions.incognitas[0]);
		assertSame(wrong, answer(false));
		assertEquals(x, wrong.getPosX(), 0);
	}

	@Test
	public void everyExerciseHasFourDistinctAnswersOneRightAndNoNegativeTerm() throws Exception {
		// Two operations, 10 numbers and 30 rounds each: 600 exercises made straight through
		// createExercises.
		for (int opCode = 1; opCode <= 2; opCode++) {
			for (int number = 0; number < 10; number++) {
				practice(number, opCode);
				for (int round = 0; round < 30; round++) {
					functions.createExercises(exercise);
					Set<Integer> values = new HashSet<>();
					int right = 0;
					for (Grafico g : functions.respuestas) {
						values.add(g.getValorAsignado());
						right += g.getValorAsignado() == hidden() ? 1 : 0;
					}
					// Four distinct values with exactly one equal to the hidden term.
					assertEquals(4, values.size());
					assertEquals(1, right);
					int a = exercise.getIncognitasVal(0), b = exercise.getIncognitasVal(1), c = exercise.getIncognitasVal(2);
					// Index 2 is the result of the first two terms, e.g. 5 - 3 = 2, and no term is
					// below zero.
					assertEquals(opCode == 1 ? a + b : a - b, c);
					assertTrue(a >= 0 && b >= 0 && c >= 0);
				}
			}
		}
	}

	@Test
	public void soundsPlayAfterAPauseAndAreReleasedWhenTheScreenIsDone() throws Exception {
		ActivityController<Practice> c = practice(2, 2);
		// Pause and resume first, so the growl must still play after a resume.
		c.pause().resume();
		drop(answer(false));
		assertEquals(State.STARTED, sound(R.raw.doggrowl1));
		// END is the released state, reached for both sounds once the screen is destroyed.
		c.pause().stop().destroy();
		assertEquals(State.END, sound(R.raw.doggrowl1));
		assertEquals(State.END, sound(R.raw.dogbark1));
	}
}
