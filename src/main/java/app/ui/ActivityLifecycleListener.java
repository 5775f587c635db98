/*
 * Forwards activity lifecycle callbacks to the application singleton. Only start and stop do
 * anything: start reports that an activity started, and stop passes the stopping activity along.
 * The other callbacks are empty.
 */
package app.ui;

import android.app.Activity;

import com.dradatro.android.common.util.DradatroBaseApplication;

public class ActivityLifecycleListener implements ActivityListener
{
	@Override
	public void onCreate2(final Activity activity)
	{

	}

	@Override
	public void onStart2(final Activity activity)
	{
		DradatroBaseApplication.getInstance().onActivityStart();
	}

	@Override
	public void onResume(final Activity activity)
	{

	}

	@Override
	public void onPause(final Activity activity)
	{

	}

	@Override
	public void onStop2(final Activity activity)
	{
		DradatroBaseApplication.getInstance().onActivityStop(activity);
	}

	@Override
	public void onDestroy2(final Activity activity)
	{

	}
}
