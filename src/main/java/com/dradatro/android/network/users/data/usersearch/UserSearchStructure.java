package com.dradatro.android.network.users.data.usersearch;

import com.dradatro.android.network.base.data.CommunicationError;
import com.dradatro.android.network.base.data.CommunicationStructure;
import com.dradatro.android.network.users.data.user.UserAttributes;

/**
 * Request and response of the user search.
 */
public class UserSearchStructure extends CommunicationStructure<UserSearchAttributes, UserAttributes, UserSearchMetaData, CommunicationError> {

    public UserSearchStructure() {
        super();
    }

    /** A search request holds one search resource, written with hasManyData false. */
    public UserSearchStructure(boolean hasManyData) {
        super(hasManyData);
    }
}
