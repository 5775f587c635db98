package com.dradatro.android.network.sample.data.photo;

import com.dradatro.android.network.sample.data.base.SampleAttributes;

/**
 * Attributes of a photo sample.
 */
public class PhotoAttributes extends SampleAttributes {
}
