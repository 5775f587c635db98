/*
 * Sends friendship changes to the social endpoint, wrapping each Retrofit call in an RxJava type.
 * All three public methods go through execute, which runs the call synchronously on the io
 * scheduler and delivers on the main thread. A non-success status or an empty body becomes an
 * IOException carrying the HTTP code. Accept and decline differ only in the status string sent to
 * the same acceptFriendshipV1 endpoint, while requestFriendship drops the returned body and
 * exposes only completion or failure.
 */
package app.ui;

import com.dradatro.android.friends.model.communication.RequestBuilder;
import com.dradatro.android.friends.model.data.Friend;
import com.dradatro.android.network.social.data.friendship.FriendshipStructure;

import java.io.IOException;
import java.util.concurrent.Callable;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Changes friendships on the server: accept or decline a request, request a new friendship. Each
 * call runs on the io scheduler, answers on the main thread and fails with an IOException naming the HTTP code when the server
 * refuses.
 */
public final class FriendsRepository {
    /**
     * The methods live on this static Companion instance; the outer class has a private
     * constructor and is never instantiated.
     */
    public static final Companion Companion = new Companion();

    private FriendsRepository() {
    }

    public static final class Companion {
        private Companion() {
        }

        public Single<FriendshipStructure> acceptFriendship(String userId, Friend friend) {
            // The Retrofit call is built inside the Callable, so nothing reaches the endpoint
            // until the Single is subscribed.
            return execute(() -> SocialEndpointWrapper.getInstance().acceptFriendshipV1(userId, friend.friendship.id,
                    RequestBuilder.getStatusRequest(friend, "accepted")));
        }

        public Single<FriendshipStructure> denyFriendship(String userId, Friend friend) {
            // Declining goes through the same acceptFriendshipV1 endpoint, with the status
            // "declined" instead of "accepted".
            return execute(() -> SocialEndpointWrapper.getInstance().acceptFriendshipV1(userId, friend.friendship.id,
                    RequestBuilder.getStatusRequest(friend, "declined")));
        }

        public Completable requestFriendship(String userId, Friend friend) {
            // ignoreElement discards the FriendshipStructure, keeping only success or the error.
            return execute(() -> SocialEndpointWrapper.getInstance().requestFriendshipV1(userId,
                    RequestBuilder.getRequestFriendshipRequest(friend))).ignoreElement();
        }

        private Single<FriendshipStructure> execute(Callable<Call<FriendshipStructure>> call) {
            return Single.fromCallable(() -> {
                Response<FriendshipStructure> response = call.call().execute();
                // A 404 fails with "friendship call failed: HTTP 404"; a 200 with an empty body
                // fails too and reports HTTP 200.
                if (!response.isSuccessful() || response.body() == null) {
                    throw new IOException("friendship call failed: HTTP " + response.code());
                }
                return response.body();
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }
    }
}
