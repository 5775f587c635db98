/*
 * A CRM event with the action "consent" whose parameters carry the screen name, the user's answer
 * and the variant given at construction.
 */
package app.ui;

import java.util.HashMap;
import java.util.Map;

/**
 * The CRM event for the user's answer on a consent screen ("yes", "not_now" or "close").
 */
public class ConsentEvent extends CrmEvent {
    private final String screenName;
    private final String answer;
    private final String variant;

    public ConsentEvent(String screenName, String answer, String variant) {
        this.screenName = screenName;
        this.answer = answer;
        this.variant = variant;
    }

    @Override
    public String getAction() {
        return "consent";
    }

    @Override
    public Map<String, Object> getParameters() {
        // A new map is built on each call, so changes made by one caller do not reach the next;
        // null values are kept, since HashMap accepts them.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("screen_name", screenName);
        parameters.put("answer", answer);
        parameters.put("variant", variant);
        return parameters;
    }
}
