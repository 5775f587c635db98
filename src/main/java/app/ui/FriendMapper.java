/*
 * Turns two network response shapes, a user search result and a friendships list, into Friend
 * models that pair a FriendsUser with a Friendship. Both mappers take ids from the primary data
 * and resolve each one against the response's included resources with a linear scan by id. They
 * skip any entry whose included resource is missing or has the wrong attribute type. Either method
 * returns an empty list when the response, its data or the user id is null or empty.
 */
package app.ui;

import android.text.TextUtils;

import com.dradatro.android.friends.model.data.Friend;
import com.dradatro.android.friends.model.data.FriendsUser;
import com.dradatro.android.friends.model.data.Friendship;
import com.dradatro.android.network.base.data.Attributes;
import com.dradatro.android.network.base.data.Data;
import com.dradatro.android.network.base.data.Resource;
import com.dradatro.android.network.social.data.friendship.FriendshipAttributes;
import com.dradatro.android.network.social.data.friendship.FriendshipStructure;
import com.dradatro.android.network.social.data.friendship.FriendshipUserAttributes;
import com.dradatro.android.network.users.data.user.UserAttributes;
import com.dradatro.android.network.users.data.usersearch.UserSearchStructure;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FriendMapper
{

	public static List<Friend> fromUserSearch(UserSearchStructure searchData, String userId)
	{
		if (searchData == null || searchData.getData() == null || searchData.getData().isEmpty() || TextUtils.isEmpty(userId))
		{
			return Collections.emptyList();
		}

		// Only the users relationship of the first data entry is read; any further data entries
		// are ignored.
		List<Data> userData = NetworkUtils.getRelationshipData("users", searchData.getData().get(0));
		if (userData == null)
		{
			return Collections.emptyList();
		}

		List<Friend> friends = new ArrayList<>(userData.size());
		for (Data user : userData)
		{
			// A search hit has no stored friendship, so one is built from the current userId and
			// the hit's id, with null, 0 and false as the other constructor arguments.
			Friendship friendship = new Friendship(null, 0, userId, user.getId(), false);
			Resource<UserAttributes> friendData = null;
			// The nested scan costs up to n times m id comparisons for n users and m included
			// resources; the first included resource with a matching id wins.
			for (Resource<UserAttributes> dataEntry : searchData.getIncluded())
			{
				if (dataEntry.getId().equals(user.getId()))
				{
					friendData = dataEntry;
					break;
				}
			}
			if (friendData != null && friendData.getAttributes() instanceof UserAttributes)
			{
				UserAttributes userAttributes = friendData.getAttributes();
				FriendsUser friendsUser = new FriendsUser(friendData.getId(), userAttributes.getAvatarUrl(), userAttributes.getFirstName(),
						userAttributes.getLastName(), userAttributes.getCountryCode(), null, userAttributes.getProfileUrl());
				friends.add(new Friend(friendsUser, friendship));
			}
		}
		return friends;
	}

	public static List<Friend> fromFriendships(FriendshipStructure friendData, String userId)
	{
		if (friendData == null || friendData.getData() == null || friendData.getData().isEmpty() || TextUtils.isEmpty(userId))
		{
			return Collections.emptyList();
		}
		List<Friend> friends = new ArrayList<>();

		for(Resource<FriendshipAttributes> data : friendData.getData())
		{
			// Entries of any other type are skipped without adding a Friend.
			if (data.getType().equals("friendship"))
			{
				List<Data> friendResource = NetworkUtils.getRelationshipData("friend", data);
				if (friendResource != null)
				{
					Friendship friendship = new Friendship();
					FriendshipAttributes attrs = data.getAttributes();
					friendship.setStatus(attrs.getStatus());
					// A non-null deletedAt overrides whatever status the server sent, so a deleted
					// friendship always reads as "deleted".
					if (attrs.getDeletedAt() != null)
					{
						friendship.setStatus("deleted");
					}
					friendship.updatedAt = attrs.getUpdatedAt();
					friendship.createdAt = attrs.getCreatedAt();
					friendship.initiator = attrs.getInitiator();
					// Only the first entry of the friend relationship becomes the friend id that
					// the included lookup below matches against.
					friendship.setFriendId(friendResource.get(0).getId());
					friendship.setId(data.getId());
					friendship.userId = userId;

					Resource<Attributes> friendData1 = null;
					for (Resource<Attributes> dataEntry : friendData.getIncluded())
					{
						if (dataEntry.getId().equals(friendship.getFriendId()))
						{
							friendData1 = dataEntry;
							break;
						}
					}
					// The instanceof test guards the cast below and drops matching resources whose
					// attributes are not FriendshipUserAttributes.
					if (friendData1 != null && friendData1.getAttributes() instanceof FriendshipUserAttributes)
					{
						FriendshipUserAttributes userAttributes = (FriendshipUserAttributes) friendData1.getAttributes();
						FriendsUser friendsUser = new FriendsUser(friendData1.getId(), userAttributes.getAvatarUrl(), userAttributes.getFirstName(),
								userAttributes.getLastName(), userAttributes.getCountryCode(), null, userAttributes.getProfileUrl());
						friends.add(new Friend(friendsUser, friendship));
					}
				}
			}
		}
		return friends;
	}
}
