/*
 * Exposes a calculator's energy total as a single float.
 */
package app.ui;

public interface EnergyModel {
    float getTotalEnergy();
}
