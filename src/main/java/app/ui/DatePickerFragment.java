package app.ui;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.widget.DatePicker;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.gestures.GestureObserver;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import java.io.Serializable;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import org.threeten.bp.LocalDate;

@Instrumented
public final class DatePickerFragment extends DialogFragment implements TraceFieldInterface {
    public static final Companion Companion = new Companion();
    private HashMap _$_findViewCache;
    private OnDateSetListener onDateSetListener;
    private Trace _nr_trace;

    public static final class Companion {
        private Companion() {
        }

        public final void showDatePicker(FragmentManager fragmentManager, LocalDate currentDate, LocalDate minDate, LocalDate maxDate) {
            Intrinsics.checkParameterIsNotNull(fragmentManager, "fragmentManager");
            DatePickerFragment datePickerFragment = new DatePickerFragment();
            datePickerFragment.setArguments(BundleBuilder.bundleOf(AttributePair.of("currentDate", currentDate), AttributePair.of("minDate", minDate), AttributePair.of("maxDate", maxDate)));
            datePickerFragment.show(fragmentManager, "datePicker");
        }
    }

    public interface OnDateSetListener {
        void onDateSet(LocalDate localDate);
    }

    @Override
    public void _nr_setTrace(Trace trace) {
        this._nr_trace = trace;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getParentFragment() instanceof OnDateSetListener) {
            this.onDateSetListener = (OnDateSetListener) getParentFragment();
        } else if (context instanceof OnDateSetListener) {
            this.onDateSetListener = (OnDateSetListener) context;
        } else {
            throw new RuntimeException(new StringBuilder().append(context.toString()).append(" must implement DatePickerDialog.OnDateSetListener").toString());
        }
    }

    @Override
    public void onDetach() {
        this.onDateSetListener = null;
        super.onDetach();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Serializable serializable;
        Bundle arguments = getArguments();
        if (arguments != null) {
            serializable = arguments.getSerializable("currentDate");
        } else {
            serializable = null;
        }
        if (!(serializable instanceof LocalDate)) {
            serializable = null;
        }
        LocalDate selectedDate = (LocalDate) serializable;
        if (selectedDate == null) {
            selectedDate = LocalDate.now();
        }
        FragmentActivity activity = getActivity();
        if (activity == null) {
            Intrinsics.throwNpe();
        }
        int year = selectedDate.getYear();
        // DatePickerDialog counts months from zero
        int month = selectedDate.getMonthValue() - 1;
        int dayOfMonth = selectedDate.getDayOfMonth();
        DatePickerDialog dialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                DatePickerFragment.OnDateSetListener listener = onDateSetListener;
                if (listener != null) {
                    LocalDate date = LocalDate.of(year, month + 1, dayOfMonth);
                    listener.onDateSet(date);
                }
            }
        }, year, month, dayOfMonth);
        arguments = getArguments();
        if (arguments != null) {
            serializable = arguments.getSerializable("minDate");
        } else {
            serializable = null;
        }
        if (!(serializable instanceof LocalDate)) {
            serializable = null;
        }
        LocalDate minDate = (LocalDate) serializable;
        if (minDate != null) {
            DatePicker datePicker = dialog.getDatePicker();
            Intrinsics.checkExpressionValueIsNotNull(datePicker, "datePickerDialog.datePicker");
            datePicker.setMinDate(DateExtensionsKt.toStartOfDayMillis(minDate));
        }
        arguments = getArguments();
        if (arguments != null) {
            serializable = arguments.getSerializable("maxDate");
        } else {
            serializable = null;
        }
        if (!(serializable instanceof LocalDate)) {
            serializable = null;
        }
        LocalDate maxDate = (LocalDate) serializable;
        if (maxDate != null) {
            DatePicker datePicker = dialog.getDatePicker();
            Intrinsics.checkExpressionValueIsNotNull(datePicker, "datePickerDialog.datePicker");
            datePicker.setMaxDate(DateExtensionsKt.toStartOfDayMillis(maxDate));
        }
        dialog.setTitle(null);
        dialog.setCustomTitle(null);
        return dialog;
    }

    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onStart() {
        super.onStart();
        GestureObserver.getInstance().onActivityOrFragmentStarted(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        GestureObserver.getInstance().onActivityOrFragmentStopped(this);
    }
}
