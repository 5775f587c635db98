/*
 * Checks a birthdate against a minimum age of 16, or of 13 when the given user age is below 16.
 * isValid gets its cutoff from getMinAllowedBirthdate, which moves the passed currentTime back in
 * place, so a caller's calendar is changed by the check.
 */
package app.ui;

import java.util.Calendar;
import kotlin.jvm.internal.Intrinsics;

public final class BirthdateUtilsKt {

    public static final boolean isValid(Calendar birthdate, int currentUserAge, Calendar currentTime) {
        Intrinsics.checkParameterIsNotNull(currentTime, "currentTime");
        // A null birthdate, or one set to zero epoch milliseconds, counts as unset and fails.
        if (birthdate == null || birthdate.getTimeInMillis() == 0) {
            return false;
        }
        Calendar minAllowedBirthdate = getMinAllowedBirthdate(currentUserAge, currentTime);
        // A birthdate equal to the cutoff passes. With a user age of 20 the cutoff is currentTime
        // minus 16 years, so someone turning exactly 16 on that instant is accepted.
        return birthdate.equals(minAllowedBirthdate) || birthdate.before(minAllowedBirthdate);
    }

    // Moves currentTime back by the minimum age in years and returns it.
    public static final Calendar getMinAllowedBirthdate(int currentUserAge, Calendar currentTime) {
        Intrinsics.checkParameterIsNotNull(currentTime, "currentTime");
        if (currentUserAge >= 16) {
            currentTime.add(Calendar.YEAR, -16);
        } else {
            currentTime.add(Calendar.YEAR, -13);
        }
        return currentTime;
    }

    public static final int getMinUserAge(int currentUserAge) {
        return currentUserAge >= 16 ? 16 : 13;
    }
}
