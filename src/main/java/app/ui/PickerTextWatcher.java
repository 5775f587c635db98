package app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Reports each parsable number typed into a picker's field.
 */
final class PickerTextWatcher implements TextWatcher {
    interface ValueListener {
        void onValue(float value);
    }

    private final EditText input;
    private final ValueListener listener;

    PickerTextWatcher(EditText input, ValueListener listener) {
        this.input = input;
        this.listener = listener;
    }

    /**
     * The typed number, with a comma read as decimal point, or null when the text is no number.
     */
    static Float parse(EditText input) {
        try {
            return Float.parseFloat(input.getText().toString().trim().replace(',', '.'));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        final Float value = parse(input);
        if (value != null) {
            listener.onValue(value);
        }
    }
}
