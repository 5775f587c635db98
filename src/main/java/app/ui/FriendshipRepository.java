package app.ui;

import com.dradatro.android.friends.model.communication.RequestBuilder;
import com.dradatro.android.friends.model.data.Friend;
import com.dradatro.android.network.social.data.friendship.FriendshipStructure;
import com.dradatro.android.network.users.data.usersearch.UserSearchStructure;

import java.io.IOException;
import java.util.Collections;
import java.util.concurrent.Callable;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Finding friends by name: the user search by the "name" attribute, and the friendship request to
 * a found user. Calls run on the io scheduler and answer on the main thread; a refused call fails
 * with an IOException naming the HTTP code.
 */
public final class FriendshipRepository {
    public static final FriendshipRepository INSTANCE = new FriendshipRepository();

    private FriendshipRepository() {
    }

    public Single<UserSearchStructure> searchByName(String input, int pageNumber, int pageSize) {
        return execute(() -> UserEndpointClient.getInstance().searchUserV1(
                RequestBuilder.emailUserSearchRequest(Collections.singletonList(input), "name", pageNumber, pageSize)));
    }

    public Single<FriendshipStructure> requestFriendship(String userId, Friend friend) {
        return execute(() -> SocialEndpointWrapper.getInstance().requestFriendshipV1(userId,
                RequestBuilder.getRequestFriendshipRequest(friend)));
    }

    private <T> Single<T> execute(Callable<Call<T>> call) {
        return Single.fromCallable(() -> {
            Response<T> response = call.call().execute();
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("friends call failed: HTTP " + response.code());
            }
            return response.body();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
