package app.ui;

import java.util.Calendar;

/**
 * Checks for values a user enters about themself.
 */
public final class DataCheck {
    /**
     * Youngest age, in years, a user may give as birth date.
     */
    public static final int MIN_AGE_YEARS = 16;

    private DataCheck() {
    }

    /**
     * Text a user must give (a name, an email): anything but blank.
     */
    public static boolean isValidText(String text) {
        return text != null && text.trim().length() > 0;
    }

    /**
     * A height or weight as entered: a number above zero.
     */
    public static boolean isValidHeight(String height) {
        return isPositiveNumber(height);
    }

    public static boolean isValidWeight(String weight) {
        return isPositiveNumber(weight);
    }

    private static boolean isPositiveNumber(String text) {
        try {
            return text != null && Float.parseFloat(text.trim()) > 0f;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * "M" or "F", in any case.
     */
    public static boolean isGenderValid(String gender) {
        return "M".equalsIgnoreCase(gender) || "F".equalsIgnoreCase(gender);
    }

    /**
     * A birth date is valid when it lies at least MIN_AGE_YEARS years before now.
     */
    public static boolean isBirthDateValid(Calendar birthDate) {
        if (birthDate == null) {
            return false;
        }
        Calendar latest = Calendar.getInstance();
        latest.add(Calendar.YEAR, -MIN_AGE_YEARS);
        return !birthDate.after(latest);
    }

    /**
     * Whether today's month and day are those of the birth date.
     */
    public static boolean isBirthdayToday(long birthDateMillis) {
        Calendar birthDate = Calendar.getInstance();
        birthDate.setTimeInMillis(birthDateMillis);
        Calendar today = Calendar.getInstance();
        return birthDate.get(Calendar.MONTH) == today.get(Calendar.MONTH)
                && birthDate.get(Calendar.DAY_OF_MONTH) == today.get(Calendar.DAY_OF_MONTH);
    }
}
