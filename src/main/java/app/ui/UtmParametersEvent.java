package app.ui;

/**
 * Sticky event with the UTM parameters of a received deep link as text (AdjustUtmParameters.toString).
 */
public class UtmParametersEvent {
    private final String utmParameters;

    public UtmParametersEvent(String utmParameters) {
        this.utmParameters = utmParameters;
    }

    public String getUtmParameters() {
        return utmParameters;
    }
}
