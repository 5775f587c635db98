/*
 * Configures communication for the reactive social endpoint with the same friendship meta
 * deserializer and the same type-to-attributes mapping as SocialCommunication. It overrides
 * neither the tag nor the cache settings, so those come from BaseCommunication.
 */
package app.ui;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.dradatro.android.network.base.data.Attributes;
import com.dradatro.android.network.base.data.Meta;
import com.dradatro.android.network.base.serializer.CommunicationDeserializer;
import com.dradatro.android.network.base.serializer.ResourceSerializer;
import com.dradatro.android.network.social.SocialEndpointReactive;
import com.dradatro.android.network.social.data.avatar.AvatarAttributes;
import com.dradatro.android.network.social.data.friendship.FriendshipAttributes;
import com.dradatro.android.network.social.data.friendship.FriendshipMeta;
import com.dradatro.android.network.social.data.friendship.FriendshipStructure;
import com.dradatro.android.network.social.data.friendship.FriendshipUserAttributes;
import com.dradatro.android.network.social.data.user.UserAttributes;

public class SocialReactiveCommunication extends BaseCommunication<SocialEndpointReactive> {

    public SocialReactiveCommunication(NetworkConfiguration configuration) {
        super(SocialEndpointReactive.class, configuration);
    }

    @Override
    protected void setupGsonBuilder(GsonBuilder gsonBuilder) {
        super.setupGsonBuilder(gsonBuilder);

        // Gives FriendshipStructure responses FriendshipMeta as their meta class instead of the
        // base one.
        gsonBuilder.registerTypeAdapter(FriendshipStructure.class, new CommunicationDeserializer<FriendshipStructure>(FriendshipStructure.class) {
            @Override
            public Class<? extends Meta> getMetaClass() {
                return FriendshipMeta.class;
            }
        });
    }

    @Override
    protected ResourceSerializer getResourceSerializer() {
        return new ResourceSerializer() {

            @Override
            public Attributes parseAttributes(String type, JsonElement dataJson, JsonDeserializationContext context) {
                // User resources with avatar_url or country_code become FriendshipUserAttributes;
                // every other resource goes to the base parser.
                if (type.equals("user") && (dataJson.getAsJsonObject().has("avatar_url") || dataJson.getAsJsonObject().has("country_code"))) {
                    return context.deserialize(dataJson, FriendshipUserAttributes.class);
                }

                return super.parseAttributes(type, dataJson, context);
            }

            @Override
            public Class<? extends Attributes> getAttributesClass(String type) {
                // Type names other than avatar, friendship and user get null.
                if (type.equals("avatar")) {
                    return AvatarAttributes.class;
                } else if (type.equals("friendship")) {
                    return FriendshipAttributes.class;
                } else if (type.equals("user")) {
                    return UserAttributes.class;
                }
                return null;
            }
        };
    }
}
