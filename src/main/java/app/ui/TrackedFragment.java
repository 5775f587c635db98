/*
 * A base fragment that reports a screen view at most once for each period in which it is visible,
 * and passes start and stop events to the agent's GestureObserver. trackScreen runs on start, on
 * attach, and whenever the fragment becomes visible through the user-visible hint or by being
 * unhidden. It reports only when the fragment is visible, not hidden, attached to an activity and
 * given a non-null screen name by a subclass. trackingDone is reset on stop, on detach, on hide
 * and when the fragment becomes invisible, so the next visible period reports again.
 */
package app.ui;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.gestures.GestureObserver;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

@Instrumented
public abstract class TrackedFragment extends Fragment implements TraceFieldInterface {
    public Trace _nr_trace;
    /**
     * Blocks repeat reports while the fragment stays visible, since several callbacks can fire in
     * one visible period.
     */
    boolean trackingDone = false;

    @Override
    public void onStart() {
        GestureObserver.getInstance().onActivityOrFragmentStarted(this);
        super.onStart();
        trackScreen();
    }

    @Override
    public void onStop() {
        GestureObserver.getInstance().onActivityOrFragmentStopped(this);
        super.onStop();
        trackingDone = false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        trackScreen();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        trackingDone = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            trackScreen();
        } else {
            trackingDone = false;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            trackScreen();
        } else {
            trackingDone = false;
        }
    }

    @Nullable
    protected String getScreenName() {
        return null;
    }

    private void trackScreen() {
        // All five conditions must hold together, so a fragment started while hidden or invisible
        // reports only later, once it is shown.
        if (!trackingDone && getUserVisibleHint() && !isHidden() && getScreenName() != null && getActivity() != null) {
            TrackingReporterAccess.getTrackingReporter2().trackScreen(getActivity(), getScreenName());
            trackingDone = true;
        }
    }

    // Newrelic Agent method to attach tracing
    @Override
    public void _nr_setTrace(Trace trace) {
        try {
            this._nr_trace = trace;
        } catch (Exception e) {

        }
    }

}
