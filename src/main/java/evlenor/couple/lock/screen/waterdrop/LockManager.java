/*
 * Application subclass that keeps a static context, so the lock screen can be started outside any
 * activity. It closes the lock screen through HomeActivity's static pager.
 */
package evlenor.couple.lock.screen.waterdrop;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

/**
 * The application; it keeps its context so the lock screen can be shown and closed from anywhere.
 */
public class LockManager extends Application {
	private static Context appContext;

	@Override
	public void onCreate() {
		super.onCreate();
		// Set when the process starts, before any activity, so applySettings always has a context.
		appContext = this;
	}

	/** Closes the lock screen that shows: the unlock. */
	static void resetLock() {
		// Null until a lock screen has been created; in that case nothing is finished.
		if (HomeActivity.pager != null) {
			((Activity) HomeActivity.pager.getContext()).finish();
		}
	}

	/** Shows the lock screen at once, built from the stored settings. */
	static void applySettings() {
		// Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK.
		appContext.startActivity(new Intent(appContext, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}
}
