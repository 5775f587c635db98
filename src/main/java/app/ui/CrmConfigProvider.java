/*
 * Contract for any source that supplies a non-null CrmConfig.
 */
package app.ui;

import org.jetbrains.annotations.NotNull;

public interface CrmConfigProvider {
    @NotNull
    CrmConfig getConfig();
}
