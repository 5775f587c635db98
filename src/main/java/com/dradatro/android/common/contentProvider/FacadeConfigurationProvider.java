package com.dradatro.android.common.contentProvider;

import kotlin.Metadata;

@Metadata(d1 = {"\0\u0010\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\0\bf\u0018\u00002\u00020\u0001J\b\u0010\u0002\u001a\u00020\u0003H&\u00a8\u0006\u0004"}, d2 = {"Lcom/dradatro/android/common/contentProvider/FacadeConfigurationProvider;", "", "getFacadeConfiguration", "Lcom/dradatro/android/common/contentProvider/FacadeConfiguration;", "content-provider_release"}, mv = {1, 1, 13})
public interface FacadeConfigurationProvider {
    FacadeConfiguration getFacadeConfiguration();
}
