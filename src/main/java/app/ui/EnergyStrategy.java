/*
 * Adds sample feeding to EnergyModel; each call returns that sample's energy.
 */
package app.ui;

public interface EnergyStrategy extends EnergyModel{
    float addSample(long ts, float value, float segmentValue, float segmentDistance);
}
