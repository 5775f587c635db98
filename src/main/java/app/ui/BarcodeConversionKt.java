/*
 * Expands an 8-digit UPC-E code into a 12-digit UPC-A code, and left-pads any code with zeros to
 * 13 characters. The expansion checks length and digits, keeps the six middle digits and the final
 * check digit, and rebuilds a five-digit manufacturer part and a five-digit product part, chosen
 * by the last middle digit.
 */
package app.ui;

import kotlin.text.Regex;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class BarcodeConversionKt {
    public static final String convertUpcEToUpcA(String str) {
        Intrinsics.checkParameterIsNotNull(str, "upceCode");
        if (str.length() != 8) {
            throw new IllegalArgumentException("Expected UPC-E code to be 8 digits long but was " + str.length() + "!");
        }
        CharSequence charSequence = str;
        // matches needs the whole string to be digits, so a letter or sign anywhere is rejected;
        // the length test above already rules out an empty string.
        if (!new Regex("\\d*").matches(charSequence)) {
            throw new IllegalArgumentException("Passed string is not a UPC-E code");
        }
        // Index 0 is skipped, so the input's first digit never reaches the result, which always
        // starts with "0".
        String substring = str.substring(1, 7);
        Intrinsics.checkExpressionValueIsNotNull(substring, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
        String checkDigit = String.valueOf(str.charAt(StringsKt.getLastIndex(charSequence)));
        String manufacturer;
        String product;
        // The last of the six middle digits decides how they are expanded.
        switch (substring.charAt(StringsKt.getLastIndex(substring))) {
            case '0':
            case '1':
            case '2':
                // Example "01234505": the middle digits "123450" end in '0', giving manufacturer
                // "12000", product "00345" and result "012000003455".
                manufacturer = "" + substring.charAt(0) + substring.charAt(1) + substring.charAt(5) + "00";
                product = "00" + substring.charAt(2) + substring.charAt(3) + substring.charAt(4);
                break;
            case '3':
                manufacturer = "" + substring.charAt(0) + substring.charAt(1) + substring.charAt(2) + "00";
                product = "000" + substring.charAt(3) + substring.charAt(4);
                break;
            case '4':
                manufacturer = "" + substring.charAt(0) + substring.charAt(1) + substring.charAt(2) + substring.charAt(3) + "0";
                product = "0000" + substring.charAt(4);
                break;
            default:
                manufacturer = "" + substring.charAt(0) + substring.charAt(1) + substring.charAt(2) + substring.charAt(3) + substring.charAt(4);
                product = "0000" + substring.charAt(5);
                break;
        }
        return "0" + manufacturer + product + checkDigit;
    }

    public static final String convertToGtin13(String str) {
        Intrinsics.checkParameterIsNotNull(str, "code");
        // Codes of 13 or more characters come back unchanged; a 12-digit UPC-A code gains one
        // leading zero.
        return StringsKt.padStart(str, 13, '0');
    }
}
