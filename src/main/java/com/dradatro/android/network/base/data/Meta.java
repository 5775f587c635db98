package com.dradatro.android.network.base.data;

/**
 * Base of a meta object. Without a typed subclass the content of a meta node is dropped.
 */
public class Meta {
}
