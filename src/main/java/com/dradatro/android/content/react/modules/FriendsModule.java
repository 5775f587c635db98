/*
 * A React Native module that lets JavaScript read the cached friend list and request, accept or
 * delete friendships. getFriends loads from FriendsCacheManager on the RxJava io scheduler,
 * converts the list to a bridge array on that thread and settles the promise on the main thread.
 * The three friendship calls each validate an id, send an asynchronous Retrofit request through
 * SocialEndpointWrapper, and on a successful response start SyncUserIntentService before
 * resolving. The module subscribes to EventBus in initialize and unsubscribes in
 * onCatalystInstanceDestroy, and while subscribed it forwards each FriendsLoadedEvent to
 * JavaScript as a "friendsUpdated" event.
 */
package com.dradatro.android.content.react.modules;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.dradatro.android.friends.FriendsConfiguration;
import com.dradatro.android.friends.model.communication.RequestBuilder;
import com.dradatro.android.friends.model.data.Friend;
import com.dradatro.android.friends.model.data.FriendsUser;
import com.dradatro.android.friends.model.data.Friendship;
import com.dradatro.android.friends.model.events.FriendsLoadedEvent;
import com.dradatro.android.friends.model.service.SyncUserIntentService;
import com.dradatro.android.network.base.data.Resource;
import com.dradatro.android.network.social.data.friendship.FriendshipStructure;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.Disposable;
import app.ui.FriendsCacheManager;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.ui.ReactManager;
import app.ui.SocialEndpointWrapper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import io.reactivex.Observable;

public class FriendsModule extends ReactContextBaseJavaModule
{
    private final static String TAG = FriendsModule.class.getSimpleName();

    /**
     * Passed as the "friendsConfig" extra on every sync service intent that startSync builds.
     */
    private FriendsConfiguration friendsConfiguration;

    public FriendsModule(final ReactApplicationContext reactContext, final FriendsConfiguration friendsConfiguration)
    {
        super(reactContext);
        this.friendsConfiguration = friendsConfiguration;
    }

    @Override
    public String getName()
    {
        return TAG;
    }

    @Override
    public void initialize()
    {
        // This must stay paired with the unregister call in onCatalystInstanceDestroy, or EventBus
        // keeps a reference to this module after React tears it down.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onCatalystInstanceDestroy()
    {
        EventBus.getDefault().unregister(this);
        // Only the subscription from the latest getFriends call is held, so it is the only one
        // disposed here.
        if (getFriendsSubscription != null && !getFriendsSubscription.isDisposed())
        {
            getFriendsSubscription.dispose();
        }
    }

    /**
     * Rejection codes used when an id argument is null or empty. They are 100 for a friend id and
     * 200 for a friendship id.
     */
    private static final String ERROR_CODE_INVALID_FRIEND_ID = "100";
    private static final String ERROR_CODE_INVALID_FRIENDSHIP_ID = "200";

    /**
     * With EventBus's default thread mode, this runs on whichever thread posted the
     * FriendsLoadedEvent.
     */
    @Subscribe
    public void onEvent(final FriendsLoadedEvent friendsLoadedEvent)
    {
        sendEventFriendsUpdated();
    }

    public static void sendEventFriendsUpdated()
    {
        ReactManager.getInstance().getNativeModuleLifecycle().sendSimpleEvent("friendsUpdated");
    }

    /**
     * Replaced on every getFriends call, so only the last call can be disposed on teardown.
     */
    private Disposable getFriendsSubscription;

    @ReactMethod
    public void getFriends(final String userId, final Promise promise)
    {
        final Context context = getReactApplicationContext();

        // Loading runs on the io scheduler and the result is delivered on the main thread. If
        // loading fails, the error reaches the subscriber and the promise is rejected instead of
        // resolved.
        getFriendsSubscription = Observable.fromCallable(() -> loadFriends(context, userId, promise))
                .map(friends -> friendsListToWritableArray(friends))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(promise::resolve, promise::reject);
    }

    // rethrows if loading fails, so the subscriber rejects the promise
    private static List loadFriends(Context context, String userId, Promise promise) throws Exception
    {
        // The empty list is always replaced or the method throws. The catch rethrows the same
        // exception, so the Rx chain's error path rejects the promise.
        List<Friend> friends = new ArrayList<>();
        try
        {
            friends = FriendsCacheManager.getInstance(context).getFriends(userId, 0, true);
        }
        catch (Exception exception)
        {
            throw exception;
        }
        return friends;
    }

    /**
     * Called from JavaScript and also after each successful request, accept or delete, before the
     * promise resolves.
     */
    @ReactMethod
    public void startSync()
    {
        final Intent intent = new Intent(getReactApplicationContext(), SyncUserIntentService.class);
        intent.putExtra("friendsConfig", friendsConfiguration);
        getReactApplicationContext().startService(intent);
    }

    @ReactMethod
    public void requestFriendship(String userId, String friendId, final Promise promise)
    {
        // TextUtils.isEmpty catches both null and "". userId is not validated.
        if (TextUtils.isEmpty(friendId))
        {
            promise.reject(ERROR_CODE_INVALID_FRIEND_ID, "requestFriendship error: friendId is invalid!");
            return;
        }

        // Only the friend's id is known, so the other user fields are null. The friendship has no
        // id yet and carries the caller's userId and the friendId.
        final FriendsUser friendsUser = new FriendsUser(friendId, null, null, null, null, null, null);
        final Friendship friendship = new Friendship(null, 2, userId, friendId, true);
        final Friend friend = new Friend(friendsUser, friendship);

        final FriendshipStructure requestFriendshipRequest = RequestBuilder.getRequestFriendshipRequest(friend);

        // Retrofit's enqueue runs the call asynchronously, and on Android it delivers the
        // callbacks on the main thread.
        SocialEndpointWrapper.getInstance()
                .requestFriendshipV1(userId, requestFriendshipRequest)
                .enqueue(new Callback<FriendshipStructure>()
                {
                    @Override
                    public void onResponse(final Call<FriendshipStructure> call, final Response<FriendshipStructure> response)
                    {
                        // A non-2xx response is rejected without reading its body.
                        if (!response.isSuccessful())
                        {
                            rejectPromise(new IllegalStateException("response is not successful!"));
                        }
                        else
                        {
                            // The sync is started before the promise resolves, so the refreshed
                            // list arrives later through the friendsUpdated event.
                            startSync();
                            WritableMap resultMap = Arguments.createMap();
                            // The new friendship id is taken from the first resource in the
                            // response's data list.
                            resultMap.putString("friendshipId", ((Resource) response.body().getData().get(0)).getId());
                            promise.resolve(resultMap);
                        }
                    }

                    @Override
                    public void onFailure(final Call<FriendshipStructure> call, final Throwable t)
                    {
                        rejectPromise(t);
                    }

                    // Shared by the HTTP-error path and the network-failure path, so both reject
                    // with a Throwable.
                    private void rejectPromise(final Throwable t)
                    {
                        promise.reject(t);
                    }
                });
    }

    @ReactMethod
    public void deleteFriendship(String userId, String friendshipId, final Promise promise)
    {
        // The same empty-id check as requestFriendship, with its own error code and message.
        if (TextUtils.isEmpty(friendshipId))
        {
            promise.reject(ERROR_CODE_INVALID_FRIENDSHIP_ID, "deleteFriendship error: friendshipId is invalid!");
            return;
        }

        SocialEndpointWrapper.getInstance()
                .deleteFriendshipV1(userId, friendshipId)
                .enqueue(new Callback<FriendshipStructure>()
                {
                    @Override
                    public void onResponse(final Call<FriendshipStructure> call, final Response<FriendshipStructure> response)
                    {
                        if (!response.isSuccessful())
                        {
                            rejectPromise(new IllegalStateException("response is not successful!"));
                        }
                        else
                        {
                            startSync();
                            // A successful delete resolves with null. The updated list only
                            // arrives through the sync.
                            promise.resolve(null);
                        }
                    }

                    @Override
                    public void onFailure(final Call<FriendshipStructure> call, final Throwable t)
                    {
                        rejectPromise(t);
                    }

                    private void rejectPromise(final Throwable t)
                    {
                        promise.reject(t);
                    }
                });
    }

    @ReactMethod
    public void acceptFriendship(String userId, String friendshipId, final Promise promise)
    {
        if (TextUtils.isEmpty(friendshipId))
        {
            promise.reject(ERROR_CODE_INVALID_FRIENDSHIP_ID, "acceptFriendship error: friendshipId is invalid!");
            return;
        }

        // Here the FriendsUser is built from the caller's own userId. The friendship carries the
        // existing friendshipId and a null friendId.
        final FriendsUser friendsUser = new FriendsUser(userId, null, null, null, null, null, null);
        final Friendship friendship = new Friendship(friendshipId, 2, userId, null, true);
        final Friend friend = new Friend(friendsUser, friendship);

        // The request body asks the server to set this friendship's status to "accepted".
        final FriendshipStructure acceptFriendshipRequest = RequestBuilder.getStatusRequest(friend, "accepted");

        SocialEndpointWrapper.getInstance()
                .acceptFriendshipV1(userId, friendshipId, acceptFriendshipRequest)
                .enqueue(new Callback<FriendshipStructure>()
                {
                    @Override
                    public void onResponse(final Call<FriendshipStructure> call, final Response<FriendshipStructure> response)
                    {
                        if (!response.isSuccessful())
                        {
                            rejectPromise(new IllegalStateException("response is not successful!"));
                        }
                        else
                        {
                            // As in the other two calls, sync starts first and the promise
                            // resolves with null.
                            startSync();
                            promise.resolve(null);
                        }
                    }

                    @Override
                    public void onFailure(final Call<FriendshipStructure> call, final Throwable t)
                    {
                        rejectPromise(t);
                    }

                    private void rejectPromise(final Throwable t)
                    {
                        promise.reject(t);
                    }
                });

    }

    /**
     * Each Friend becomes one map in the same order as the list, and an empty list yields an empty
     * array. Timestamps are written with putDouble, so JavaScript receives them as numbers.
     */
    private WritableArray friendsListToWritableArray(final List<Friend> friends)
    {
        WritableArray writableArray = Arguments.createArray();
        for (Friend friend : friends)
        {
            final WritableMap friendsMap = Arguments.createMap();
            friendsMap.putString("friendshipId", friend.friendship.id);
            friendsMap.putString("friendId", friend.friendship.friendId);
            friendsMap.putInt("status", friend.friendship.status);
            friendsMap.putDouble("updatedAt", friend.friendship.updatedAt);
            friendsMap.putDouble("createdAt", friend.friendship.createdAt);
            friendsMap.putBoolean("initiator", friend.friendship.initiator);

            // Name and avatar fields come from the friend's user record rather than the
            // friendship.
            friendsMap.putString("friendFirstName", friend.friendsUser.firstName);
            friendsMap.putString("friendLastName", friend.friendsUser.lastName);
            friendsMap.putString("friendAvatarURL", friend.friendsUser.avatarUrl);
            writableArray.pushMap(friendsMap);
        }

        return writableArray;
    }

}
