/*
 * Configures BaseCommunication for UserEndpointReactive. Its shared resource serializer turns JSON
 * resource type names into attributes classes for privacy settings, user search, user and
 * marketing consent, and setupGsonBuilder registers deserializers for PrivacyStructure and
 * UserSearchStructure and turns on null serialization.
 */
package app.ui;

import com.google.gson.GsonBuilder;
import com.dradatro.android.network.base.data.Attributes;
import com.dradatro.android.network.base.data.Meta;
import com.dradatro.android.network.base.serializer.CommunicationDeserializer;
import com.dradatro.android.network.base.serializer.ResourceSerializer;
import com.dradatro.android.network.users.UserEndpointReactive;
import com.dradatro.android.network.users.data.consent.MarketingConsentAttributes;
import com.dradatro.android.network.users.data.privacy.PrivacySettingsAttributes;
import com.dradatro.android.network.users.data.privacy.PrivacyStructure;
import com.dradatro.android.network.users.data.user.UserAttributes;
import com.dradatro.android.network.users.data.usersearch.UserSearchAttributes;
import com.dradatro.android.network.users.data.usersearch.UserSearchMetaData;
import com.dradatro.android.network.users.data.usersearch.UserSearchStructure;

public class UserCommunicationReactive extends BaseCommunication<UserEndpointReactive> {

  /**
   * One static instance is shared by every UserCommunicationReactive because it holds no state.
   */
  private static final ResourceSerializer resourceSerializer = new ResourceSerializer() {
    @Override
    public Class<? extends Attributes> getAttributesClass(String s) {
      // Unknown type names return null; marketing_consent is recognised here but not in
      // UserCommunication's serializer.
      switch (s) {
        case "privacy_setting":
          return PrivacySettingsAttributes.class;
        case "user_search":
          return UserSearchAttributes.class;
        case "user":
          return UserAttributes.class;
        case "marketing_consent":
          return MarketingConsentAttributes.class;
        default:
          return null;
      }
    }
  };

  public UserCommunicationReactive(NetworkConfiguration networkConfiguration) {
    super(UserEndpointReactive.class, networkConfiguration);
  }

  @Override
  protected void setupGsonBuilder(GsonBuilder gsonBuilder) {
    gsonBuilder.registerTypeAdapter(PrivacyStructure.class, new CommunicationDeserializer<>(PrivacyStructure.class));
    // Subclassed so that the meta block of a user search response is read as UserSearchMetaData.
    gsonBuilder.registerTypeAdapter(UserSearchStructure.class, new CommunicationDeserializer<UserSearchStructure>(UserSearchStructure.class) {
      @Override
      public Class<? extends Meta> getMetaClass() {
        return UserSearchMetaData.class;
      }
    });
    // Null fields are written as JSON null rather than omitted.
    gsonBuilder.serializeNulls();
  }

  @Override
  protected ResourceSerializer getResourceSerializer() {
    return resourceSerializer;
  }

  @Override
  protected String getTag() {
    // The tag string is the class's simple name.
    return "UserCommunicationReactive";
  }

}
