/*
 * Builds the bodies of the friendship and user-search calls. Each method fills one Resource with a
 * type string plus attributes or relationships, then makes it the only element of the structure's
 * data list. The user search also adds paging metadata.
 */
package com.dradatro.android.friends.model.communication;

import com.dradatro.android.friends.model.data.Friend;
import com.dradatro.android.network.base.data.Data;
import com.dradatro.android.network.base.data.Relationship;
import com.dradatro.android.network.base.data.Relationships;
import com.dradatro.android.network.base.data.Resource;
import com.dradatro.android.network.social.data.friendship.FriendshipAttributes;
import com.dradatro.android.network.social.data.friendship.FriendshipStructure;

import com.dradatro.android.network.users.data.usersearch.UserSearchAttributes;
import com.dradatro.android.network.users.data.usersearch.UserSearchMetaData;
import com.dradatro.android.network.users.data.usersearch.UserSearchStructure;

import java.util.Collections;
import java.util.List;

/**
 * Request bodies of the friendship calls: one friendship resource each.
 */
public final class RequestBuilder {

    private RequestBuilder() {
    }

    /** A new friendship with the friend's user. */
    public static FriendshipStructure getRequestFriendshipRequest(Friend friend) {
        Data user = new Data();
        user.setType("user");
        // A new friendship points at the other user's id through the "friend" relationship. The
        // resource gets no id or attributes, and friend.friendsUser must be set.
        user.setId(friend.friendsUser.id);
        Relationship relationship = new Relationship("friend", false);
        relationship.setData(Collections.singletonList(user));
        Relationships relationships = new Relationships();
        relationships.getRelationship().put("friend", relationship);
        Resource<FriendshipAttributes> resource = new Resource<>();
        resource.setType("friendship");
        resource.setRelationships(relationships);
        return wrap(resource);
    }

    /** The friend's friendship with its new status ("accepted" or "declined"). */
    public static FriendshipStructure getStatusRequest(Friend friend, String status) {
        FriendshipAttributes attributes = new FriendshipAttributes();
        attributes.setStatus(status);
        Resource<FriendshipAttributes> resource = new Resource<>();
        resource.setType("friendship");
        // Unlike creation, a status change addresses the existing friendship by its own id and
        // sends only the status attribute.
        resource.setId(friend.friendship.id);
        resource.setAttributes(attributes);
        return wrap(resource);
    }

    /** A search for users by the contacts' emails; attribute names the field, e.g. "any_email". */
    public static UserSearchStructure emailUserSearchRequest(List<String> emails, String attribute, int page, int pageSize) {
        // Email and Facebook searches build the same body; only the values and the attribute name
        // differ.
        return userSearchRequest(emails, attribute, page, pageSize);
    }

    /** A search for users by Facebook ids; attribute names the field, e.g. "facebook_id". */
    public static UserSearchStructure facebookUserSearchRequest(List<String> facebookIds, String attribute, int page, int pageSize) {
        return userSearchRequest(facebookIds, attribute, page, pageSize);
    }

    private static UserSearchStructure userSearchRequest(List<String> values, String attribute, int page, int pageSize) {
        UserSearchAttributes attributes = new UserSearchAttributes();
        attributes.setAttribute(attribute);
        attributes.setValues(values);
        Resource<UserSearchAttributes> resource = new Resource<>();
        resource.setType("user_search");
        resource.setAttributes(attributes);
        UserSearchMetaData meta = new UserSearchMetaData();
        // Paging goes into meta rather than attributes, with page and pageSize passed through
        // unchanged.
        meta.setPageNumber(page);
        meta.setPageSize(pageSize);
        UserSearchStructure structure = new UserSearchStructure(false);
        structure.setData(Collections.singletonList(resource));
        structure.setMeta(meta);
        return structure;
    }

    /**
     * Shared by both friendship builders, so each body carries exactly one resource.
     */
    private static FriendshipStructure wrap(Resource<FriendshipAttributes> resource) {
        FriendshipStructure structure = new FriendshipStructure(false);
        structure.setData(Collections.singletonList(resource));
        return structure;
    }
}
