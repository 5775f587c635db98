/*
 * Wraps the DailySession read from the cursor's current row in Some, exposed as a one-argument
 * Kotlin function.
 */
package app.ui;

import android.database.Cursor;
import com.gojuno.koptional.Some;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DailySessionMapper extends Lambda implements Function1 {
   public final Some<DailySessions.DailySession> invoke(Cursor cursor) {
      Some<DailySessions.DailySession> result = new Some<>(DailySessions.DailySession.fromCursor(cursor));
      return result;
   }

   public DailySessionMapper() {
      super(1);
   }

   /**
    * Generic Function1 entry point; it casts to Cursor and calls the typed invoke.
    */
   @Override
   public Object invoke(Object cursor) {
      return invoke((Cursor) cursor);
   }
}
