/*
 * Implements SocialEndpoint by forwarding each call, arguments unchanged, to the endpoint
 * interface of the SocialCommunication that CommunicationProvider manages for this wrapper. Every
 * method looks up the communication object again on each call. Each returns the Retrofit Call
 * without executing it, so callers decide when and how the request runs.
 */
package app.ui;

import com.dradatro.android.network.social.SocialEndpoint;
import com.dradatro.android.network.social.data.friendship.FriendshipStructure;

import java.util.Map;

import retrofit2.Call;

public class SocialEndpointWrapper extends CommunicationProvider<SocialCommunication> implements SocialEndpoint {

    public SocialEndpointWrapper(NetworkConfiguration configuration) {
        super(SocialCommunication.class, configuration);
    }

    public static SocialEndpointWrapper getInstance() {
        return CommunicationProvider.get(SocialEndpointWrapper.class);
    }

    @Override
    public Call<FriendshipStructure> getFriendshipsV1(String userId, Map<String, String> pageOptions, Map<String, String> queryParams, String authorization) {
        return getCommunication().getCommunicationInterface().getFriendshipsV1(userId, pageOptions, queryParams, authorization);
    }

    @Override
    public Call<FriendshipStructure> requestFriendshipV1(String userId, FriendshipStructure body) {
        return getCommunication().getCommunicationInterface().requestFriendshipV1(userId, body);
    }

    @Override
    public Call<FriendshipStructure> acceptFriendshipV1(String userId, String targetId, FriendshipStructure body) {
        return getCommunication().getCommunicationInterface().acceptFriendshipV1(userId, targetId, body);
    }

    @Override
    public Call<FriendshipStructure> deleteFriendshipV1(String userId, String targetId) {
        return getCommunication().getCommunicationInterface().deleteFriendshipV1(userId, targetId);
    }
}
