/*
 * Refreshes the adapter's clock text when posted. Fetching the text also asks timeUpdater for
 * another tick while updates are enabled.
 */
package evlenor.couple.lock.screen.waterdrop;

class TimeUpdater implements Runnable 
{

	final LockPagerAdapter adapter;

	TimeUpdater(LockPagerAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void run() {
		this.adapter.timingText.setText(this.adapter.getTimeText());
	}

}
