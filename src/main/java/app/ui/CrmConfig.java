package app.ui;

import java.util.List;

/**
 * What an app hands the CRM manager at the start: its providers, and whether logins and logouts
 * are forwarded to them.
 */
public abstract class CrmConfig {

    public abstract List<CrmProvider> getProviders();

    public boolean isCrmLoginEnabled() {
        return true;
    }
}
