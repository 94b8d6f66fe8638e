/*
 * TextView subclass with no added behaviour, giving SlideTextAnimator its own type to work on.
 */
package mom.dad.lock.screen.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The slide text of the clock page; SlideTextAnimator runs a highlight across it.
 */
public class SlideUnlockTextView extends TextView {
	public SlideUnlockTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
