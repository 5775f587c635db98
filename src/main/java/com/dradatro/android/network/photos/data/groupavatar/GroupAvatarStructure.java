package com.dradatro.android.network.photos.data.groupavatar;

import com.dradatro.android.network.base.data.Attributes;
import com.dradatro.android.network.base.data.CommunicationError;
import com.dradatro.android.network.base.data.CommunicationStructure;
import com.dradatro.android.network.base.data.Meta;

/**
 * Response of a group avatar request.
 */
public class GroupAvatarStructure extends CommunicationStructure<GroupAvatarAttributes, Attributes, Meta, CommunicationError> {
}
