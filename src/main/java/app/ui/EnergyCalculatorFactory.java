/*
 * Picks one energy calculator per profile at construction. It uses the MET table when autoSelect
 * is false; otherwise it picks a pace, power or grade calculator by sport type and falls back to
 * the table for other types.
 */
package app.ui;

public class EnergyCalculatorFactory {
    private final EnergyModel strategy;

    public EnergyCalculatorFactory(SportProfile profile, boolean autoSelect) {
        if (!autoSelect) {
            strategy = new TableEnergyCalculator(profile);
        } else {
            switch (profile.getSportType()) {
                case 2:
                case 6:
                case 8:
                case 9:
                case 10:
                case 15:
                case 17:
                case 18:
                case 20:
                case 53:
                case 54:
                    strategy = new PaceEnergyCalculator(profile);
                    break;
                case 1:
                case 7:
                case 14:
                case 19:
                    strategy = new PowerEnergyCalculator(profile);
                    break;
                case 3:
                case 4:
                case 22:
                    strategy = new GradeEnergyCalculator(profile);
                    break;
                default:
                    strategy = new TableEnergyCalculator(profile);
            }
        }
    }

    /**
     * Casts the stored model to EnergyStrategy so callers can feed samples; the cast throws at run
     * time for a model that does not implement it.
     */
    public EnergyStrategy getCalculator() {
        return (EnergyStrategy) strategy;
    }

}
