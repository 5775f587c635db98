package app.ui;

import com.dradatro.android.network.users.UserEndpointReactive;

/**
 * Holds the reactive APIs built on the shared network configuration.
 */
public final class ApiHolder {
    public static final ApiHolder INSTANCE = new ApiHolder();

    private ApiHolder() {
    }

    public UserEndpointReactive getUsersApi() {
        return CommunicationProvider.get(UsersApiProvider.class).getEndpoint();
    }

    /**
     * Keeps the UserCommunicationReactive in NetworkManager, one per configuration.
     */
    static final class UsersApiProvider extends CommunicationProvider<UserCommunicationReactive> {
        UsersApiProvider(NetworkConfiguration configuration) {
            super(UserCommunicationReactive.class, configuration);
        }

        UserEndpointReactive getEndpoint() {
            return getCommunication().getCommunicationInterface();
        }
    }
}
