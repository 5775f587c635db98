package app.ui;

import android.content.Context;

import com.dradatro.android.friends.FriendsConfiguration;
import com.dradatro.android.friends.model.communication.RequestBuilder;
import com.dradatro.android.friends.model.data.Friend;
import com.dradatro.android.network.social.data.friendship.FriendshipStructure;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// Base interactor that handles requestFriendship and startSync

public class BaseFriendsInteractor implements FriendshipInteractor {

    private final FriendshipListener listener;
    private final FriendsConfiguration configuration;
    private final Context context;

    public BaseFriendsInteractor(Context context, FriendshipListener listener, FriendsConfiguration configuration) {
        this.context = context;
        this.listener = listener;
        this.configuration = configuration;
    }

    public String getUserId() {
        return UserPreferences.getInstance().userId.get().toString();
    }

    public Context getContext() {
        return context;
    }

    public void requestFriendship(final Friend friend) {
        Call<FriendshipStructure> call = SocialEndpointWrapper.getInstance().requestFriendshipV1(UserPreferences.getInstance().userId.get().toString(), RequestBuilder.getRequestFriendshipRequest(friend));
        call.enqueue(new Callback<FriendshipStructure>() {
            @Override
            public void onResponse(Call<FriendshipStructure> call, Response<FriendshipStructure> response) {
                if (!response.isSuccessful()) {
                    handleRequestError(response);
                } else {
                    LogFacade.debug("BaseFriendsInteractorImpl", "Request: " + response.code());
                    // On success the friend is marked status 4 with this user as initiator before
                    // the listener sees it.
                    friend.friendship.status = 4;
                    friend.friendship.initiator = true;
                    listener.onFriendshipResult(response.code(), friend);
                    // Sync starts only after a successful request.
                    startSync();
                }
            }

            @Override
            public void onFailure(Call<FriendshipStructure> call, Throwable t) {
                // A transport failure has no response, so null is passed and reported as -500.
                handleRequestError(null);
            }

            private void handleRequestError(Response response) {
                LogFacade.debug("BaseFriendsInteractorImpl", "Request failed: " + response);
                // Any failure resets the status to 0, undoing an earlier optimistic change.
                friend.friendship.status = 0;
                // -500 means no response arrived; otherwise the HTTP code is passed on.
                listener.onFriendshipResult(response == null ? -500 : response.code(), friend);
            }
        });

    }

    public void startSync() {
        FriendsHelper.startFriendsSync(context);
    }

    /**
     * Same mapping as the request error path: null gives -500.
     */
    protected int getResponseCode(Response<?> response) {
        return response == null ? -500 : response.code();
    }

}
