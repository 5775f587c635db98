/*
 * Implements UserEndpoint by forwarding each call unchanged to the communication interface of a
 * UserCommunication that CommunicationProvider creates on first use, and getInstance looks the
 * client up through CommunicationProvider.get. Each method returns the Retrofit Call without
 * executing it, so callers choose whether to run it synchronously or enqueue it.
 */
package app.ui;

import com.dradatro.android.network.users.UserEndpoint;
import com.dradatro.android.network.users.data.privacy.PrivacyStructure;
import com.dradatro.android.network.users.data.usersearch.UserSearchStructure;

import java.util.Map;

import retrofit2.Call;

public class UserEndpointClient extends CommunicationProvider<UserCommunication> implements
    UserEndpoint {

  public UserEndpointClient(NetworkConfiguration networkConfiguration) {
    super(UserCommunication.class, networkConfiguration);
  }

  public static UserEndpointClient getInstance() {
    return CommunicationProvider.get(UserEndpointClient.class);
  }

  @Override
  public Call<PrivacyStructure> setPrivacyV2(String s, String s1, PrivacyStructure structure) {
    return getCommunication().getCommunicationInterface().setPrivacyV2(s, s1, structure);
  }

  @Override
  public Call<PrivacyStructure> getPrivacySettingsIndexV2(String s, Map<String, String> map) {
    return getCommunication().getCommunicationInterface().getPrivacySettingsIndexV2(s, map);
  }

  @Override
  public Call<UserSearchStructure> searchUserV1(UserSearchStructure structure) {
    return getCommunication().getCommunicationInterface().searchUserV1(structure);
  }
}
