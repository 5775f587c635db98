package com.dradatro.android.network.photos.data.background;

import com.dradatro.android.network.base.data.Attributes;
import com.dradatro.android.network.base.data.CommunicationError;
import com.dradatro.android.network.base.data.CommunicationStructure;
import com.dradatro.android.network.base.data.Meta;

/**
 * Response of the shareable backgrounds request.
 */
public class ShareableBackgroundStructure extends CommunicationStructure<Attributes, Attributes, Meta, CommunicationError> {
}
