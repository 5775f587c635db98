package com.dradatro.android.network.users.data.consent;

import com.dradatro.android.network.base.data.Attributes;
import com.dradatro.android.network.base.data.CommunicationError;
import com.dradatro.android.network.base.data.CommunicationStructure;
import com.dradatro.android.network.base.data.Meta;

/**
 * Request and response of the marketing consent requests.
 */
public class MarketingConsentStructure extends CommunicationStructure<MarketingConsentAttributes, Attributes, Meta, CommunicationError> {
}
