package com.dradatro.android.network.base.data;

/**
 * Base of the attributes object of a resource. Each resource type has its own subclass.
 */
public abstract class Attributes {
}
