package app.ui;

import java.util.Map;

/**
 * An event sent to the CRM providers: an action and its parameters (null when it has none).
 */
public abstract class CrmEvent extends CrmMessage {

    public CrmEvent() {
        super(null);
    }

    public abstract String getAction();

    public abstract Map<String, Object> getParameters();
}
