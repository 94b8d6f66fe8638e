/*
 * Callback with one method, called on finger up once the drawn pattern is final.
 */
package evlenor.couple.lock.screen.waterdrop;

/**
 * Told by PatternView when the finger lifts from a drawn pattern.
 */
interface PatternListener {
	void onPatternComplete();
}
