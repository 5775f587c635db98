/*
 * Looks up app users that match contact email addresses or Facebook ids through the user search
 * endpoint, one page per call. Both searches enqueue an asynchronous Retrofit call. On a
 * successful response they map the body to Friend objects, replace each friendship status with the
 * one the local friends cache holds for the current user, and then pass the original query list,
 * the results, the more-data flag, the page and the page size to the listener. Non-2xx responses
 * and network failures both end in onSearchError with a code from getResponseCode.
 */
package app.ui;

import android.content.Context;
import android.util.Log;

import com.dradatro.android.friends.FriendsConfiguration;
import com.dradatro.android.friends.model.communication.RequestBuilder;
import com.dradatro.android.friends.model.data.Friend;
import com.dradatro.android.network.users.data.usersearch.UserSearchStructure;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FindFriendsInteractor2 extends BaseFriendsInteractor implements ContactsFriendsInteractor {

    /**
     * The same listener is also handed to the base class; this typed copy is what the callbacks
     * use for onFriendsLoaded and onSearchError.
     */
    private final ContactsFriendsListener listener;

    public FindFriendsInteractor2(Context context, FriendsConfiguration friendsConfiguration, ContactsFriendsListener listener) {
        super(context, listener, friendsConfiguration);
        this.listener = listener;
    }

    @Override
    public void loadFriends(final List<String> emails, final int page, final int pageSize) {
        UserEndpointClient
                .getInstance()
                .searchUserV1(RequestBuilder.emailUserSearchRequest(emails, "any_email", page, pageSize))
                .enqueue(new Callback<UserSearchStructure>() {
                    @Override
                    public void onResponse(Call<UserSearchStructure> call, Response<UserSearchStructure> response) {
                        // isSuccessful is false for any non-2xx HTTP status, so such responses
                        // count as search errors even when they have a body.
                        if (!response.isSuccessful()) {
                            handleFailedResponse(response);
                        } else {
                            Log.d("FindFriendsInteractor", "success: " + response);
                            //get respond structure
                            UserSearchStructure userSearchStructure = response.body();

                            //parse respond structure to an boundary
                            List<Friend> foundUsers = FriendMapper.fromUserSearch(userSearchStructure, getUserId());
                            // This must run after mapping and before the listener call, because it
                            // changes the status and initiator fields of the found Friend objects
                            // in place, so the listener sees local statuses rather than server
                            // ones.
                            FriendsCacheManager.getInstance(getContext()).updateFriendshipStatuses(foundUsers, getUserId());

                            // The query list is passed back unchanged so the listener can match
                            // results to its request. The hasMore flag comes from the response
                            // meta.
                            listener.onFriendsLoaded(emails, foundUsers, userSearchStructure.getMeta().isMoreDataAvailable(), page, pageSize);
                        }
                    }

                    @Override
                    public void onFailure(Call<UserSearchStructure> call, Throwable error) {
                        // The Throwable is dropped, and a null response goes to getResponseCode,
                        // which chooses the code reported for a failure with no response.
                        handleFailedResponse(null);
                    }

                    // Shared by the HTTP-error and network-failure paths, so both reach the
                    // listener the same way.
                    private void handleFailedResponse(Response response) {
                        Log.d("FindFriendsInteractor", "failure: " + response);
                        int responseCode = getResponseCode(response);
                        listener.onSearchError(responseCode);

                    }
                });
    }

    @Override
    public void searchContacts(final List<String> contacts, final int page, final int pageSize) {
        // Same flow as loadFriends, except that the ids are matched against the "facebook_id"
        // field.
        UserEndpointClient
                .getInstance()
                .searchUserV1(RequestBuilder.facebookUserSearchRequest(contacts, "facebook_id", page, pageSize))
                .enqueue(new Callback<UserSearchStructure>() {
                    @Override
                    public void onResponse(Call<UserSearchStructure> call, Response<UserSearchStructure> response) {
                        if (!response.isSuccessful()) {
                            handleFailedResponse(response);
                        } else {
                            Log.d("FindFriendsInteractor", "success: " + response);
                            //get respond structure
                            UserSearchStructure userSearchStructure = response.body();

                            //parse respond structure to an boundary
                            List<Friend> foundUsers = FriendMapper.fromUserSearch(userSearchStructure, getUserId());
                            FriendsCacheManager.getInstance(getContext()).updateFriendshipStatuses(foundUsers, getUserId());

                            // The Facebook id list goes back as the query list, together with the
                            // page numbers this call was made with.
                            listener.onFriendsLoaded(contacts, foundUsers, userSearchStructure.getMeta().isMoreDataAvailable(), page, pageSize);
                        }
                    }

                    @Override
                    public void onFailure(Call<UserSearchStructure> call, Throwable error) {
                        handleFailedResponse(null);
                    }

                    private void handleFailedResponse(Response response) {
                        Log.d("FindFriendsInteractor", "failure: " + response);
                        int responseCode = getResponseCode(response);
                        listener.onSearchError(responseCode);
                    }
                });
    }
}
