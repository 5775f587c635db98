package app.ui;

import android.content.Context;

/**
 * Shows a long toast when run. showDebugToast posts it to an Activity's UI thread.
 */
class ToastRunnable implements Runnable
{
	private final Context context;
	private final String message;

	public ToastRunnable(Context context, String message)
	{
		this.context = context;
		this.message = message;
	}

	@Override
	public void run()
	{
		CommonTracker.showToast(context, message);
	}
}
