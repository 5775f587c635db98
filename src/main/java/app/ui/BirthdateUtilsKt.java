package app.ui;

import java.util.Calendar;
import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(mv = {1, 1, 11}, d1 = "\0\u0018\n\0\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\u000b\n\u0002\b\u0002\u001a\u001a\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u00012\b\b\u0002\u0010\u0005\u001a\u00020\u0003H\u0007\u001a\u000e\u0010\u0006\u001a\u00020\u00012\u0006\u0010\u0004\u001a\u00020\u0001\u001a$\u0010\u0007\u001a\u00020\b2\b\u0010\t\u001a\u0004\u0018\u00010\u00032\u0006\u0010\u0004\u001a\u00020\u00012\b\b\u0002\u0010\u0005\u001a\u00020\u0003H\u0007\"\u000e\u0010\0\u001a\u00020\u0001X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\n", d2 = {"LEGACY_MIN_USER_AGE", "", "getMinAllowedBirthdate", "Ljava/util/Calendar;", "currentUserAge", "currentTime", "getMinUserAge", "isValid", "", "birthdate", "user-profile_release"})
public final class BirthdateUtilsKt {

    public static final boolean isValid(Calendar birthdate, int currentUserAge, Calendar currentTime) {
        Intrinsics.checkParameterIsNotNull(currentTime, "currentTime");
        if (birthdate == null || birthdate.getTimeInMillis() == 0) {
            return false;
        }
        Calendar minAllowedBirthdate = getMinAllowedBirthdate(currentUserAge, currentTime);
        return birthdate.equals(minAllowedBirthdate) || birthdate.before(minAllowedBirthdate);
    }

    // Moves currentTime back by the minimum age in years and returns it.
    public static final Calendar getMinAllowedBirthdate(int currentUserAge, Calendar currentTime) {
        Intrinsics.checkParameterIsNotNull(currentTime, "currentTime");
        if (currentUserAge >= 16) {
            currentTime.add(1, -16);
        } else {
            currentTime.add(1, -13);
        }
        return currentTime;
    }

    public static final int getMinUserAge(int currentUserAge) {
        return currentUserAge >= 16 ? 16 : 13;
    }
}
