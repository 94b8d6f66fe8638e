/*
 * Adds nothing to PasscodeSubmitListener; it only gives the pattern page a type of its own.
 */
package evlenor.couple.lock.screen.waterdrop;

/**
 * Submit under the security question on the pattern page; the answer is checked as on the PIN page.
 */
class PatternSubmitListener extends PasscodeSubmitListener {
	PatternSubmitListener(LockPagerAdapter adapter) {
		super(adapter);
	}
}
