/*
 * Computes a basal metabolic rate once from the profile's weight, height, age and sex at
 * construction, and reports progress, which starts at zero, as the strategy's total energy.
 */
package app.ui;

public abstract class BaseCalorieTracker implements EnergyStrategy
{
    protected final float calorieBase;
    protected final SportProfile input;
    protected float lastValue;
    protected float progress;
    protected long startTime;
    
    protected BaseCalorieTracker(final SportProfile input) {
        this.input = input;
        this.calorieBase = MetabolicFormulas.calculateBasalMetabolicRate(input.getWeight(), input.getHeight(), input.getAge(), input.isMale());
        this.progress = 0.0f;
        this.startTime = 0L;
        this.lastValue = 0.0f;
    }
    
    @Override
    public float getTotalEnergy() {
        return this.progress;
    }
}
