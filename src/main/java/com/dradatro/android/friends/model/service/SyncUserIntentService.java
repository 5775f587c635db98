/*
 * Syncs the current user's friendships from the social endpoint into the friends cache, one
 * request per page, repeating while the server reports more data. onHandleIntent reads the
 * configuration extra and builds the page parameters, then syncFriends chooses a full or
 * incremental sync from FriendsSyncPrefs. saveFriendships splits each response into active and
 * inactive friends, stores them and records the server's lastUpdatedAt. notifySyncDone posts the
 * outcome once the last page arrives or a request fails.
 */
package com.dradatro.android.friends.model.service;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import com.dradatro.android.friends.FriendsConfiguration;
import com.dradatro.android.friends.model.data.Friend;
import com.dradatro.android.network.social.data.friendship.FriendshipFilter;
import com.dradatro.android.network.social.data.friendship.FriendshipMeta;
import com.dradatro.android.network.social.data.friendship.FriendshipPage;
import com.dradatro.android.network.social.data.friendship.FriendshipStructure;

import java.util.ArrayList;
import java.util.List;

import app.ui.FriendMapper;
import app.ui.FriendsCacheManager;
import app.ui.FriendsHelper;
import app.ui.FriendsSyncPrefs;
import app.ui.SocialEndpointWrapper;
import app.ui.UserPreferences;

import retrofit2.Call;
import retrofit2.Response;

public class SyncUserIntentService extends IntentService
{
	/**
	 * Built once per intent and shared by every recursive request of that sync run.
	 */
	private FriendshipPage friendshipPage;
	private FriendsConfiguration configuration;

	public SyncUserIntentService()
	{
		super("SyncIntentService");
	}

	@Override
	protected void onHandleIntent(Intent intent)
	{
		// IntentService can hand over a null intent, and without one there is no configuration to
		// read, so nothing is synced and no event is posted.
		if(intent == null)
		{
			Log.w("SyncUserIntentService", "intent null");
			return;
		}

		this.configuration = intent.getParcelableExtra("friendsConfig");
		if(this.configuration == null)
		{
			Log.w("SyncUserIntentService", "Not configuration provided");
		}
		else
		{
			friendshipPage = new FriendshipPage();
			// A zero or negative configured size keeps FriendshipPage's own default size.
			if(this.configuration.syncPageSize > 0)
			{
				friendshipPage.setSize(this.configuration.syncPageSize);
			}

			syncFriends();
		}
	}

	private void syncFriends()
	{
		try
		{
			long updatedSince = 0;
			boolean fullSync = false;

			// A stored next-full-sync time still in the future means an incremental sync from the
			// last saved updatedAt. Otherwise this is a full sync: updatedSince stays 0, the cache
			// is cleared and the next full sync is scheduled once the first page is saved.
			if (FriendsSyncPrefs.getInstance(getApplicationContext()).getNextFullSync() > System.currentTimeMillis())
			{
				updatedSince = FriendsSyncPrefs.getInstance(getApplicationContext()).getUpdatedAt();
			}
			else
			{
				fullSync = true;
				FriendsCacheManager.getInstance(getApplicationContext()).clear();
			}

			FriendshipFilter filter = new FriendshipFilter();
			filter.setUpdatedSince(updatedSince);

			Call<FriendshipStructure> friendshipsStructureCall = SocialEndpointWrapper.getInstance().getFriendshipsV1(UserPreferences.getInstance().userId.get().toString(), 
					filter.toMap(), friendshipPage.toMap(), null);

			// execute() blocks, which is acceptable because onHandleIntent runs on the
			// IntentService worker thread.
			Response<FriendshipStructure> response = friendshipsStructureCall.execute();
			if(response.isSuccessful())
			{
				FriendshipStructure friendshipStructure = response.body();
					saveFriendships(friendshipStructure);
					if(fullSync)
					{
						// 7 * 24 * 60 * 60 * 1000 = 604,800,000 ms (seven days), which still fits
						// in an int before being added to the long time.
						FriendsSyncPrefs.getInstance(getApplicationContext()).setNextFullSync(System.currentTimeMillis() + 7 * 24 * 60 * 60 * 1000);
					}
					filter.setUpdatedSince(friendshipStructure.getMeta().lastUpdatedAt);
					// The recursive call reads the prefs again; with the next full sync time just
					// moved ahead and updatedAt just saved, it takes the incremental branch from
					// that timestamp.
					if(friendshipStructure.getMeta().moreDataAvailable)
					{
						syncFriends();
					}
					else
					{
						notifySyncDone(true);
					}
			}
			else
			{
				Log.e("SyncUserIntentService", "ERROR receiving data");
				notifySyncDone(false);
			}
		}
		catch (Exception e)
		{
			Log.e("SyncUserIntentService", "ERROR receiving data", e);
			notifySyncDone(false);
		}
	}

	private void notifySyncDone(boolean status)
	{
		FriendsHelper.postFriendsLoadedEvent(getApplicationContext(), UserPreferences.getInstance().userId.get().toString(), status);
	}

	private void saveFriendships(FriendshipStructure friendshipStructure)
	{
		List<Friend> activeFriends = new ArrayList<>();
		List<Friend> inactiveFriends = new ArrayList<>();

		for(Friend friend : FriendMapper.fromFriendships(friendshipStructure, UserPreferences.getInstance().userId.get().toString()))
		{
			// friendships with status 16 or 8 go to the inactive list
			if(friend.friendship.status != 16 && friend.friendship.status != 8)
			{
				activeFriends.add(friend);
			}
			else
			{
				inactiveFriends.add(friend);
			}
		}
		FriendsCacheManager.getInstance(this).updateFriends(activeFriends, inactiveFriends);

		// A null lastUpdatedAt leaves the previously stored value in place.
		if(friendshipStructure.getMeta().lastUpdatedAt != null)
		{
			FriendsSyncPrefs.getInstance(getApplicationContext()).setUpdatedAt(friendshipStructure.getMeta().lastUpdatedAt);
		}
	}

}
