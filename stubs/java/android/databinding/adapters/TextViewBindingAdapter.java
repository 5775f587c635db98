// Stand-in for android.databinding.adapters.TextViewBindingAdapter of the data binding adapters
// library (com.android.databinding:adapters): sets a TextView's text when it differs.
package android.databinding.adapters;

import android.text.Spanned;
import android.widget.TextView;

public class TextViewBindingAdapter {
    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        if (text == old || (text == null && old.length() == 0)) {
            return;
        }
        if (text instanceof Spanned) {
            if (text.equals(old)) {
                return;
            }
        } else if (text != null && old != null && !(old instanceof Spanned) && text.toString().contentEquals(old)) {
            // Same characters: setting them again would only move the cursor and relayout.
            return;
        }
        view.setText(text);
    }
}
