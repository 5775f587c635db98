package com.dradatro.android.network.assets.data.bundles;

import com.dradatro.android.network.base.data.Attributes;
import com.dradatro.android.network.base.data.CommunicationError;
import com.dradatro.android.network.base.data.CommunicationStructure;
import com.dradatro.android.network.base.data.Meta;

/**
 * Response of the React Native bundle request: the bundle with its archive among the included resources.
 */
public class BundlesStructure extends CommunicationStructure<Attributes, ReactNativeArchiveAttributes, Meta, CommunicationError> {
}
