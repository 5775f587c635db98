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
     * First and last names of the registration form: anything but blank.
     */
    public static boolean isNameValid(String name) {
        return isValidText(name);
    }

    public static boolean isNullOrEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isEmailValid(CharSequence email) {
        return !isNullOrEmpty(email) && android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * A password of the registration form: at least six characters.
     */
    public static boolean isPasswordValid(String password) {
        return password != null && password.length() >= 6;
    }

    /**
     * A birthday in milliseconds: given (not 0) and at least MIN_AGE_YEARS years before now.
     */
    public static boolean isBirthdayValid(Long birthday) {
        if (birthday == null || birthday == 0) {
            return false;
        }
        Calendar birthDate = Calendar.getInstance();
        birthDate.setTimeInMillis(birthday);
        return isBirthDateValid(birthDate);
    }

    public static boolean isValidBirthday(Long birthday) {
        return isBirthdayValid(birthday);
    }

    public static boolean isValidGender(String gender) {
        return isGenderValid(gender);
    }

    /**
     * A preset value of the start data: given and not 0.
     */
    public static boolean isValidLong(Long value) {
        return value != null && value != 0;
    }

    /**
     * A preset text of the start data: given and not empty.
     */
    public static boolean isValidString(String value) {
        return !isNullOrEmpty(value);
    }

    /**
     * Every country but the US, Liberia and Myanmar uses metric units.
     */
    public static boolean isMetricCountry(String countryIsoCode) {
        return !("US".equalsIgnoreCase(countryIsoCode) || "LR".equalsIgnoreCase(countryIsoCode) || "MM".equalsIgnoreCase(countryIsoCode));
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
