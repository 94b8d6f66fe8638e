/*
 * Runnable that sets the lock pager's time text to the adapter's current formatted time.
 */
package evlenor.couple.lock.screen.waterdrop;

class ClockTicker implements Runnable {
	final LockPagerAdapter adapter;

	ClockTicker(LockPagerAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void run() {

		adapter.timingText.setText(adapter.getTimeText());
	}
}
