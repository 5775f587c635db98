/*
 * Shows a dialog with one numeric field, prefilled from the fragment arguments, and reports the
 * typed height to a listener. newInstance stores the start value in the arguments, the caller then
 * registers a listener with setListener, and onCreateDialog builds the field and the two buttons.
 * OK delivers a parsed value; cancelling reports a dismissal.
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
 * Asks for a height in metres (e.g. 1.8).
 */
public class HeightPickerDialog extends DialogFragment {
    private static final String ARG_HEIGHT = "height";
    private static final String ARG_CM = "isCm";

    private HeightPickerListener listener;

    public interface HeightPickerListener {
        void onHeightSelected(float height);

        void onHeightPickerDismissed();
    }

    /**
     * The arguments live in the Bundle, so a recreated fragment gets them back; the listener does
     * not, so it stays null until setListener runs again.
     */
    public static HeightPickerDialog newInstance(float height, boolean isCm) {
        final Bundle args = new Bundle();
        args.putFloat(ARG_HEIGHT, height);
        args.putBoolean(ARG_CM, isCm);
        final HeightPickerDialog dialog = new HeightPickerDialog();
        dialog.setArguments(args);
        return dialog;
    }

    public void setListener(HeightPickerListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final EditText input = new EditText(getActivity());
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // String.valueOf turns a stored 1.8f into the text "1.8".
        input.setText(String.valueOf(getArguments().getFloat(ARG_HEIGHT)));
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.height)
                .setView(input)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    final Float value = PickerTextWatcher.parse(input);
                    // Nothing is reported when the text does not parse to a value or no listener
                    // is set.
                    if (listener != null && value != null) listener.onHeightSelected(value);
                })
                .setNegativeButton(R.string.cancel, null)
                .create();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (listener != null) {
            listener.onHeightPickerDismissed();
        }
    }
}
