package app.ui;

import kotlin.text.StringsKt;

/**
 * Validates the calorie string and returns if the string represents a valid calorie value.
 * @return whether the string represents a valid calorie value or not.
 */
public final class CalorieValidatorKt {

    /**
     * Only whole numbers from 0 to 9999 inclusive pass. "9999" passes, while "10000", "-1", "12.5"
     * and values beyond the int range fail, as do null and "".
     */
    public static final boolean isValidCalorieString(String text) {
        if (StringUtils.isNotNullOrEmpty(text)) {
            Integer validValue;

            check: {
                Integer parsed = StringsKt.toIntOrNull(text);
                if (parsed != null) {
                    int value = parsed.intValue();
                    if (0 <= value && 9999 >= value) {
                        validValue = parsed;
                        break check;
                    }
                }

                validValue = null;
            }

            if (validValue != null) {
                return true;
            }
        }

        return false;
    }
}
