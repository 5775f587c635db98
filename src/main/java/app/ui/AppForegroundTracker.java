/*
 * Tracks whether the app is in the foreground by counting started activities. When the count drops
 * below one, a background notice is delayed by 3000 ms, and a start within that window cancels it.
 * A quick switch from one activity to the next therefore does not report a background.
 */
package app.ui;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.dradatro.android.common.util.DradatroBaseApplication;

public class AppForegroundTracker {

    private DradatroBaseApplication application;

    private boolean appInBackground = true;
    private int startedActivityCount = 0;

    private Activity activity;

    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            appInBackground = true;
            // onActivityStart clears the stored activity, so only a stop with no later start
            // reaches onAppEntersBackground.
            if (activity != null) {
                application.onAppEntersBackground();
                activity = null;
            }
            return true;
        }
    });

    public AppForegroundTracker(DradatroBaseApplication application) {
        this.application = application;
    }

    public void onActivityStop(Activity activity) {
        startedActivityCount--;

        if (startedActivityCount < 1) {
            this.activity = activity;
            handler.removeMessages(0);
            handler.sendEmptyMessageDelayed(0, 3000);
        }
    }

    public void onActivityStart() {
        startedActivityCount++;

        if (appInBackground) {
            application.onAppEntersForeground();
        }

        handler.removeMessages(0);
        activity = null;
        appInBackground = false;
    }
}
