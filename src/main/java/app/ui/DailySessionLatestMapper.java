package app.ui;

import android.database.Cursor;
import kotlin.Metadata;
import kotlin.jvm.functions.Function1;

@Metadata(
   mv = {1, 1, 13},
   d1 = {"\0\u0016\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\u0010\0\u001a\b\u0012\u0004\u0012\u0002H\u00020\u0001\"\b\b\0\u0010\u0002*\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u0005H\n\u00a2\u0006\u0002\b\u0006\u00a8\u0006\u0007"},
   d2 = {"<anonymous>", "Lcom/gojuno/koptional/Some;", "T", "", "cursor", "Landroid/database/Cursor;", "invoke", "com/dradatro/android/balance/utils/OptionalExtensionsKt$mapToKOptional$1"}
)
public final class DailySessionLatestMapper extends Lambda implements Function1 {
   public final Some<DailySession.Row> invoke(Cursor cursor) {
      Some<DailySession.Row> result = new Some<>(DailySession.Row.fromCursor(cursor));
      return result;
   }

   public DailySessionLatestMapper() {
      super(1);
   }

   @Override
   public Object invoke(Object cursor) {
      return invoke((Cursor) cursor);
   }
}
