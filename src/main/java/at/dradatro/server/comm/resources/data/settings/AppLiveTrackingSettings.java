/*
 * Holds two live tracking limits, the largest number of locations and an update interval, nested
 * in AppSettings.liveTracking. Both are boxed Integers, so null means not set. Their units are not
 * fixed by this class.
 */
package at.dradatro.server.comm.resources.data.settings;

/**
 * Live tracking settings of AppSettings (legacy API).
 */
public class AppLiveTrackingSettings {
    private Integer maxNumberOfLocations;
    private Integer updateInterval;

    public Integer getMaxNumberOfLocations() {
        return maxNumberOfLocations;
    }

    public void setMaxNumberOfLocations(Integer maxNumberOfLocations) {
        this.maxNumberOfLocations = maxNumberOfLocations;
    }

    public Integer getUpdateInterval() {
        return updateInterval;
    }

    public void setUpdateInterval(Integer updateInterval) {
        this.updateInterval = updateInterval;
    }
}
