/*
 * Callers get the shared instance through Companion.getInstance, which asks CommunicationProvider
 * for the SocialApi registered for this class. Each endpoint method forwards to the
 * communication's interface and returns its Single unchanged.
 */
package app.ui;

import com.dradatro.android.network.social.SocialEndpointReactive;
import com.dradatro.android.network.social.data.friendship.FriendshipStructure;

import java.util.Map;

import io.reactivex.Single;

/**
 * Reactive friendships API: forwards to the interface of the SocialReactiveCommunication that
 * CommunicationProvider holds.
 */
public class SocialApi extends CommunicationProvider<SocialReactiveCommunication> implements SocialEndpointReactive {
    /**
     * Java callers reach the instance as SocialApi.Companion.getInstance().
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public SocialApi getInstance() {
            return CommunicationProvider.get(SocialApi.class);
        }
    }

    public SocialApi(NetworkConfiguration configuration) {
        // Passes the communication type and network configuration to CommunicationProvider, which
        // supplies the getCommunication() used below.
        super(SocialReactiveCommunication.class, configuration);
    }

    @Override
    public Single<FriendshipStructure> getFriendshipsV1(String userId, Map<String, String> filter, Map<String, String> page, String sort) {
        // All four arguments pass through unchanged, so filtering, paging and sorting are decided
        // by the endpoint.
        return getCommunication().getCommunicationInterface().getFriendshipsV1(userId, filter, page, sort);
    }
}
