/*
 * Callback with one method, which CropImageView calls on finger up.
 */
package mom.dad.lock.screen.view;

/**
 * Told by CropImageView when the finger lifts after a drag.
 */
public interface DoneListener {
	void onCallbackDone();
}
