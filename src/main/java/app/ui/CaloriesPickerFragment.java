package app.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.gestures.GestureObserver;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.ViewInstrumentation;
import com.newrelic.agent.android.tracing.Trace;
import com.dradatro.android.balance.lite.R;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

@Instrumented
public final class CaloriesPickerFragment extends DialogFragment implements TraceFieldInterface {
    public static final Companion Companion = new Companion();
    private HashMap _$_findViewCache;
    private OnCaloriesSetListener onCaloriesSetListener;
    private Trace _nr_trace;

    public static final class Companion {
        private Companion() {
        }

        public final void showCaloriesPicker(FragmentManager fragmentManager, int i) {
            Intrinsics.checkParameterIsNotNull(fragmentManager, "fragmentManager");
            CaloriesPickerFragment caloriesPickerFragment = new CaloriesPickerFragment();
            caloriesPickerFragment.setArguments(BundleBuilder.bundleOf(AttributePair.of("calories", Integer.valueOf(i))));
            caloriesPickerFragment.show(fragmentManager, "caloriesPicker");
        }
    }

    public interface OnCaloriesSetListener {
        void onCaloriesSet(int i);
    }

    @Override
    public void _nr_setTrace(Trace trace) {
        this._nr_trace = trace;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getParentFragment() instanceof OnCaloriesSetListener) {
            this.onCaloriesSetListener = (OnCaloriesSetListener) getParentFragment();
        } else if (context instanceof OnCaloriesSetListener) {
            this.onCaloriesSetListener = (OnCaloriesSetListener) context;
        } else {
            StringBuilder append = new StringBuilder().append(context.toString());
            throw new RuntimeException(append.append(" must implement CaloriesPickerFragment.OnCaloriesSetListener").toString());
        }
    }

    @Override
    public void onDetach() {
        this.onCaloriesSetListener = null;
        super.onDetach();
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        final InputTextBinding inputTextBinding = (InputTextBinding) DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_calories_picker, null, false);
        int i = 0;
        Bundle arguments = getArguments();
        if (arguments != null) {
            i = arguments.getInt("calories");
        }
        if (i > 0) {
            inputTextBinding.input.setText(String.valueOf(i));
        }
        final AlertDialog create = new AlertDialog.Builder((Context) getActivity()).setTitle(R.string.calories).setView(inputTextBinding.getRoot()).setPositiveButton(android.R.string.ok, (DialogInterface.OnClickListener) null).setNegativeButton(android.R.string.cancel, (DialogInterface.OnClickListener) null).create();
        // The positive button reads the input and reports it before closing the dialog
        create.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                Button button = create.getButton(DialogInterface.BUTTON_POSITIVE);
                if (button != null) {
                    View.OnClickListener listener = new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            EditText caloriesInput = inputTextBinding.input;
                            String text = caloriesInput.getText().toString();
                            int calories = 0;
                            if (StringChecks.isParsable(text)) {
                                calories = RangeKt.constrain(Integer.parseInt(text), 0, 99999);
                            }
                            OnCaloriesSetListener caloriesSetListener = onCaloriesSetListener;
                            if (caloriesSetListener != null) {
                                caloriesSetListener.onCaloriesSet(calories);
                            }
                            create.dismiss();
                        }
                    };
                    if (!(button instanceof View)) {
                        button.setOnClickListener(listener);
                    } else {
                        ViewInstrumentation.setOnClickListener((View) button, listener);
                    }
                }
            }
        });
        inputTextBinding.input.selectAll();
        Intrinsics.checkExpressionValueIsNotNull(create, "dialog");
        Window window = create.getWindow();
        if (window != null) {
            window.setSoftInputMode(4);
        }
        create.setInverseBackgroundForced(true);
        return create;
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
