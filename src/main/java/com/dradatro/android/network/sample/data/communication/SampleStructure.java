package com.dradatro.android.network.sample.data.communication;

import com.dradatro.android.network.base.data.Attributes;
import com.dradatro.android.network.base.data.CommunicationStructure;
import com.dradatro.android.network.sample.data.base.SampleAttributes;
import com.dradatro.android.network.sample.data.errors.SampleError;

/**
 * Request and response of the sample sync.
 */
public class SampleStructure extends CommunicationStructure<SampleAttributes, Attributes, SampleMetaInfo, SampleError> {
}
