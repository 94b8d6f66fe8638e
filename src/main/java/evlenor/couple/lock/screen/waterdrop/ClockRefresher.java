package evlenor.couple.lock.screen.waterdrop;

/**
 * Refreshes only the time text, not the date. It touches a view, so it must run on the UI thread.
 */
class ClockRefresher implements Runnable {
	final LockPagerAdapter activity;

	ClockRefresher(LockPagerAdapter activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.timingText.setText(activity.getTimeText());
	}
}
