/*
 * A Kotlin one-argument function that reads the oldestTrackedAt column of the current cursor row
 * as a long; the first-consumption query wraps its shared instance in FunctionMapper.
 */
package app.ui;

import android.database.Cursor;


final class OldestTrackedAtMapper extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final app.ui.OldestTrackedAtMapper instance = new app.ui.OldestTrackedAtMapper();
    
    @java.lang.Override()
    public java.lang.Object invoke(java.lang.Object cursor) {
        return readOldestTrackedAt((Cursor) cursor);
    }
    
    public final long readOldestTrackedAt(@org.jetbrains.annotations.NotNull()
    android.database.Cursor it) {
        return it.getLong(it.getColumnIndexOrThrow("oldestTrackedAt"));
    }
    
    OldestTrackedAtMapper() {
        super(1);
    }
}
