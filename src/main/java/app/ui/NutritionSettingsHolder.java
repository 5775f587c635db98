/*
 * Lazily creates one shared NutritionSettings on the first call and returns the same object
 * afterwards, so its per-user keys are fixed at that first call.
 */
package app.ui;

public class NutritionSettingsHolder extends AppState {
    private static NutritionSettings nutritionSettings;

    public static NutritionSettings getNutritionSettings() {
        if (nutritionSettings == null) {
            nutritionSettings = new NutritionSettings();
        }
        return nutritionSettings;
    }

}
