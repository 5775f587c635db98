package app.ui;

import kotlin.text.StringsKt;

public final class SubstringUtilKt {
   // Missing delimiters leave the string as it is, like Kotlin's defaults.
   private static final String substringBetweenDelimiters(String text, char from, char to) {
      String afterFrom = StringsKt.substringAfter(text, from, text);
      return StringsKt.substringBefore(afterFrom, to, afterFrom);
   }

   /**
    * Example: "x(y)z" with '(' and ')' gives "y"; "x(y" gives "y".
    */
   public static final String substringBetween(String text, char startDelim, char endDelim) {
      return substringBetweenDelimiters(text, startDelim, endDelim);
   }
}
