package com.dradatro.android.network.externals.data.connections;

import com.dradatro.android.network.base.data.Attributes;
import com.dradatro.android.network.base.data.CommunicationError;
import com.dradatro.android.network.base.data.CommunicationStructure;
import com.dradatro.android.network.base.data.Meta;

/**
 * Request and response of a user's external connections.
 */
public class UserConnectionStructure extends CommunicationStructure<UserConnectionAdidasAttributes, Attributes, Meta, CommunicationError> {
}
