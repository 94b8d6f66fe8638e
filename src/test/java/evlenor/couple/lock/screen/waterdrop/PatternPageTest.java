/*
 * Checks the pattern page of the lock screen by feeding synthetic touches into the adapter's
 * PatternView and reading the adapter's views and the prefs. startLock is called with 3, the
 * pattern mode stored under "SWIPE_PIN_PATTERN". With true as its second argument, a pattern is
 * drawn twice and stored as the string of its dot indices. Otherwise a drawn pattern is compared
 * with the stored one, and "forgot" swaps the pattern for the stored security question.
 */
package evlenor.couple.lock.screen.waterdrop;

import static evlenor.couple.lock.screen.waterdrop.LockScreenTest.adapter;
import static evlenor.couple.lock.screen.waterdrop.LockScreenTest.startLock;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The pattern page: drawing, setting and checking a pattern, Back and "forgot". */
@RunWith(RobolectricTestRunner.class)
public class PatternPageTest {
	private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", Context.MODE_PRIVATE);

	private static MotionEvent touch(int action, int dot) {
		PatternView view = adapter().patternView;
		// Maps a dot index to the centre of its cell in a 3x3 grid: column dot % 3 and row dot / 3
		// each give (2k+1)/6 of the size. For example, dot 5 is column 2 and row 1, so x =
		// width*5/6 and y = height/2.
		return MotionEvent.obtain(0, 0, action, view.getWidth() * (dot % 3 * 2 + 1) / 6f, view.getHeight() * (dot / 3 * 2 + 1) / 6f, 0);
	}

	/** Draws through the given dots, 0 to 8 row by row. */
	static void draw(int... dots) {
		PatternView view = adapter().patternView;
		// The finger goes down on the first dot, moves over every listed dot including the first,
		// and lifts on the last.
		view.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, dots[0]));
		for (int dot : dots) {
			view.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, dot));
		}
		view.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, dots[dots.length - 1]));
	}

	@Test
	public void patternDrawnTwiceInChangeModeIsStoredAndThenUnlocks() {
		HomeActivity change = startLock(3, true);
		assertEquals("Select Pattern", adapter().patternText.getText().toString());
		draw(0, 1, 2, 5);
		assertEquals("Conform Pattern", adapter().patternText.getText().toString());
		draw(0, 1, 2, 5);
		// The stored pattern is the dot indices in drawing order, and the mode becomes 3.
		assertEquals("0125", prefs.getString("Pattern", null));
		assertEquals(3, prefs.getInt("SWIPE_PIN_PATTERN", 0));
		assertTrue(change.isFinishing());

		HomeActivity wrong = startLock(3, false);
		// A different path is refused: the error text shows, the screen stays open, and the
		// drawing is cleared for another try.
		draw(0, 3, 6);
		assertEquals("Wrong Pattern", adapter().wrongPatternText.getText().toString());
		assertFalse(wrong.isFinishing());
		assertEquals("", adapter().patternView.getPattern());

		HomeActivity right = startLock(3, false);
		draw(0, 1, 2, 5);
		assertTrue(right.isFinishing());
	}

	@Test
	public void drawingHoldsThePagerUntilTheFingerLifts() {
		startLock(3, false);
		MotionEvent down = touch(MotionEvent.ACTION_DOWN, 4);
		adapter().patternView.dispatchTouchEvent(down);
		// While a finger is down on the pattern, the pager refuses touches so that a drag draws
		// instead of paging; after the lift it takes touches again.
		assertFalse(HomeActivity.pager.onTouchEvent(down));
		adapter().patternView.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 4));
		assertTrue(HomeActivity.pager.onTouchEvent(down));
	}

	@Test
	public void backClearsDrawingAndError() {
		HomeActivity lock = startLock(3, false);
		draw(0, 4, 8);
		// This touch starts a new drawing, so Back must clear a drawing in progress as well as the
		// error text.
		adapter().patternView.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 2));
		lock.findViewById(R.id.txt_back).performClick();
		assertEquals("", adapter().patternView.getPattern());
		assertEquals("", adapter().wrongPatternText.getText().toString());
	}

	@Test
	public void forgotSwapsPatternForQuestionAndOnlyTheStoredAnswerUnlocks() {
		// The forgot flow reads the question and answer straight from prefs, so no question screen
		// is needed first.
		prefs.edit().putString("Security_Que", "What is your born place?").putString("Security_Ans", "Izmir").commit();
		HomeActivity lock = startLock(3, false);
		lock.findViewById(R.id.txt_forgot).performClick();
		assertEquals(View.GONE, adapter().patternView.getVisibility());
		assertEquals("What is your born place?", adapter().selectedQuestionsText.getText().toString());
		adapter().answerEdit.setText("Ankara");
		lock.findViewById(R.id.btn_submit).performClick();
		// A wrong answer leaves the screen locked. Cancel brings the pattern back, and then the
		// stored answer unlocks.
		assertFalse(lock.isFinishing());

		lock.findViewById(R.id.btn_cancel).performClick();
		assertEquals(View.VISIBLE, adapter().patternView.getVisibility());
		lock.findViewById(R.id.txt_forgot).performClick();
		adapter().answerEdit.setText("Izmir");
		lock.findViewById(R.id.btn_submit).performClick();
		assertTrue(lock.isFinishing());
	}
}
