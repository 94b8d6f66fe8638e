package evlenor.couple.lock.screen.waterdrop;

/**
 * Shows the current time in timingText. It touches a view, so it must run on the UI thread.
 */
class ClockTicker implements Runnable {
	final LockPagerAdapter activity;

	ClockTicker(LockPagerAdapter activity) {
		this.activity = activity;
	}

	@Override
	public void run() {

		activity.timingText.setText(activity.getTimeText());
	}
}
