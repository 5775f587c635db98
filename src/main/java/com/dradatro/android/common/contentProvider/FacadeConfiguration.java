/*
 * Supplies the list of content provider facades that make up a configuration.
 */
package com.dradatro.android.common.contentProvider;

import java.util.List;


public interface FacadeConfiguration {
    List<ContentProviderFacade> getFacades();
}
