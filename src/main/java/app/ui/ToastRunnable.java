/*
 * Shows a message when run, and CommonTracker posts it to an activity's UI thread. Each instance
 * holds either a context or an SsoAccountAuthenticator. It delegates to the authenticator when
 * present and otherwise shows a long toast through CommonTracker.
 */
package app.ui;

import android.content.Context;

class ToastRunnable implements Runnable
{
	private final Context context;
	private final SsoAccountAuthenticator authenticator;
	private final String message;

	public ToastRunnable(Context context, String message)
	{
		this.context = context;
		this.authenticator = null;
		this.message = message;
	}

	public ToastRunnable(SsoAccountAuthenticator authenticator, String message)
	{
		this.context = null;
		this.authenticator = authenticator;
		this.message = message;
	}

	@Override
	public void run()
	{
		if (authenticator != null)
		{
			authenticator.showToast(message);
			return;
		}
		CommonTracker.showToast(context, message);
	}
}
