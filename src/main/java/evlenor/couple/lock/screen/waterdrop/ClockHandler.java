package evlenor.couple.lock.screen.waterdrop;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

@SuppressLint("HandlerLeak")
class ClockHandler extends Handler {
	final LockPagerAdapter adapter;

	ClockHandler(LockPagerAdapter adapter) {
		this.adapter = adapter;
	}

	/**
	 * The millis argument is not used; the tick always fires 40 ms later, and any pending
	 * tick is removed first.
	 */
	public void scheduleTick(long millis) {
		removeMessages(0);
		sendMessageDelayed(obtainMessage(0), 40);
	}

	/**
	 * Refreshes both time and date once; it does not reschedule itself.
	 */
	@Override
	public void handleMessage(Message msg) {
		adapter.timingText.setText(adapter.getTimeText());
		adapter.datesText.setText(adapter.getDateText());
	}
}
