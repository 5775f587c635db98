package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.support.design.widget.BottomSheetDialogFragment;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.gestures.GestureObserver;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import java.util.HashMap;

import kotlin.Metadata;

@Instrumented
@Metadata(mv = {1, 1, 13}, d1 = "\u00000\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000b\n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\t\b&\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\n\u0010\u0007\u001a\u0004\u0018\u00010\u0006H\u0014J\u0012\u0010\b\u001a\u00020\t2\b\u0010\n\u001a\u0004\u0018\u00010\u000bH\u0016J\b\u0010\f\u001a\u00020\tH\u0016J\u0012\u0010\r\u001a\u00020\t2\b\u0010\u000e\u001a\u0004\u0018\u00010\u000fH\u0016J\u0010\u0010\u0010\u001a\u00020\t2\u0006\u0010\u0011\u001a\u00020\u0004H\u0016J\b\u0010\u0012\u001a\u00020\tH\u0016J\b\u0010\u0013\u001a\u00020\tH\u0016J\u0010\u0010\u0014\u001a\u00020\t2\u0006\u0010\u0015\u001a\u00020\u0004H\u0016J\b\u0010\u0016\u001a\u00020\tH\u0002J\b\u0010\u0017\u001a\u00020\tH\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u0018", d2 = {"Lcom/dradatro/android/balance/tracking/screen/BaseTrackingBottomSheetFragment;", "Landroid/support/design/widget/BottomSheetDialogFragment;", "()V", "isScreenTracked", "", "previousScreen", "", "getScreenNameForTracking", "onAttach", "", "context", "Landroid/content/Context;", "onDetach", "onDismiss", "dialog", "Landroid/content/DialogInterface;", "onHiddenChanged", "hidden", "onStart", "onStop", "setUserVisibleHint", "isVisibleToUser", "trackPreviousScreen", "trackScreenIfVisibleAndNotTracked", "app_productionRelease"})
public abstract class BaseTrackingBottomSheetFragment extends BottomSheetDialogFragment implements TraceFieldInterface {
    private HashMap _$_findViewCache;
    private boolean isScreenTracked;
    private String previousScreen = "";
    public Trace _nr_trace;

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
        if (this.isScreenTracked && (this.previousScreen.length() > 0)) {
            TrackingReporterAccess.getTrackingReporter2().trackScreen(getActivity(), this.previousScreen);
        }
    }

    private final void trackScreenIfVisibleAndNotTracked() {
        {
            if (!this.isScreenTracked && getUserVisibleHint() && !isHidden() && getScreenNameForTracking() != null && getActivity() != null) {
                EventTracker trackingReporter2 = TrackingReporterAccess.getTrackingReporter2();
                String trackingId = trackingReporter2.getTrackingId();
                if (trackingId == null) {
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
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
