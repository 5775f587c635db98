package com.dradatro.android.network.sample.data.timezonesample;

import com.dradatro.android.network.sample.data.base.SampleAttributes;

/**
 * Attributes of a timezone sample: the start time and its offset say which timezone the user was in.
 */
public class TimezoneAttributes extends SampleAttributes {
}
