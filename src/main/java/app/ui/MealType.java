/*
 * Enumerates the four meal types, each tied to a config holding its title, icon, calorie share and
 * timing. The lowercase enum name is the string form used by toString, events and parsing.
 */
package app.ui;

public enum MealType {
    BREAKFAST(new BreakfastMealType()),
    LUNCH(new LunchMealType()),
    DINNER(new DinnerMealType()),
    SNACK(new SnackMealType());
    
    private MealTypeConfig config;

    private MealType(MealTypeConfig config) {
        this.config = config;
    }

    public static MealType fromStringRepresentation(String string) {
        if (string != null) {
            // Mixed-case input is reported as a logic error but still accepted after lowercasing,
            // so "Lunch" gives LUNCH.
            if (!string.equals(StringUtil.toLowerCase(string))) {
                LogFacade.wtf("MealType", string + " string that is used to represent MealType should be lowercase!");
                string = StringUtil.toLowerCase(string);
            }
            if (BREAKFAST.getStringRepresentation().equals(string)) {
                return BREAKFAST;
            }
            if (LUNCH.getStringRepresentation().equals(string)) {
                return LUNCH;
            }
            if (DINNER.getStringRepresentation().equals(string)) {
                return DINNER;
            }
            if (SNACK.getStringRepresentation().equals(string)) {
                return SNACK;
            }
        }
        // Null or unknown input such as "brunch" gives null instead of throwing, so callers must
        // check.
        return null;
    }

    public MealTypeConfig getConfig() {
        return this.config;
    }

    public String getStringRepresentation() {
        return StringUtil.toLowerCase(name());
    }

    @Override
    public String toString() {
        return getStringRepresentation();
    }
}
