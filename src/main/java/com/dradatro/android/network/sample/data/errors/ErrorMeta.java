package com.dradatro.android.network.sample.data.errors;

import com.dradatro.android.network.base.data.Meta;

/**
 * Meta of a sample error. Error codes that carry details use a subclass.
 */
public class ErrorMeta extends Meta {
}
