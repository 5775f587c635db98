/*
 * InputFilter that passes every edit unchanged to ValuePickerController.normalizeDecimal, which
 * decides the replacement text. The static instance lets one filter be shared across fields.
 */
package app.ui;

import android.text.InputFilter;
import android.text.Spanned;

class DecimalFilter implements InputFilter {

    public static final DecimalFilter instance = new DecimalFilter();

    public DecimalFilter() {}

    @Override
    public CharSequence filter(final CharSequence source, int iStart, int iEnd, final Spanned dest, final int dStart,
            final int dEnd) {
        return ValuePickerController.normalizeDecimal(source, iStart, iEnd, dest, dStart, dEnd);
    }
}
