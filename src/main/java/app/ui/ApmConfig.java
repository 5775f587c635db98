package app.ui;

import android.util.Pair;

import java.util.Collections;
import java.util.List;

/**
 * The APM (New Relic) settings an app provides through ApmConfigProvider.
 */
public abstract class ApmConfig {

    public abstract boolean isNewRelicEnabled();

    public abstract String getAppBranch();

    public abstract String getReportingToken();

    /** Attributes added to every APM session; none unless an app adds them. */
    public List<Pair<String, String>> getCustomAttributes() {
        return Collections.emptyList();
    }
}
