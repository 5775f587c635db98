/*
 * Dialog fragment that keeps its settings in the arguments bundle and builds an AlertDialog around
 * a decimal EditText. The positive button, the optional unit button and the optional live input
 * each parse the text and report through the listener, and every call is skipped while the
 * listener is null. The listener is held in a plain field, so after the fragment is recreated it
 * stays null until setListener is called again.
 */
package app.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.InputType;
import android.widget.EditText;

import com.dradatro.android.balance.lite.R;

/**
 * Asks for a weight. The value is shown and returned in the unit the caller names (pounds or kg).
 */
public class WeightPickerDialog extends DialogFragment {
    /**
     * Argument keys; the values live in the bundle, so they survive recreation of the fragment.
     */
    private static final String ARG_WEIGHT = "weight";
    private static final String ARG_POUND = "isPound";
    private static final String ARG_UNIT_SWITCH = "unitSwitch";
    private static final String ARG_CONTINUE = "continue";
    private static final String ARG_LIVE_INPUT = "liveInput";

    private WeightPickerListener listener;

    public interface WeightPickerListener {
        void onWeightSelected(float weight);

        void onWeightPickerDismissed();

        void onWeightInputChanged(float weight);

        void onContinueClicked();
    }

    /**
     * @param unitSwitch  offers a button that reports the typed value through onWeightInputChanged
     * @param showContinue the positive button also reports onContinueClicked after the value
     * @param liveInput   every parsable edit is reported through onWeightInputChanged
     */
    public static WeightPickerDialog newInstance(float weight, boolean isPound, boolean unitSwitch, boolean showContinue, boolean liveInput) {
        final Bundle args = new Bundle();
        args.putFloat(ARG_WEIGHT, weight);
        args.putBoolean(ARG_POUND, isPound);
        args.putBoolean(ARG_UNIT_SWITCH, unitSwitch);
        args.putBoolean(ARG_CONTINUE, showContinue);
        args.putBoolean(ARG_LIVE_INPUT, liveInput);
        final WeightPickerDialog dialog = new WeightPickerDialog();
        dialog.setArguments(args);
        return dialog;
    }

    public void setListener(WeightPickerListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Bundle args = getArguments();
        final EditText input = new EditText(getActivity());
        // Digits and a decimal separator only; without the signed flag no minus sign can be typed.
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // String.valueOf always keeps a fraction, e.g. 80f shows as "80.0" and 75.5f as "75.5".
        input.setText(String.valueOf(args.getFloat(ARG_WEIGHT)));
        if (args.getBoolean(ARG_LIVE_INPUT)) {
            input.addTextChangedListener(new PickerTextWatcher(input, value -> {
                if (listener != null) listener.onWeightInputChanged(value);
            }));
        }
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle(R.string.weight)
                .setMessage(args.getBoolean(ARG_POUND) ? R.string.lb_short : R.string.kg_short)
                .setView(input)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    final Float value = PickerTextWatcher.parse(input);
                    // For text that cannot be parsed nothing is reported, and with the continue
                    // option onContinueClicked is skipped too; the dialog still closes.
                    if (listener != null && value != null) {
                        listener.onWeightSelected(value);
                        if (args.getBoolean(ARG_CONTINUE)) listener.onContinueClicked();
                    }
                })
                .setNegativeButton(R.string.cancel, null);
        if (args.getBoolean(ARG_UNIT_SWITCH)) {
            // The button is labelled with the other unit, e.g. kg while pounds are shown; unlike
            // the positive button, it reports 0 for text that cannot be parsed.
            builder.setNeutralButton(args.getBoolean(ARG_POUND) ? R.string.kg_short : R.string.lb_short, (dialog, which) -> {
                final Float value = PickerTextWatcher.parse(input);
                if (listener != null) listener.onWeightInputChanged(value != null ? value : 0f);
            });
        }
        return builder.create();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (listener != null) {
            listener.onWeightPickerDismissed();
        }
    }
}
