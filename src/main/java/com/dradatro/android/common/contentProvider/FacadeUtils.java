package com.dradatro.android.common.contentProvider;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the facades of the app's content provider. The application supplies them by implementing
 * {@link FacadeConfigurationProvider}.
 */
public final class FacadeUtils {

    private FacadeUtils() {
    }

    /**
     * @return every facade of the app's configuration
     */
    public static List<ContentProviderFacade> getFacades(Context context) {
        final Context application = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (!(application instanceof FacadeConfigurationProvider)) {
            throw new IllegalStateException("The application must implement FacadeConfigurationProvider");
        }
        final FacadeConfiguration configuration = ((FacadeConfigurationProvider) application).getFacadeConfiguration();
        return new ArrayList<>(configuration.getFacades());
    }

    /**
     * @return the facades whose uris live under the given provider authority
     */
    public static List<ContentProviderFacade> getFacades(Context context, String authority) {
        final List<ContentProviderFacade> result = new ArrayList<>();
        for (ContentProviderFacade facade : getFacades(context)) {
            if (authority.equals(facade.getAuthority(context))) {
                result.add(facade);
            }
        }
        return result;
    }
}
