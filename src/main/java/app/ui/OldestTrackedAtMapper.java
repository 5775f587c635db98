package app.ui;

import android.database.Cursor;

import kotlin.Metadata;

@Metadata(mv = {1, 1, 13}, d1 = "\0\u000e\n\0\n\u0002\u0010\t\n\0\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u00012\u0006\u0010\u0002\u001a\u00020\u0003H\n\u00a2\u0006\u0002\b\u0004", d2 = {"<anonymous>", "", "it", "Landroid/database/Cursor;", "invoke"})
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
