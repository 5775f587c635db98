package app.ui;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(mv = {1, 1, 11}, d1 = {"\u0000\b\n\u0000\n\u0002\u0010\b\n\u0000\u001a\b\u0010\u0000\u001a\u00020\u0001H\u0002\u00a8\u0006\u0002"}, d2 = {"getTimezoneOffsetInMinutes", "", "crm_release"})
public final class TimeZoneUtilsKt {
    public static final int getTimezoneOffsetInMinutes() {
        return calculateOffsetInMinutes();
    }

    private static final int calculateOffsetInMinutes() {
        TimeZone timeZone = TimeZone.getDefault();
        Calendar cal = GregorianCalendar.getInstance(timeZone);
        Intrinsics.checkExpressionValueIsNotNull(cal, "cal");
        return timeZone.getOffset(cal.getTimeInMillis()) / 60000;
    }
}
