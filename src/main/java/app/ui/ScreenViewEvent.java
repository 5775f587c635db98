package app.ui;

import java.util.HashMap;
import java.util.Map;

/**
 * The CRM event for a consent screen that was shown, with the variant of its texts.
 */
public class ScreenViewEvent extends CrmEvent {
    private final String screenName;
    private final String variant;

    public ScreenViewEvent(String screenName, String variant) {
        this.screenName = screenName;
        this.variant = variant;
    }

    @Override
    public String getAction() {
        return "screen_view";
    }

    @Override
    public Map<String, Object> getParameters() {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("screen_name", screenName);
        parameters.put("variant", variant);
        return parameters;
    }
}
