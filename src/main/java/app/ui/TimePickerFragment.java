/*
 * Shows a time picker dialog seeded with a LocalTime and reports the picked time to a host
 * listener. Companion.showTimePicker stores the starting time in the arguments under "currentTime"
 * and shows the fragment; onCreateDialog reads it back and builds the platform TimePickerDialog.
 * onAttach resolves the listener from the parent fragment first, then the host context, and
 * onDetach clears it, so a pick that arrives while detached is dropped. onStart and onStop report
 * the fragment's lifecycle to the GestureObserver.
 */
package app.ui;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.format.DateFormat;
import android.widget.TimePicker;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.gestures.GestureObserver;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import java.io.Serializable;
import java.util.HashMap;

import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.threeten.bp.LocalTime;

/**
 * A simple [Fragment] subclass.
 */
@Instrumented
public final class TimePickerFragment extends DialogFragment implements TraceFieldInterface {
    /**
     * Set in onAttach and cleared in onDetach; the dialog callback reads it at pick time, not at
     * creation.
     */
    private TimePickerFragment.TimeSetListener listener;
    private HashMap _$_findViewCache;
    public static final TimePickerFragment.Companion companion = new TimePickerFragment.Companion();
    private Trace trace;

    /**
     * Lets the anonymous dialog callback read the current listener, so it sees null after detach.
     */
    public static final TimePickerFragment.TimeSetListener getListener(TimePickerFragment fragment) {
        return fragment.listener;
    }

    // Receives the trace handed over by the New Relic agent.
    @Override
    public void _nr_setTrace(Trace trace) {
        this.trace = trace;
    }

    @Override
    public void onAttach(@Nullable Context context) {
        super.onAttach(context);
        TimePickerFragment.TimeSetListener parentFragment;
        // A parent fragment that implements TimeSetListener takes precedence over the host
        // context; if neither implements it, attaching fails with a RuntimeException.
        if (this.getParentFragment() instanceof TimePickerFragment.TimeSetListener) {
            parentFragment = (TimePickerFragment.TimeSetListener) this.getParentFragment();
        } else {
            if (!(context instanceof TimePickerFragment.TimeSetListener)) {
                throw new RuntimeException(context.toString() + " must implement TimePickerFragment.OnTimeSetListener");
            }

            parentFragment = (TimePickerFragment.TimeSetListener) context;
        }

        this.listener = parentFragment;
    }

    @Override
    public void onDetach() {
        this.listener = null;
        super.onDetach();
    }

    @NotNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Bundle arguments = this.getArguments();
        Serializable serializable;
        if (arguments != null) {
            serializable = arguments.getSerializable("currentTime");
        } else {
            serializable = null;
        }

        // A missing argument, or a value that is not a LocalTime, falls back to the current time.
        LocalTime selectedTime = (LocalTime) (serializable instanceof LocalTime ? serializable : null);
        if (selectedTime == null) {
            selectedTime = LocalTime.now();
        }

        Context activity = (Context) this.getActivity();
        final LocalTime initialTime = selectedTime;
        TimePickerDialog.OnTimeSetListener listener = (TimePickerDialog.OnTimeSetListener) (new TimePickerDialog.OnTimeSetListener() {
            @Override
            public final void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                TimePickerFragment.TimeSetListener timeSetListener = TimePickerFragment.getListener(TimePickerFragment.this);
                if (timeSetListener != null) {
                    // Only hour and minute are replaced, after passing through constrain with 0 to
                    // 23 and 0 to 59, so seconds carry over: a start of 10:15:30 and a pick of
                    // 14:05 yields 14:05:30.
                    LocalTime time = initialTime.withHour(NumberExtensionsKt.constrain(hourOfDay, 0, 23)).withMinute(NumberExtensionsKt.constrain(minute, 0, 59));
                    Intrinsics.checkExpressionValueIsNotNull(time, "selectedTime.withHour(ho\u2026(minute.constrain(0, 59))");
                    timeSetListener.onTimeSet(time);
                }

            }
        });
        Intrinsics.checkExpressionValueIsNotNull(selectedTime, "selectedTime");
        int hour = selectedTime.getHour();
        int minute = selectedTime.getMinute();
        // 12- or 24-hour display follows the device setting for the hosting activity.
        boolean is24HourFormat = DateFormat.is24HourFormat((Context) this.getActivity());
        TimePickerDialog dialog = new TimePickerDialog(activity, listener, hour, minute, is24HourFormat);
        // Clearing both the title and any custom title leaves the dialog without a title.
        dialog.setTitle((CharSequence) ((String) null));
        dialog.setCustomTitle(null);
        return (Dialog) dialog;
    }

    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops cached view lookups once the view is gone.
        this._$_clearFindViewByIdCache();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Start and stop are reported to the GestureObserver singleton so gesture tracking follows
        // this fragment's visible lifetime.
        GestureObserver.getInstance().onActivityOrFragmentStarted(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        GestureObserver.getInstance().onActivityOrFragmentStopped(this);
    }

    public interface TimeSetListener {
        void onTimeSet(@NotNull LocalTime time);
    }

    public static final class Companion {
        public final void showTimePicker(@NotNull FragmentManager fragmentManager, @NotNull LocalTime selectedTime) {
            Intrinsics.checkParameterIsNotNull(fragmentManager, "fragmentManager");
            Intrinsics.checkParameterIsNotNull(selectedTime, "selectedTime");
            TimePickerFragment fragment = new TimePickerFragment();
            // The key must match the one onCreateDialog reads; the tag "timePicker" names the
            // shown fragment.
            fragment.setArguments(BundleUtils.of(TuplesKt.to("currentTime", selectedTime)));
            fragment.show(fragmentManager, "timePicker");
        }

        private Companion() {
        }
    }
}
