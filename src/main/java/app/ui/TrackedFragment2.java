/*
 * Support Fragment wired into the New Relic agent. It stores the Trace the agent hands it and
 * reports each start and stop to the GestureObserver singleton.
 */
package app.ui;

import android.support.v4.app.Fragment;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.gestures.GestureObserver;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

@Instrumented
public class TrackedFragment2 extends Fragment implements TraceFieldInterface {
    private Trace trace;

    // Set by the New Relic agent.
    @Override
    public void _nr_setTrace(Trace trace) {
        this.trace = trace;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the call in onStop, so the observer sees each start matched by a stop.
        GestureObserver.getInstance().onActivityOrFragmentStarted(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        GestureObserver.getInstance().onActivityOrFragmentStopped(this);
    }
}
