package com.dradatro.android.network.users.data.privacy;

import com.dradatro.android.network.base.data.Attributes;
import com.dradatro.android.network.base.data.CommunicationError;
import com.dradatro.android.network.base.data.CommunicationStructure;
import com.dradatro.android.network.base.data.Meta;

/**
 * Request and response of the privacy settings requests.
 */
public class PrivacyStructure extends CommunicationStructure<PrivacySettingsAttributes, Attributes, Meta, CommunicationError> {
}
