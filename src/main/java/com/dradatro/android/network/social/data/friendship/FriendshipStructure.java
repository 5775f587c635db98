package com.dradatro.android.network.social.data.friendship;

import com.dradatro.android.network.base.data.Attributes;
import com.dradatro.android.network.base.data.CommunicationError;
import com.dradatro.android.network.base.data.CommunicationStructure;

/**
 * Request and response of the friendship requests.
 */
public class FriendshipStructure extends CommunicationStructure<FriendshipAttributes, Attributes, FriendshipMeta, CommunicationError> {

    public FriendshipStructure() {
        super();
    }

    /** A request body holding one friendship is written with hasManyData false. */
    public FriendshipStructure(boolean hasManyData) {
        super(hasManyData);
    }
}
