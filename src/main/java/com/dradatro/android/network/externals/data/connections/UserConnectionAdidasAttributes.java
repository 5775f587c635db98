package com.dradatro.android.network.externals.data.connections;

import com.dradatro.android.network.base.data.Attributes;

/**
 * Attributes of a user's connection to an external partner account.
 */
public class UserConnectionAdidasAttributes extends Attributes {
}
