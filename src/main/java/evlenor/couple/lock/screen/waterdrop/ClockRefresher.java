/*
 * Runnable that rewrites the lock pager's time text with the adapter's current time string.
 */
package evlenor.couple.lock.screen.waterdrop;

class ClockRefresher implements Runnable {
	final LockPagerAdapter adapter;

	ClockRefresher(LockPagerAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void run() {
		adapter.timingText.setText(adapter.getTimeText());
	}
}
