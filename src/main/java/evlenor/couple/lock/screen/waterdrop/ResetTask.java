/*
 * Background task that waits about 200 ms off the main thread. Back on the main thread, it empties
 * the typed passcode, redraws the four passcode dots as open and lets input through again.
 */
package evlenor.couple.lock.screen.waterdrop;

import android.os.AsyncTask;

class ResetTask extends AsyncTask<String, Void, String> {
	final LockPagerAdapter adapter;

	ResetTask(LockPagerAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	protected void onPreExecute() {}

	// Waits twice for 100 ms before the passcode dots are cleared
	protected String runDelay(String... params) {
		for (int i = 0; i < 2; i = i + 1) {
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				// An interrupt only logs the exception and moves on to the next wait, so the task
				// still finishes and resets the state.
				e.printStackTrace();
			}

		}
		return "Executed";
	}

	protected void updateProgress(Void... progress) {}

	protected void resetLockState(String result) {
		adapter.typedPasscode = "";
		adapter.effectText0.setBackgroundResource(R.drawable.openpass);
		adapter.effectText1.setBackgroundResource(R.drawable.openpass);
		adapter.effectText2.setBackgroundResource(R.drawable.openpass);
		adapter.effectText3.setBackgroundResource(R.drawable.openpass);
		// The input block is lifted last, after the passcode and all four dots have been reset.
		adapter.inputBlocked = false;
	}

	@Override
	protected String doInBackground(String... params) {
		return runDelay(params);
	}

	@Override
	protected void onPostExecute(String result) {
		resetLockState(result);
	}

	@Override
	protected void onProgressUpdate(Void... values) {
		updateProgress(values);
	}
}
