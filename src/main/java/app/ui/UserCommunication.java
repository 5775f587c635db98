/*
 * Configures BaseCommunication for UserEndpoint: its resource serializer maps JSON resource type
 * names to attributes classes, setupGsonBuilder registers deserializers for the privacy and user
 * search structures, and the cache hooks give no subfolder and a 10 MiB size. UserEndpointClient
 * creates it reflectively through the NetworkConfiguration constructor.
 */
package app.ui;

import android.support.annotation.Nullable;

import com.google.gson.GsonBuilder;
import com.dradatro.android.network.base.data.Attributes;
import com.dradatro.android.network.base.data.Meta;
import com.dradatro.android.network.base.serializer.CommunicationDeserializer;
import com.dradatro.android.network.base.serializer.ResourceSerializer;
import com.dradatro.android.network.users.UserEndpoint;
import com.dradatro.android.network.users.data.privacy.PrivacySettingsAttributes;
import com.dradatro.android.network.users.data.privacy.PrivacyStructure;
import com.dradatro.android.network.users.data.user.UserAttributes;
import com.dradatro.android.network.users.data.usersearch.UserSearchAttributes;
import com.dradatro.android.network.users.data.usersearch.UserSearchMetaData;
import com.dradatro.android.network.users.data.usersearch.UserSearchStructure;

public class UserCommunication extends BaseCommunication<UserEndpoint> {

  private static final ResourceSerializer resourceSerializer = new ResourceSerializer() {
    @Override
    public Class<? extends Attributes> getAttributesClass(String s) {
      // Type names other than the three listed return null rather than throwing.
      switch (s) {
        case "privacy_setting":
          return PrivacySettingsAttributes.class;
        case "user_search":
          return UserSearchAttributes.class;
        case "user":
          return UserAttributes.class;
        default:
          return null;
      }
    }
  };

  /**
   * This signature matches the constructor CommunicationProvider looks up by reflection.
   */
  public UserCommunication(NetworkConfiguration networkConfiguration) {
    super(UserEndpoint.class, networkConfiguration);
  }

  @Override
  protected void setupGsonBuilder(GsonBuilder gsonBuilder) {
    gsonBuilder.registerTypeAdapter(PrivacyStructure.class, new CommunicationDeserializer<>(PrivacyStructure.class));
    // The user search deserializer is subclassed so that its meta block is read as
    // UserSearchMetaData.
    gsonBuilder.registerTypeAdapter(UserSearchStructure.class, new CommunicationDeserializer<UserSearchStructure>(UserSearchStructure.class) {
      @Override
      public Class<? extends Meta> getMetaClass() {
        return UserSearchMetaData.class;
      }
    });
    // Makes Gson write null fields as JSON null instead of dropping them.
    gsonBuilder.serializeNulls();
  }

  @Override
  protected ResourceSerializer getResourceSerializer() {
    return resourceSerializer;
  }

  @Override
  protected String getTag() {
    return "UserCommunication";
  }

  @Nullable
  @Override
  protected String getCacheSubFolder() {
    return null;
  }

  @Override
  protected long getCacheSize() {
    // 10 * 1024 * 1024 = 10485760 bytes.
    return 10 * 1024 * 1024;
  }
}
