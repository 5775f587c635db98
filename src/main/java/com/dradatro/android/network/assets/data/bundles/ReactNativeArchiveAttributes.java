package com.dradatro.android.network.assets.data.bundles;

import com.dradatro.android.network.base.data.Attributes;

/**
 * Attributes of a React Native archive: the bundle version, its platform, where to download the
 * zip and its md5 checksum.
 */
public class ReactNativeArchiveAttributes extends Attributes {
    public String version;
    public String platform;
    public String downloadUrl;
    public String md5Checksum;
}
