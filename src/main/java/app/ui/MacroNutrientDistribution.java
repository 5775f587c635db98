package app.ui;

/**
 * A plan's split of the daily calories into carbohydrate, fat and protein, as shares of 1, and the
 * grams each share comes to.
 */
public final class MacroNutrientDistribution {

    private static final double CALORIES_PER_GRAM_CARBOHYDRATE = 4.0;
    private static final double CALORIES_PER_GRAM_FAT = 9.0;
    private static final double CALORIES_PER_GRAM_PROTEIN = 4.0;
    /** The amounts are in milligrams, as the aggregated nutrients and the macro views read them. */
    private static final double MILLIGRAMS_PER_GRAM = 1000.0;

    private final float carbohydrate;
    private final float fat;
    private final float protein;

    public MacroNutrientDistribution(float carbohydrate, float fat, float protein) {
        this.carbohydrate = carbohydrate;
        this.fat = fat;
        this.protein = protein;
    }

    /** The shares of the calories that amounts (all in one unit) of carbohydrate, fat and protein give; null when they give none. */
    public static MacroNutrientDistribution ofAmounts(double carbohydrate, double fat, double protein) {
        double carbohydrateCalories = carbohydrate * CALORIES_PER_GRAM_CARBOHYDRATE;
        double fatCalories = fat * CALORIES_PER_GRAM_FAT;
        double proteinCalories = protein * CALORIES_PER_GRAM_PROTEIN;
        double total = carbohydrateCalories + fatCalories + proteinCalories;
        return total > 0 ? new MacroNutrientDistribution((float) (carbohydrateCalories / total), (float) (fatCalories / total),
                (float) (proteinCalories / total)) : null;
    }

    public float getCarbohydrate() {
        return carbohydrate;
    }

    public float getFat() {
        return fat;
    }

    public float getProtein() {
        return protein;
    }

    public float getCarbs() {
        return carbohydrate;
    }

    /** The shares in percent, as the donut chart shows them. */
    public float getCarbsPercent() {
        return carbohydrate * 100f;
    }

    public float getFatPercent() {
        return fat * 100f;
    }

    public float getProteinPercent() {
        return protein * 100f;
    }

    /** The range seek bar's outer parts: carbohydrate left of the left thumb, protein right of the right one. */
    public float getLeftPart() {
        return carbohydrate;
    }

    public float getRightPart() {
        return protein;
    }

    /** Milligrams of carbohydrate in the given calories: 2000 kcal at 0.5 gives 250 g. */
    public double calculateCarbohydrate(double calories) {
        return calories * carbohydrate / CALORIES_PER_GRAM_CARBOHYDRATE * MILLIGRAMS_PER_GRAM;
    }

    public double calculateFat(double calories) {
        return calories * fat / CALORIES_PER_GRAM_FAT * MILLIGRAMS_PER_GRAM;
    }

    public double calculateProtein(double calories) {
        return calories * protein / CALORIES_PER_GRAM_PROTEIN * MILLIGRAMS_PER_GRAM;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MacroNutrientDistribution)) {
            return false;
        }
        MacroNutrientDistribution that = (MacroNutrientDistribution) other;
        return Float.compare(carbohydrate, that.carbohydrate) == 0 && Float.compare(fat, that.fat) == 0
                && Float.compare(protein, that.protein) == 0;
    }

    @Override
    public int hashCode() {
        return 31 * (31 * Float.floatToIntBits(carbohydrate) + Float.floatToIntBits(fat)) + Float.floatToIntBits(protein);
    }

    @Override
    public String toString() {
        return "MacroNutrientDistribution(carbohydrate=" + carbohydrate + ", fat=" + fat + ", protein=" + protein + ")";
    }
}
