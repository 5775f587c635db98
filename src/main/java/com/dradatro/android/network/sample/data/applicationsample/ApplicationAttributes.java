/*
 * Mutable attributes of an application sample, adding five string fields about the creating app to
 * the common sample attributes. Every field starts as null and is only changed through its setter.
 */
package com.dradatro.android.network.sample.data.applicationsample;

import com.dradatro.android.network.sample.data.base.SampleAttributes;

/**
 * Attributes of an application sample: the app that created other samples.
 */
public class ApplicationAttributes extends SampleAttributes {
    /**
     * All five fields are plain strings with no parsing or checks, so any value that is set is
     * kept as is.
     */
    private String appKey;
    private String appVersion;
    private String appBranch;
    private String appFeatureSet;
    /**
     * Held as a raw string, not as a SourcePlatform, so a value with no matching constant is still
     * kept.
     */
    private String platform;

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getAppBranch() {
        return appBranch;
    }

    public void setAppBranch(String appBranch) {
        this.appBranch = appBranch;
    }

    public String getAppFeatureSet() {
        return appFeatureSet;
    }

    public void setAppFeatureSet(String appFeatureSet) {
        this.appFeatureSet = appFeatureSet;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }
}
