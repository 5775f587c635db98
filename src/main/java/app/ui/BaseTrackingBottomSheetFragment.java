/*
 * A bottom-sheet dialog fragment that reports a screen view once each time it becomes visible, and
 * on dismiss reports again the screen id that was current before it appeared. onStart, onAttach
 * and visibility changes toward shown call trackScreenIfVisibleAndNotTracked. onStop, onDetach and
 * visibility changes toward hidden clear isScreenTracked, so the next appearance is reported
 * again. Subclasses opt in by overriding getScreenNameForTracking, because the default null turns
 * tracking off. The fragment also forwards start and stop to GestureObserver and holds a Trace set
 * through _nr_setTrace.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.support.design.widget.BottomSheetDialogFragment;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.gestures.GestureObserver;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import java.util.HashMap;


@Instrumented
public abstract class BaseTrackingBottomSheetFragment extends BottomSheetDialogFragment implements TraceFieldInterface {
    private HashMap _$_findViewCache;
    /**
     * True once the current appearance has been reported; it keeps several lifecycle callbacks
     * from reporting the same appearance twice.
     */
    private boolean isScreenTracked;
    /**
     * The reporter's tracking id captured just before this sheet reported itself; it stays empty
     * when no id was available.
     */
    private String previousScreen = "";
    public Trace _nr_trace;

    /**
     * Returning null means this sheet is never reported.
     */
    protected String getScreenNameForTracking() {
        return null;
    }

    public void _nr_setTrace(Trace trace) {
        try {
            this._nr_trace = trace;
        } catch (Exception unused) {
        }
    }

    public void onStart() {
        GestureObserver.getInstance().onActivityOrFragmentStarted(this);
        super.onStart();
        trackScreenIfVisibleAndNotTracked();
    }

    public void onStop() {
        GestureObserver.getInstance().onActivityOrFragmentStopped(this);
        super.onStop();
        this.isScreenTracked = false;
    }

    public void onAttach(Context context) {
        super.onAttach(context);
        trackScreenIfVisibleAndNotTracked();
    }

    public void onDetach() {
        super.onDetach();
        this.isScreenTracked = false;
    }

    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    public void setUserVisibleHint(boolean z) {
        super.setUserVisibleHint(z);
        if (z) {
            trackScreenIfVisibleAndNotTracked();
        } else {
            this.isScreenTracked = false;
        }
    }

    public void onHiddenChanged(boolean z) {
        super.onHiddenChanged(z);
        if (z) {
            this.isScreenTracked = false;
        } else {
            trackScreenIfVisibleAndNotTracked();
        }
    }

    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        trackPreviousScreen();
    }

    private final void trackPreviousScreen() {
        // The previous screen is re-reported only if this sheet actually reported itself and a
        // non-empty id was captured.
        if (this.isScreenTracked && (this.previousScreen.length() > 0)) {
            TrackingReporterAccess.getTrackingReporter2().trackScreen(getActivity(), this.previousScreen);
        }
    }

    private final void trackScreenIfVisibleAndNotTracked() {
        {
            // All five conditions must hold: not yet tracked, visible hint set, not hidden, a
            // screen name given and an attached activity, which trackScreen receives.
            if (!this.isScreenTracked && getUserVisibleHint() && !isHidden() && getScreenNameForTracking() != null && getActivity() != null) {
                EventTracker trackingReporter2 = TrackingReporterAccess.getTrackingReporter2();
                // The id is read before trackScreen runs, so it reflects the state before this
                // sheet's report.
                String trackingId = trackingReporter2.getTrackingId();
                if (trackingId == null) {
                    // A null id becomes "", which the length check in trackPreviousScreen then
                    // skips.
                    trackingId = "";
                }
                this.previousScreen = trackingId;
                TrackingReporterAccess.getTrackingReporter2().trackScreen(getActivity(), getScreenNameForTracking());
                this.isScreenTracked = true;
            }

        }
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        // Does nothing when the cache map was never created.
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
