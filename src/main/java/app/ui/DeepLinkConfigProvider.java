/*
 * Supplies the DeepLinkConfig instance; implementations must never return null.
 */
package app.ui;

import android.support.annotation.NonNull;

public interface DeepLinkConfigProvider {

    @NonNull DeepLinkConfig getDeepLinkConfig();
}
