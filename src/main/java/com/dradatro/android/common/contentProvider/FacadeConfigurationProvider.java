/*
 * Gives callers access to a FacadeConfiguration without building one themselves.
 */
package com.dradatro.android.common.contentProvider;


public interface FacadeConfigurationProvider {
    FacadeConfiguration getFacadeConfiguration();
}
