/*
 * Holds the auto pause block of AppSettings: two GPS accuracy values, one for entering and one for
 * leaving auto pause, plus an allowed switch. All three are boxed, so null means the value was not
 * sent.
 */
package at.dradatro.server.comm.resources.data.settings;

/**
 * Auto pause settings of AppSettings (legacy API).
 */
public class AutoPauseSettings {
    private Integer minGpsAccuracyEnter;
    private Integer minGpsAccuracyExit;
    /**
     * Null and false are distinct states, and unboxing a null throws a NullPointerException.
     */
    private Boolean allowed;

    public Integer getMinGpsAccuracyEnter() {
        return minGpsAccuracyEnter;
    }

    public void setMinGpsAccuracyEnter(Integer minGpsAccuracyEnter) {
        this.minGpsAccuracyEnter = minGpsAccuracyEnter;
    }

    public Integer getMinGpsAccuracyExit() {
        return minGpsAccuracyExit;
    }

    public void setMinGpsAccuracyExit(Integer minGpsAccuracyExit) {
        this.minGpsAccuracyExit = minGpsAccuracyExit;
    }

    public Boolean getAllowed() {
        return allowed;
    }

    public void setAllowed(Boolean allowed) {
        this.allowed = allowed;
    }
}
