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

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import org.threeten.bp.LocalDate;

@Metadata(mv = {1, 1, 13}, d1 = {"\0,\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\u0018\0 \u000e2\u00020\u0001:\u0002\u000e\u000fB\u0005\u00a2\u0006\u0002\u0010\u0002J\u0012\u0010\u0005\u001a\u00020\u00062\b\u0010\u0007\u001a\u0004\u0018\u00010\bH\u0016J\u0012\u0010\t\u001a\u00020\n2\b\u0010\u000b\u001a\u0004\u0018\u00010\fH\u0016J\b\u0010\r\u001a\u00020\u0006H\u0016R\u0010\u0010\u0003\u001a\u0004\u0018\u00010\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u0010"}, d2 = {"Lcom/dradatro/android/balance/ui/dialogs/DatePickerFragment;", "Landroid/support/v4/app/DialogFragment;", "()V", "onDateSetListener", "Lcom/dradatro/android/balance/ui/dialogs/DatePickerFragment$OnDateSetListener;", "onAttach", "", "context", "Landroid/content/Context;", "onCreateDialog", "Landroid/app/Dialog;", "savedInstanceState", "Landroid/os/Bundle;", "onDetach", "Companion", "OnDateSetListener", "app_productionRelease"})
@Instrumented
public final class DatePickerFragment extends DialogFragment implements TraceFieldInterface {
    public static final Companion Companion = new Companion();
    private HashMap _$_findViewCache;
    private OnDateSetListener onDateSetListener;
    private Trace _nr_trace;

    @Metadata(mv = {1, 1, 13}, d1 = {"\0(\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0003\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J0\u0010\u0007\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\n2\b\u0010\u000b\u001a\u0004\u0018\u00010\f2\n\b\u0002\u0010\r\u001a\u0004\u0018\u00010\f2\n\b\u0002\u0010\u000e\u001a\u0004\u0018\u00010\fR\u000e\u0010\u0003\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0\u00a8\u0006\u000f"}, d2 = {"Lcom/dradatro/android/balance/ui/dialogs/DatePickerFragment$Companion;", "", "()V", "ARG_MAX_DATE", "", "ARG_MIN_DATE", "ARG_SELECTED_DATE", "showDatePicker", "", "fragmentManager", "Landroid/support/v4/app/FragmentManager;", "selectedDate", "Lorg/threeten/bp/LocalDate;", "minDate", "maxDate", "app_productionRelease"})
    public static final class Companion {
        private Companion() {
        }

        public final void showDatePicker(FragmentManager fragmentManager, LocalDate localDate, LocalDate localDate2, LocalDate localDate3) {
            Intrinsics.checkParameterIsNotNull(fragmentManager, "fragmentManager");
            DatePickerFragment datePickerFragment = new DatePickerFragment();
            datePickerFragment.setArguments(BundleBuilder.bundleOf(AttributePair.of("currentDate", localDate), AttributePair.of("minDate", localDate2), AttributePair.of("maxDate", localDate3)));
            datePickerFragment.show(fragmentManager, "datePicker");
        }
    }

    @Metadata(mv = {1, 1, 13}, d1 = {"\0\u0016\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\bf\u0018\u00002\u00020\u0001J\u0010\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u0005H&\u00a8\u0006\u0006"}, d2 = {"Lcom/dradatro/android/balance/ui/dialogs/DatePickerFragment$OnDateSetListener;", "", "onDateSet", "", "date", "Lorg/threeten/bp/LocalDate;", "app_productionRelease"})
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
            StringBuilder append = new StringBuilder().append(context.toString());
            throw new RuntimeException(append.append(" must implement DatePickerDialog.OnDateSetListener").toString());
        }
    }

    @Override
    public void onDetach() {
        this.onDateSetListener = null;
        super.onDetach();
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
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
        LocalDate localDate = (LocalDate) serializable;
        if (localDate != null) {
            DatePicker datePicker = dialog.getDatePicker();
            Intrinsics.checkExpressionValueIsNotNull(datePicker, "datePickerDialog.datePicker");
            datePicker.setMinDate(DateExtensionsKt.toEpochMillis(localDate));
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
        LocalDate localDate2 = (LocalDate) serializable;
        if (localDate2 != null) {
            DatePicker datePicker2 = dialog.getDatePicker();
            Intrinsics.checkExpressionValueIsNotNull(datePicker2, "datePickerDialog.datePicker");
            datePicker2.setMaxDate(DateExtensionsKt.toEpochMillis(localDate2));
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
